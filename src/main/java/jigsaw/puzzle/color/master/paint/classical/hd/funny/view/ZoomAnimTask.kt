/*
 * Waits 500 ms, then clears isAniming on the main thread so the view is no longer marked as
 * animating.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PuzzleRelativeLayout.zoomAnimTask(){
    delay(500)
    withContext(Dispatchers.Main){
        isAniming = false
    }
}
