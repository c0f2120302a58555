/*
 * Wraps the fragment's initSeasonInfo as a suspend call a coroutine can run.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

class InitSeasonInfoJob(private val fragment: ChallengeFragment) {
    suspend operator fun invoke() {
        fragment.initSeasonInfo()
    }
}
