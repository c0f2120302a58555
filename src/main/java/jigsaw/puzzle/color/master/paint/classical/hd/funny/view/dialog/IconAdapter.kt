/*
 * Binds user avatar icons into rows. It marks the row whose id matches the current icon with a
 * visible check view and a selected oval background. Each image is loaded with Glide from the
 * item's res.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon

class IconAdapter : BaseQuickAdapter<UserIcon, BaseViewHolder>(R.layout.layout_header_item) {

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setCurrentIcon(currentIcon: UserIcon?) {
        this.currentUserIcon = currentIcon
    }

    private var selectedIndex = 0
    /**
     * Matched by id, not by reference; the host sets it through setCurrentIcon.
     */
    private var currentUserIcon: UserIcon? = null


    override fun convert(holder: BaseViewHolder, item: UserIcon) {
        // With no current icon yet, the item bound at position 0 becomes current, and later rows
        // are compared against it.
        if (currentUserIcon == null && holder.adapterPosition == 0) {
            currentUserIcon = item
        }
        val tvSelected = holder.getView<ImageView>(R.id.tv_selected)
        val imgHeader = holder.getView<ImageView>(R.id.iv_header)
        if (item.id == currentUserIcon?.id) {
            tvSelected.visibility = View.VISIBLE
            imgHeader.setBackgroundResource(R.drawable.shape_oval_header_new_selected)
        } else {
            // Both branches set visibility and background, because recycled holders keep the state
            // left by their previous item.
            tvSelected.visibility = View.GONE
            imgHeader.setBackgroundResource(R.drawable.shape_oval_header_new)
        }
        Glide.with(context).load(item.res).into(imgHeader)
    }
}
