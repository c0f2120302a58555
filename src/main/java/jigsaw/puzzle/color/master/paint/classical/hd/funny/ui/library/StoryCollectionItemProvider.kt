/*
 * Binds a story collection row, item view type 400, as a rounded image that opens the story screen
 * when tapped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

class StoryCollectionItemProvider : BaseItemProvider<LibraryBean>() {
    override val itemViewType: Int
        get() = 400

    override val layoutId: Int
        get() = R.layout.item_story_collection

    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val transformation = RoundTransformation(context, true, 12)
        // A null or empty cover falls back to resource, the same rule as the magic collection row.
        var url = libraryBean.cover
        if (TextUtils.isEmpty(url)) {
            url = libraryBean.resource
        }
        Glide.with(context)
            .load(url)
            .transform(transformation)
            .into(iv)
        // Reports the same magic_item_click event as the magic row, then sends the id, the
        // resource as thumbnail, and the library source.
        iv.setOnClickListener {
            DataReportUtil.getInstance().reportEvent("magic_item_click")
            val bean = JigsawIntentBean()
            bean.id = libraryBean.id
            bean.thumbnail = libraryBean.resource
            bean.collectionSource = "library"
            // The screen is started only while the provider has a context; otherwise the tap does
            // nothing.
            context?.let { StoryActivity.start(it, bean) }
        }
    }
}
