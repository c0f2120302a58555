/*
 * If the flag in needDelay is set, waits 800 ms first, then runs zoomAnimImage on the main thread
 * with the same cell and picture values.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PuzzleRelativeLayout.zoomAnim(needDelay: Ref.BooleanRef, imgWidth: Int, index: Int, left: Int, top: Int, imgHeight: Int) {

        if (needDelay.element) {
            delay(800)
        }
        withContext(Dispatchers.Main) {

            zoomAnimImage(imgWidth, index, left, top, imgHeight)
        }
    }
