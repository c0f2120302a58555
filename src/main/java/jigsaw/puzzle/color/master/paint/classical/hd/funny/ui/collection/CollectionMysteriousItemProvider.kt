/*
 * Binds explore-list rows of view type 3 into a card with a collection's name, description and
 * rounded thumbnail, and opens MysteriousCollectionActivity when the card is tapped. The hosting
 * multi-type adapter matches rows to this provider by itemViewType, inflates layoutId, then calls
 * convert for each bound ExploreBean. Every field is read through exploreBean.collection, so a
 * null collection leaves both texts empty and hands Glide a null url.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

class CollectionMysteriousItemProvider : BaseItemProvider<ExploreBean>() {
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_explore_collection_mysterious

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, exploreBean: ExploreBean) {
        val itemLayout = holder.getView<View>(R.id.itemLayout)
        val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)

        tvTitle.text = exploreBean.collection?.name
        tvDesc.text = exploreBean.collection?.desc
        // Corners are rounded by 12 through a Glide transform rather than by the layout.
        val r = RoundTransformation(context, true, 12)
        // Cover wins when non-empty; a null or empty cover falls back to resource, so cover ""
        // with resource "a.jpg" loads "a.jpg".
        val url = if (exploreBean.collection?.cover.isNullOrEmpty()) {
            exploreBean.collection?.resource
        } else {
            exploreBean.collection?.cover
        }
        Glide.with(context).load(url).transform(r).into(ivThumb)

        // Collection is re-read at click time, so a null collection makes the tap do nothing; the
        // intent bean carries only id, resource as thumbnail and the "explore" source tag.
        itemLayout.setOnClickListener {
            exploreBean.collection?.let {
                val bean = JigsawIntentBean().apply {
                    id = it.id
                    thumbnail = it.resource
                    collectionSource = "explore"
                }
                context?.let {
                    MysteriousCollectionActivity.start(it, bean)
                }
            }
        }
    }

}
