/*
 * Suspends the calling coroutine for 6000 milliseconds without blocking its thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import kotlinx.coroutines.delay

internal suspend fun LibraryActivity.pauseFloatMsgLong() {
    delay(6000)
}
