/*
 * Wraps the fragment's refreshSurpriseBox as a suspend call a coroutine can run.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

class RefreshSurpriseBoxJob(private val fragment: ChallengeFragment) {
    suspend operator fun invoke() {
        fragment.refreshSurpriseBox()
    }
}
