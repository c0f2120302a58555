/*
 * Binds section title rows: it sets the title text from the bean's name and shows the icon view
 * only on the row at adapter position 0.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemTitle : BaseItemProvider<MultiLibraryBean>() {
    /**
     * View type 0 is also MultiLibraryAdapter's fallback, so any item whose itemType matches no
     * known key is drawn by this provider as a title.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.layout_provider_library_title

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val iv = helper.getView<View>(R.id.iv)
        // Only the first title shows the icon
        if (helper.bindingAdapterPosition == 0) {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
        tvName.text = bean.name
    }
}
