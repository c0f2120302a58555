/*
 * Waits the event's delay, then reloads the fragment's special list from specialTask. The reload
 * runs on Dispatchers.Main because views may only change there.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTaskEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OnEventJob(private val fragment: ChallengeFragment, private val event: RefreshTaskEvent) {
    suspend operator fun invoke() {
        delay(event.delay)
        withContext(Dispatchers.Main) {
            fragment.special.setItemList(fragment.specialTask)
        }
    }
}
