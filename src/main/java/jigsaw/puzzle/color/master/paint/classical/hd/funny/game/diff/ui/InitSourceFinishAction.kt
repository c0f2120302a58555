package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

/**
 * Action run from [DiffGameFragment.initSource] that finishes the host activity.
 *
 * @property fragment instance of [DiffGameFragment].
 */
internal class InitSourceFinishAction(private val fragment: DiffGameFragment) {
    operator fun invoke() {
        // Does nothing when the fragment is no longer attached to an activity.
        fragment.activity?.finish()
    }
}
