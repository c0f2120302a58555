/*
 * Suspends the calling coroutine for the given milliseconds; zero or negative returns at once.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import kotlinx.coroutines.delay

internal suspend fun LibraryActivity.pauseGameGuide(time: Long) {
    delay(time)
}
