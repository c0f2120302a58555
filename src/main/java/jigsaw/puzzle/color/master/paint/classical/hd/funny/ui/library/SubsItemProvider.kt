/*
 * Supplies the subscription banner row for a multi-type list: a local drawable is drawn into the
 * row's image with rounded corners through Glide, and tapping it opens the subscription screen.
 * The bound bean's data is never read.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class SubsItemProvider : BaseItemProvider<LibraryBean>() {
    override val layoutId: Int get() = R.layout.item_subs
    /**
     * The multi-type adapter routes a row here only when its item type equals 200.
     */
    override val itemViewType: Int get() = 200
    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val roundTransformation = RoundTransformation(context, true, 12)
        Glide.with(context).load(R.drawable.bg_subs_item)
            .transform(roundTransformation)
            .into(iv)
        iv.setOnClickListener {
            // context is nullable here; when it is null the tap does nothing.
            context?.let { SubscriptionActivity.startActivity(it) }
        }
    }
}
