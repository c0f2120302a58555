/*
 * Provides the create tile for the library list (view type 2, layout item_create), whose only
 * behaviour is a click that calls a camera callback set by the host.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

import com.chad.library.adapter.base.provider.BaseItemProvider

class CreateItemProvider : BaseItemProvider<LibraryBean>() {

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_create
    }

    /**
     * Must be set through setOnCameraClickListener before the tile is tapped, or the lateinit
     * access throws.
     */
    private lateinit var onCameraClickListener: LibraryListAdapter.OnCameraClickListener

    fun setOnCameraClickListener(onCameraClickListener: LibraryListAdapter.OnCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener
    }

    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        holder.itemView.setOnClickListener {
            // A create tile that is not in the first row ignores taps.
            if (holder.itemViewType == 2 && holder.adapterPosition == 0) {
                onCameraClickListener.onCameraClick()
            }
        }
    }
}
