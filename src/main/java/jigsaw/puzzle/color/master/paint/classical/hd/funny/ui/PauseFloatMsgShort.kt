/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import kotlinx.coroutines.delay

internal suspend fun LibraryActivity.pauseFloatMsgShort() {
    delay(500)
}
