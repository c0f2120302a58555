/*
 * Binds each LibraryBean into a collection row. Unlocked items show their own thumbnail, and
 * locked ones show a shared placeholder drawable, both with the same rounded transformation. A
 * finished item shows the finished overlay. An unfinished item with positive progress shows a
 * whole-percent label. Any other item hides both overlays.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class MysteriousCollectionItemAdapter
    : BaseQuickAdapter<LibraryBean, BaseViewHolder>(R.layout.item_collection_mysterious) {
    public override fun convert(holder: BaseViewHolder, item: LibraryBean) {
        val thumbView: ImageView = holder.getView(R.id.iv_thumb)
        val progressText: TextView = holder.getView(R.id.tv_progress)
        val finishedView = holder.getView<View>(R.id.rl_finished)
        val progressView = holder.getView<View>(R.id.rl_pbLayout)
        val transformation = RoundTransformation(context, true, 8)

        if (item.isUnlocked) {
            Glide.with(context)
                .load(item.thumbnail)
                .transform(transformation)
                .into(thumbView)
        } else {
            Glide.with(context)
                .load(R.drawable.ic_thumb_mysterious_item)
                .transform(transformation)
                .into(thumbView)
        }

        // Every branch sets both overlays' visibility because row holders are recycled, and a
        // state left from a previous item would otherwise stay visible.
        if (item.isFinished) {
            finishedView.visibility = View.VISIBLE
            progressView.visibility = View.GONE
        } else {
            if (item.progress > 0f) {
                finishedView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                var progress = item.progress
                // Keeps the label from showing a misleading 0% or 100%: 0.004 shows "1%" and 0.996
                // shows "99%". Exactly 1f while unfinished still shows "100%".
                if (progress < 0.01f) {
                    progress = 0.01f
                } else if (progress > 0.99 && progress < 1f) {
                    progress = 0.99f
                } else if (progress > 1f) {
                    progress = 1f
                }
                // The "#%" pattern multiplies by 100 and rounds to a whole number, so 0.456 gives
                // "46%".
                progressText.text = DecimalFormat("#%").format(progress.toDouble()).toString()
            } else {
                finishedView.visibility = View.GONE
                progressView.visibility = View.GONE
            }
        }
    }
}
