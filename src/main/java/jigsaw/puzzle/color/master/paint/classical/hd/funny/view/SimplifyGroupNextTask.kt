/*
 * Reads the shared IntRef's current value and calls simplifyGroup with it and false.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import kotlin.jvm.internal.Ref

fun PuzzleRelativeLayout.simplifyGroupNextTask(nextIndex: Ref.IntRef) {
    simplifyGroup(nextIndex.element, false)
}
