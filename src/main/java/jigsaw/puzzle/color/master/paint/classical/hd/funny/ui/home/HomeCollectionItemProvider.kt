/*
 * Binds one collection row. It sets the name, a rounded Glide thumbnail and a struck-through price
 * next to a half price. Then, on the IO dispatcher, it counts finished images and checks unlock
 * flags before posting progress and price visibility back to the main thread. A tag on the
 * progress text holds the bound item, so a recycled row ignores results meant for an older item.
 * One shared reference tracks the delete overlay currently shown, so a long press, a delete or a
 * click hides the previous one.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.GlideItemThumbRequestListener
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.provider.BaseItemProvider

class HomeCollectionItemProvider : BaseItemProvider<LibraryBean>() {
    /**
     * Queried once per image id on a background thread to find saved finished state.
     */
    val userJigsawManager = UserJigsawManager()

    /**
     * Only when this is true does convert attach the long-press listener, so set it before rows
     * are bound.
     */
    private var isLongClickDelete = false
    private var categoryId = ""
    /**
     * Must be set before any delete icon is tapped, or reading this lateinit property throws.
     */
    private lateinit var onDeleteClickListener: HomeCollectionAdapter.OnDeleteClickListener
    private var source = ""
    /**
     * Shared by all rows of this provider, so at most one tracked delete overlay is open at a
     * time.
     */
    private var currentLongClickLayout: View? = null

    fun setDataReportParams(categoryId: String, source: String) {
        this.categoryId = categoryId
        this.source = source
    }

    fun setLongClickDelete(longClickDelete: Boolean) {
        isLongClickDelete = longClickDelete
    }

    fun setOnDeleteClickListener(onDeleteClickListener: HomeCollectionAdapter.OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    /**
     * Must equal HomeCollectionAdapter.getItemType, which always returns 1.
     */
    override val itemViewType: Int get() = 1

    override val layoutId: Int get() {
        return R.layout.item_gallery_series_new
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val layoutLongClickItem = helper.getView<View>(R.id.layoutLongClickItem)
        val ivDelete = helper.getView<View>(R.id.iv_delete)
        val imageView = helper.getView<ImageView>(R.id.imageView)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val view = helper.getView<View>(R.id.iv_thumb)
        val layout = helper.getView<View>(R.id.itemLayout)
        val progressBar = helper.getView<ProgressBar>(R.id.pb_paint)
        val tvPb = helper.getView<TextView>(R.id.tv_pb)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val transformation = RoundTransformation(context, true, 12)
        val pbLayout = helper.getView<View>(R.id.pb_layout)
        tvName.text = item.name
        // Recycled holders keep the previous item's visibility, so the overlay and finished icon
        // are reset before the async result decides them again.
        layoutLongClickItem.visibility = View.GONE
        ivFinished.visibility = View.GONE
        Log.d("ItemReqListener-start", helper.adapterPosition.toString())
        view.visibility = View.VISIBLE
        view.tag = helper.adapterPosition

        Glide.with(context).load(item.resource)
            .transform(transformation).listener(
                GlideItemThumbRequestListener(view, helper.adapterPosition)
            ).into(imageView)

        val tvGold = helper.getView<TextView>(R.id.tv_gold)
        val tvGoldOrigin = helper.getView<TextView>(R.id.tv_goldOrigin)
        val layoutGold = helper.getView<View>(R.id.layoutGold)
        // Example: a cost of 5 shows 5 struck through and 2 as the price, because integer division
        // rounds down.
        tvGoldOrigin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvGoldOrigin.text = item.cost.toString()
        tvGold.text = (item.cost / 2).toString()

        // Count finished images and unlock state off the main thread, then update the views on it
        tvPb.setTag(R.id.tv_pb, item)
        MainScope().launch(Dispatchers.IO) {
            var finishNumber = 0

            // Starts true, and any image without its unlock flag clears it. A null or empty image
            // list leaves it true, which hides the price.
            var isPromotionCollectionUnlock = true
            item.images?.forEach {

                // An image with no saved record counts as unfinished.
                val bean = userJigsawManager.queryById(it)
                if (null != bean) {
                    if (bean.isFinished) finishNumber++
                }

                val isUnlock = AppSpUtil.getIntance().getBoolean("unlock_image_id_" + it, false)
                if (!isUnlock) {
                    isPromotionCollectionUnlock = false
                }
            }
            withContext(Dispatchers.Main) {
                // Identity check against the tag set before launch. If the holder was rebound to
                // another item meanwhile, the stale result is dropped.
                if (tvPb.getTag(R.id.tv_pb) !== item) return@withContext

                // The price shows only when the cost is positive and at least one image is still
                // locked.
                if (item.cost > 0) {
                    if (!isPromotionCollectionUnlock) {
                        layoutGold.visibility = View.VISIBLE
                    } else {
                        layoutGold.visibility = View.GONE
                    }
                } else {
                    layoutGold.visibility = View.GONE
                }

                // Normalising null to an empty list is what keeps the !! reads below from
                // throwing.
                if (item.images == null) item.images = emptyList()//兼容一下
                progressBar.max = item.images!!.size
                progressBar.progress = finishNumber
                tvPb.text = "$finishNumber / " + item.images!!.size
                // Example: 3 of 5 finished shows "3 / 5" with the progress bar. 5 of 5, or an
                // empty list (0 < 0 is false), shows the finished icon instead.
                if (finishNumber < item.images!!.size && item.images!!.size > 0) {
                    ivFinished.visibility = View.GONE
                    pbLayout.visibility = View.VISIBLE
                } else {
                    ivFinished.visibility = View.VISIBLE
                    pbLayout.visibility = View.GONE
                }
            }
        }

        if (isLongClickDelete) {
            // Hides any other open overlay, records this one and shows it. Returning true consumes
            // the press so no click follows.
            layout.setOnLongClickListener {
                hideDeleteLayout()
                currentLongClickLayout = layoutLongClickItem
                layoutLongClickItem.visibility = View.VISIBLE
                true
            }
        }

        ivDelete.setOnClickListener {
            // The overlay is hidden before the listener runs, so it does not stay open if the
            // listener removes the row.
            hideDeleteLayout()
            onDeleteClickListener.onDeleteClick(item)
        }
        layout.setOnClickListener {
            hideDeleteLayout()
            // Assumes this provider is registered with a HomeCollectionAdapter, or the cast
            // throws.
            val adapter = getAdapter() as HomeCollectionAdapter
            val jigsawIntentBean =
                JigsawIntentBean().apply {
                    id = item.id
                    thumbnail = item.resource
                    isSpecial = item.is_special
                    collectionImages = item.images
                    collectionSource = adapter.collectionSource
                }

            CollectionActivity.startActivity(context, jigsawIntentBean)
        }
    }

    /**
     * Only hides the overlay. The reference stays set, and hiding an already hidden view is
     * harmless.
     */
    fun hideDeleteLayout() {
        currentLongClickLayout?.visibility = View.GONE
    }
}
