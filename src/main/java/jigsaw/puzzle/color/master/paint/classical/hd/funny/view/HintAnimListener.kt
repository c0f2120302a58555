/*
 * Handles the end of one piece's animation: it marks the layout idle once a shared countdown
 * reaches zero, then notifies the listener, flickers the piece, checks for completion and saves
 * the piece.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.Animator
import kotlin.jvm.internal.Ref

internal class HintAnimListener(
    private val animSize: Ref.IntRef,
    private val layout: PuzzleRelativeLayout,
    private val piece: PuzzlePiece
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // The counter is shared across listeners, so with two animations running only the second
        // one to end clears the flag.
        if (--animSize.element == 0) {
            layout.isAniming = false
        }
        layout.onFinishListener.onFixed()
        layout.startFlickerAnim(piece)
        layout.checkFinishState()
        layout.savePuzzle2db(piece)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
