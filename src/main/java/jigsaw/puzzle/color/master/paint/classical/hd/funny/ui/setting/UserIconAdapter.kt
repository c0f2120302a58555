/*
 * Binds UserIcon items into item_user_icon rows. Each image is loaded with Glide, and locked icons
 * show a lock. The row whose id matches the current icon is marked, and selectedIndex holds the
 * adapter position of the last row bound as current.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon

class UserIconAdapter: BaseQuickAdapter<UserIcon, BaseViewHolder>(R.layout.item_user_icon) {
     private var currentUserIcon:UserIcon? = null
     var selectedIndex = 0
        private set

    fun setCurrentIcon(currentUserIcon: UserIcon?) {
        this.currentUserIcon = currentUserIcon
    }

    /**
     * When no current icon has been set, the item bound at position 0 becomes current, so the
     * first row is marked by default. The state mark shows for a matching id even when the icon is
     * locked. The header highlight needs the icon to be unlocked as well.
     */
    override fun convert(holder: BaseViewHolder, item: UserIcon) {
        if (currentUserIcon==null) {
            if(holder.adapterPosition==0){
                currentUserIcon = item
            }
        }
        val ivState = holder.getView<ImageView>(R.id.iv_state)
        val ivHeaderSelected = holder.getView<ImageView>(R.id.iv_headerSlected)
        if(item.id == currentUserIcon?.id){
            selectedIndex = holder.adapterPosition
            ivState.visibility = View.VISIBLE
        }else{
            ivState.visibility = View.GONE
        }
        if(item.id == currentUserIcon?.id && item.isUnlocked){
            ivHeaderSelected.visibility = View.VISIBLE
        }else{
            ivHeaderSelected.visibility = View.GONE
        }

        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        val ivLock = holder.getView<ImageView>(R.id.iv_lock)
        Glide.with(context).load(item.res).into(ivHeader)
        if (item.isUnlocked) {
            ivLock.visibility = View.GONE
        } else {
            ivLock.visibility = View.VISIBLE
        }
    }
}
