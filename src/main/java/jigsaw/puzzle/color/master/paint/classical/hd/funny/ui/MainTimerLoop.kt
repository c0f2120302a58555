/*
 * Counts seconds while the activity is not paused and, when the count reaches 30, shows the
 * library reward dialog once on the main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LibraryActivity.runMainTimer() {
    if (isDestroyed || mainTime < 0) return
    kotlinx.coroutines.delay(1000)
    while (true) {
        if (!isOnPause) {
            ++mainTime;
            Log.d("MainTimer", mainTime.toString());
            if (mainTime == 30) {
                // -1 ends the loop at the check below and makes any later call return at once.
                mainTime = -1;
                withContext(Dispatchers.Main) {
                    showLibraryRewardDialog()
                }
            }
        }
        if (isDestroyed || mainTime < 0) break
        kotlinx.coroutines.delay(1000)
    }
}
