/*
 * Waits three seconds inside a coroutine, then asks the activity to fetch the store JSON.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import kotlinx.coroutines.delay

class StoreJsonDelay(private val activity: LibraryActivity) {
    suspend fun run() {
        delay(3000)
        activity.getStoreJson()
    }
}
