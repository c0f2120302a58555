/*
 * Binds each DiffCountBean to a single image that shows whether that region is finished. The image
 * is the finished drawable when isFinished is true, and the normal-state drawable otherwise.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCountBean

class DiffCountAdapter : BaseQuickAdapter<DiffCountBean, BaseViewHolder>(R.layout.item_diff_count) {
    override fun convert(holder: BaseViewHolder, item: DiffCountBean) {
        val imageView = holder.getView<ImageView>(R.id.iv)
        // Both branches set the image so a recycled row never keeps the previous item's icon.
        if (item.isFinished) {
            imageView.setImageResource(R.drawable.ic_diff_region_finished)
        } else {
            imageView.setImageResource(R.drawable.ic_diff_region_state_normal)
        }
    }
}
