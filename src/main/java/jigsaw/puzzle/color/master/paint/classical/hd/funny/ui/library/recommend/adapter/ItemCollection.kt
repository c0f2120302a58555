/*
 * Binds a recommended collection card, view type 4, and routes its click by the item's type.
 * convert shows the name, the original cost struck through beside half that cost, and the rounded
 * cover. It also shows a tag and either a gold price block or a go label. The click reports the
 * tap through DataReportUtil, then opens MysteriousCollectionActivity for "magic", StoryActivity
 * for "story", or CollectionActivity for anything else. The bean must carry a libraryBean, and the
 * provider must sit in a MultiLibraryAdapter.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemCollection : BaseItemProvider<MultiLibraryBean>() {
    override val itemViewType: Int get() {
        return 4
    }

    override val layoutId: Int get() {
        return R.layout.item_library_collection_recommend
    }

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvOrigin = helper.getView<TextView>(R.id.tv_price_origin)
        val tv = helper.getView<TextView>(R.id.tv_price)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val llGold = helper.getView<View>(R.id.ll_gold)
        val tvGo = helper.getView<View>(R.id.tv_go)
        val ivTag = helper.getView<ImageView>(R.id.iv_tag)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val paint = tvOrigin.paint
        // Assigning flags replaces every flag the paint had, so anti-aliasing has to be switched
        // back on in the next line.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        paint.isAntiAlias = true //抗锯齿
        // Throws if the row has no libraryBean, so rows of this view type must carry one.
        val item: LibraryBean = bean.libraryBean!!
        // The shown price is half the cost; for an integer cost of 25 it reads 12, while the full
        // 25 appears struck through beside it.
        tv.text = (item.cost / 2).toString()
        tvOrigin.text = item.cost.toString()
        tvTitle.text = item.name
        val circleCrop = RoundTransformation(context, true, 12)
        // An empty resource falls back to the cover for display only; the click still passes
        // item.resource as the thumbnail.
        val resource = if (item.resource.isEmpty()) item.cover else item.resource
        Glide.with(context).load(resource).transform(circleCrop).into(iv)

        // Every branch sets both llGold and tvGo, since a recycled holder may still show the state
        // of another item.
        if (item.type == "magic") {
            llGold.visibility = View.GONE
            tvGo.visibility = View.VISIBLE
            ivTag.setImageResource(R.drawable.ic_tag_draw_card)
        } else if (item.type == "story") {
            llGold.visibility = View.GONE
            tvGo.visibility = View.VISIBLE
            ivTag.setImageResource(R.drawable.ic_tag_story)
        } else {
            // The unlock flag is read per item with a key built from the id, so id 42 looks up
            // "unlock_collection_id42". An unlocked collection shows the go label instead of the
            // gold price.
            val unlock = AppSpUtil.getIntance().getBoolean("unlock_collection_id" + item.id)
            if (unlock) {
                llGold.visibility = View.GONE
                tvGo.visibility = View.VISIBLE
            } else {
                llGold.visibility = View.VISIBLE
                tvGo.visibility = View.GONE
            }
            ivTag.setImageResource(R.drawable.ic_tag_collection)
        }
        itemLayout.setOnClickListener { view ->
            onItemClick(this@ItemCollection, item, helper, view)
        }
    }

    companion object {
        private fun onItemClick(provider: ItemCollection, item: LibraryBean, helper: BaseViewHolder, view: View) {
            // The cast throws ClassCastException if the provider is attached to any other adapter;
            // categoryKey and collectionSource are read from it.
            val adapter = provider.getAdapter() as MultiLibraryAdapter
            // The click is reported before navigation using bindingAdapterPosition, which
            // RecyclerView gives as NO_POSITION (-1) once the holder no longer maps to an item.
            DataReportUtil.getInstance(
            ).reportImageClick(
                item.id,
                adapter.categoryKey,
                item.is_new,
                item.source,
                helper.bindingAdapterPosition,
                item.itemType,
                item.itemId
            )
        // Only the "magic" branch takes collectionSource from the adapter; the story and default
        // branches always send "library".
        when (item.type) {
            "magic" -> {
                val shareBean = JigsawIntentBean()
                shareBean.id = item.id
                shareBean.thumbnail = item.resource
                shareBean.collectionSource = adapter.collectionSource
                provider.context?.let { MysteriousCollectionActivity.start(it, shareBean) }
            }
            "story" -> {
                val shareBean = JigsawIntentBean()
                shareBean.id = item.id
                shareBean.thumbnail = item.resource
                shareBean.collectionSource = "library"
                provider.context?.let { StoryActivity.start(it, shareBean) }
            }
            else -> {
                val prepareBean = JigsawIntentBean()
                prepareBean.id = item.id
                prepareBean.thumbnail = item.resource
                // Only the default branch also passes the special flag and the image list.
                prepareBean.isSpecial = item.is_special
                prepareBean.collectionImages = item.images
                prepareBean.collectionSource = "library"
                CollectionActivity.startActivity(provider.context, prepareBean)
            }
        }
        }
}
}
