/*
 * Binds a magic collection row, item view type 300, as a rounded image that opens the mysterious
 * collection screen when tapped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

class MagicCollectionItemProvider : BaseItemProvider<LibraryBean>() {
    override val itemViewType: Int
        get() = 300

    override val layoutId: Int
        get() = R.layout.item_magic_collection

    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val transformation = RoundTransformation(context, true, 12)
        // cover is preferred. TextUtils.isEmpty treats null and empty alike, so either one falls
        // back to resource.
        var url = libraryBean.cover
        if (TextUtils.isEmpty(url)) {
            url = libraryBean.resource
        }
        Glide.with(context)
            .load(url)
            .transform(transformation)
            .into(iv)
        // The listener is replaced on every bind, so a recycled view opens the item it currently
        // shows. Each tap reports magic_item_click, then passes only the collection id and the
        // library source.
        iv.setOnClickListener {
            DataReportUtil.getInstance().reportEvent("magic_item_click")
            val jigsawIntentBean = JigsawIntentBean()
            jigsawIntentBean.id = libraryBean.id
            jigsawIntentBean.collectionSource = "library"
            MysteriousCollectionActivity.start(context, jigsawIntentBean)
        }
    }
}
