/*
 * Binds each DiffImageBean to the single image in item_diff_test, loading it with Glide into that
 * row's ImageView.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean

class DiffTestAdapter : BaseQuickAdapter<DiffImageBean, BaseViewHolder>(
    R.layout.item_diff_test) {
    override fun convert(holder: BaseViewHolder, item: DiffImageBean) {
        val view = holder.getView<ImageView>(R.id.iv)
        // TextUtils.isEmpty treats null like "", so a missing or blank thumbnail falls back to the
        // origin image.
        val thumbnail = if (TextUtils.isEmpty(item.thumbnail)) item.origin else item.thumbnail
        Glide.with(context).load(thumbnail).into(view)
    }
}
