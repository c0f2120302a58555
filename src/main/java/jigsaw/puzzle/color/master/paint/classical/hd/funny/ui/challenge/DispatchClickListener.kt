/*
 * Routes a click to one of four static handlers according to kind, passing the three stored
 * objects cast to the types that handler takes, along with the clicked view. Callers must put
 * objects of the right types into first, second and third for the chosen kind, because every
 * branch casts them unchecked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter.ItemMore
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedShareDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ToolsPurchaseDialog

import kotlin.jvm.internal.f0_2

/**
 * Click listener that forwards to one of several handlers, selected by [kind].
 */
class DispatchClickListener(
    val first: Any,
    val kind: Int,
    val second: Any,
    val third: Any
) : View.OnClickListener {

    /**
     * Builds kind 2 with the reference stored in second and the activity in third, which are the
     * slots onClick reads back for the share handler.
     */
    constructor(dialog: FinishedShareDialog, activity: Activity, ref: f0_2) : this(dialog, 2, ref, activity)

    override fun onClick(v: View) {
        // A mismatched object throws ClassCastException at click time, and any kind other than 0,
        // 1 or 2 falls through to the tools purchase handler.
        when (this.kind) {
            0 -> ChallengeFinishActivity.onRetryClick(
                first as ChallengeFinishActivity,
                second as f0_2,
                third as JigsawIntentBean,
                v
            )
            1 -> ItemMore.onMoreClick(
                first as MultiLibraryBean,
                second as ItemMore,
                third as BaseViewHolder,
                v
            )
            2 -> FinishedShareDialog.onShareClick(
                first as FinishedShareDialog,
                third as Activity,
                second as f0_2,
                v
            )
            else -> ToolsPurchaseDialog.onToolsAdClick(
                first as String,
                second as FragmentActivity,
                third as ToolsPurchaseDialog,
                v
            )
        }
    }
}
