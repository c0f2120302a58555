/*
 * Binds each story entry of a list to an item_story row: title, a description that stays a fixed
 * unlock prompt until the puzzle is finished, a percent badge, and a thumbnail that is grayed with
 * a lock overlay while the story is locked. Each bind reads only the LibraryBean fields and a
 * stored per-id unlock flag, and resets every view it touches, so the adapter keeps no state of
 * its own. Tapping the description opens StoryContentDialog through the hosting activity's
 * fragment manager, which is why the adapter takes an AppCompatActivity rather than a plain
 * context.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.TextViewReadMore
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.StoryContentDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.GrayTransformation
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class StoryAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<LibraryBean, BaseViewHolder>(R.layout.item_story) {

    override fun convert(holder: BaseViewHolder, item: LibraryBean) {
        val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvDesc = holder.getView<TextViewReadMore>(R.id.tv_desc)
        val rlLock = holder.getView<View>(R.id.rl_lock)
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
        val ivFinished = holder.getView<View>(R.id.iv_finished)
        val rlPbLayout = holder.getView<View>(R.id.rl_pbLayout)

        // One rounding transformation is built per bind and shared by both image branches below,
        // so locked and unlocked thumbnails get the same shape.
        val myTransformation = RoundTransformation(context, true, 8)

        tvTitle.text = item.name
        tvDesc.text = context.getString(R.string.complete_the_puzzle_to_unlock_the_story)

        // The listener is attached on every bind but acts only for finished stories; for any other
        // story a tap does nothing.
        tvDesc.clickWithTrigger {
            if (item.isFinished) {
                StoryContentDialog(item.name, item.desc, item.thumbnail).showNowAllowingStateLoss(activity.supportFragmentManager, "story_content")
            }
        }

        var newProgress = 0f
        when {
            item.isFinished -> {
                tvDesc.text = item.desc
                // A finished story always shows 100%, whatever its stored progress value.
                tvProgress.text = DecimalFormat("#%").format(1f)
                ivFinished.visibility = View.VISIBLE
                rlPbLayout.visibility = View.VISIBLE
            }
            item.progress > 0 -> {
                ivFinished.visibility = View.GONE
                rlPbLayout.visibility = View.VISIBLE
                // Clamp the displayed progress so it never shows 0% and shows 99% just below completion
                when {
                    // The #% pattern multiplies by 100 and rounds, so 0.004 would print 0% and is
                    // raised to 0.01 to print 1%; 0.996 would round up to 100% and is lowered to
                    // 0.99; a value of exactly 1 falls to else and prints 100%.
                    item.progress < 0.01f -> {
                        newProgress = 0.01f
                    }
                    item.progress > 0.99f && item.progress < 1 -> {
                        newProgress = 0.99f
                    }
                    item.progress > 1f -> {
                        newProgress = 1f
                    }
                    else -> {
                        newProgress = item.progress
                    }
                }
                tvProgress.text = DecimalFormat("#%").format(newProgress)
            }
            else -> {
                ivFinished.visibility = View.GONE
                rlPbLayout.visibility = View.GONE
            }
        }
        // The lock shows only when the unlock flag for this id is not stored as true and the row
        // is not the first one, so position 0 is always drawn unlocked.
        if (!AppSpUtil.getIntance().getBoolean("unlock_image_id_${item.id}", false) && holder.bindingAdapterPosition > 0) {
            rlLock.visibility = View.VISIBLE
            // Gray conversion runs before rounding, in the order the transformations are passed.
            Glide.with(context)
                .load(item.thumbnail)
                .transform(GrayTransformation(), myTransformation)
                .into(ivThumb)
        } else {
            Glide.with(context)
                .load(item.thumbnail)
                .transform(myTransformation)
                .into(ivThumb)
            rlLock.visibility = View.GONE
        }
    }
}
