package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import androidx.core.app.ActivityOptionsCompat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.MatchGameResultActivity

internal fun JigsawFragment.zoomToFinishedScale() = rootView.zoomLayout.smoothScale(
    1f,
    rootView.zoomLayout.pivotX.toInt(),
    rootView.zoomLayout.pivotY.toInt(),
    800
)

/**
 * Ends the puzzle screen. Challenge games open the match result screen with victory and quit
 * flags; today's daily puzzle opens the daily finished screen (and from there the calendar); all
 * others open the first-finished screen.
 */
internal fun JigsawFragment.finishAndNavigate(isVictory: Boolean, isHalfQuit: Boolean) {
    reportImageExit()
    rootView.contentLayout.destroyView()
    // intentBean must carry the elapsed seconds before it is handed to either next screen.
    intentBean.timeCount = timeContSeconds
    if (isChallenge) {
        intentBean.isQuit = isHalfQuit
        activity?.run {
            MatchGameResultActivity.startActivity(this, intentBean, isVictory)
            finish()
            // Called right after finish() so the closing transition uses these animations.
            overridePendingTransition(
                R.anim.anim_ap_in,
                R.anim.anim_ap_out
            )
        }
    } else {
        activity?.run {
            if (intentBean.isToday) {
                DailyFinishedActivity.startActivity(this, intentBean, ActivityOptionsCompat.makeBasic())
            } else {
                FirstFinishedActivity.startActivity(this, intentBean)
            }
            finish()
            overridePendingTransition(
                R.anim.anim_ap_in,
                R.anim.anim_ap_out
            )
        }
    }
}
