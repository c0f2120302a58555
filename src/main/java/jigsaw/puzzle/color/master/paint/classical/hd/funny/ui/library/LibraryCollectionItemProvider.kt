/*
 * Binds collection tiles (view type 1) in the library list and opens CollectionActivity when one
 * is tapped. convert loads a rounded thumbnail with Glide. On a click it reads categoryKey and
 * collectionSource from the owning LibraryListAdapter, reports the click, and packs the item's
 * fields into a JigsawIntentBean for the next screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import com.chad.library.adapter.base.provider.BaseItemProvider

class LibraryCollectionItemProvider : BaseItemProvider<LibraryBean>() {

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_library_collection
    }

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val transformation = RoundTransformation(context, true, 12)
        // A null or empty cover falls back to resource, so a tile without its own cover shows the
        // resource image.
        val imageUrl = if (item.cover.isNullOrEmpty()) item.resource else item.cover
        Glide.with(context)
            .load(imageUrl)
            .transform(transformation)
            .into(iv)

        itemLayout.setOnClickListener {
            // The cast assumes this provider is registered on a LibraryListAdapter, and any other
            // adapter type throws ClassCastException on tap.
            val libraryListAdapter = getAdapter() as LibraryListAdapter
            // bindingAdapterPosition is read when the tap happens, not when the tile was bound, so
            // it reflects any moves since binding.
            DataReportUtil.getInstance()
                .reportImageClick(
                    item.id,
                    libraryListAdapter.categoryKey,
                    item.is_new,
                    item.source,
                    helper.bindingAdapterPosition
                )

            val jigsawIntentBean = JigsawIntentBean().apply {
                id = item.id
                // thumbnail is always resource, even when the tile showed cover.
                thumbnail = item.resource
                isSpecial = item.is_special
                collectionImages = item.images
                collectionSource = libraryListAdapter.collectionSource
            }
            CollectionActivity.startActivity(this.context, jigsawIntentBean)
        }
    }
}
