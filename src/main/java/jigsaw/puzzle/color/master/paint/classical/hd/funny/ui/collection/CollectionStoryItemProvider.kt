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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Card for view type 4. It reuses the mysterious layout but opens the story screen.
 */
class CollectionStoryItemProvider : BaseItemProvider<ExploreBean>() {
    override val itemViewType: Int
        get() = 4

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
        val r = RoundTransformation(context, true, 12)
        // A null or empty cover falls back to resource. With no collection, url is null.
        val url = if (exploreBean.collection?.cover.isNullOrEmpty()) {
            exploreBean.collection?.resource
        } else {
            exploreBean.collection?.cover
        }
        Glide.with(context).load(url).transform(r).into(ivThumb)

        itemLayout.setOnClickListener {
            // A click does nothing when the row has no collection or the provider has no context.
            exploreBean.collection?.let {
                val bean = JigsawIntentBean().apply {
                    id = it.id
                    thumbnail = it.resource
                    collectionSource = "explore"
                }
                context?.let {
                    StoryActivity.start(it, bean)
                }
            }
        }
    }

}
