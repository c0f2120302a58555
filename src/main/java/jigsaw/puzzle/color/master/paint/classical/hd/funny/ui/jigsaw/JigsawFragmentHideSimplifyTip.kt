/*
 * Resets the simplify tip timing and flag, then hides both tip views.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.util.Log
import android.view.View

internal fun JigsawFragment.hideSimplifyTip(): Int {
    dismissSimplifyTipsTime = -1
    isShowSimplifyTip = false
    rootView.ivMsgTop.visibility = View.GONE
    rootView.tvMsgContent.visibility = View.GONE

    // The int that Log.d returns is passed back as-is.
    return Log.d("dismissSimplify-ssss", "$engagement  , $dismissSimplifyTipsTime")
}
