/*
 * Binds the tiles of the horizontal collection strip, with one class serving both the header (type
 * 1) and content (type 0) layouts. Each tile shows a rounded thumbnail and a finished marker or a
 * clamped percentage. The header alone shows the "new" marker. On click, the adapter's isNew flag
 * decides between opening the whole collection page from collectionBean and opening the tapped
 * image.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import analytics.EventUtils

import com.chad.library.adapter.base.provider.BaseItemProvider

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import org.greenrobot.eventbus.EventBus

/**
 * mItemType selects both the view type and the layout, and CollectionHorizontalListAdapter
 * registers one instance for 0 and one for 1.
 */
class CollectionItemContentProvider(val mItemType: Int) : BaseItemProvider<LibraryBean>() {

    override val itemViewType: Int
        get() = mItemType

    /**
     * 1 selects the header layout, and any other value selects the content layout.
     */
    override val layoutId: Int
        get() = if (mItemType == 1) R.layout.item_collection_item_header else R.layout.item_collection_item_content

    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        // A hard cast, so this provider throws when bound inside any adapter other than
        // CollectionHorizontalListAdapter.
        val collectionAdapter = getAdapter() as CollectionHorizontalListAdapter

        val ivCover = holder.getView<ImageView>(R.id.iv)
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
        val rlFinished = holder.getView<View>(R.id.rl_finished)
        val rlPbLayout = holder.getView<View>(R.id.rl_pbLayout)

        val transformation = RoundTransformation(context, true, 12)
        Glide.with(context).load(libraryBean.thumbnail).transform(transformation)
            .into(ivCover)

        // iv_new is looked up only for type 1.
        if (mItemType == 1) {
            val ivNew = holder.getView<ImageView>(R.id.iv_new)
            if (collectionAdapter.isNew) {
                ivNew.visibility = View.VISIBLE
            } else {
                ivNew.visibility = View.GONE
            }
        }

        var isProgress = false
        if (libraryBean.isFinished) {
            isProgress = true
            // A finished tile hides the percentage layout and shows rl_finished instead.
            rlPbLayout.visibility = View.GONE
            rlFinished.visibility = View.VISIBLE
        } else if (libraryBean.progress > 0) {
            isProgress = true
            rlPbLayout.visibility = View.VISIBLE
            rlFinished.visibility = View.GONE
            // The same clamp as the image grid: 0.004 prints "1%" and 0.996 prints "99%".
            var progress = libraryBean.progress
            if (progress < 0.01f) {
                progress = 0.01f
            } else if (progress > 0.99 && progress < 1) {
                progress = 0.99f
            } else if (progress > 1) {
                progress = 1f
            }
            tvProgress.text = DecimalFormat("#%").format(progress.toDouble())
        } else {
            rlPbLayout.visibility = View.GONE
            rlFinished.visibility = View.GONE
            isProgress = false
        }

        holder.itemView.setOnClickListener {
            // When isNew is set, every tile in the strip opens the collection page, not its own
            // image. A null collectionBean makes the click do nothing.
            if (collectionAdapter.isNew) {
                collectionAdapter.collectionBean?.let {
                    toCollectionPage(it)
                }
            } else {
                val bean = JigsawIntentBean()
                bean.id = libraryBean.id
                bean.resource = libraryBean.resource
                bean.thumbnail = libraryBean.thumbnail
                bean.isCollectionType = true
                // The source is fixed to "collection" here, not taken from an adapter field.
                bean.source = "collection"
                bean.isSpecial = libraryBean.is_special
                bean.activity = libraryBean.activity
                bean.activityIcon = libraryBean.activity_icon ?: ""
                // isProgress is the value captured at bind time, and it picks between the
                // difficulty choice and the finished or in-progress screens.
                if (!isProgress) {
                    ChoiceDifficultyActivity.startActivity(context, bean)
                    if (!bean.isSkipEnterAd) {
                        EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                    }
                } else {
                    if (libraryBean.isFinished) {
                        JigsawFinishedActivity.startActivity(context, bean)
                    } else {
                        JigsawProgressActivity2.startActivity(context, bean)
                    }
                }
            }
        }

    }

    /**
     * Builds the collection page request from the collection bean itself, putting its resource
     * field into thumbnail and passing its images list along.
     */
    private fun toCollectionPage(libraryBean: LibraryBean) {
        val bean = JigsawIntentBean()
        bean.id = libraryBean.id
        bean.thumbnail = libraryBean.resource
        bean.isSpecial = libraryBean.is_special
        bean.collectionImages = libraryBean.images
        bean.collectionSource = "explore"
        CollectionActivity.startActivity(context, bean)
    }

}
