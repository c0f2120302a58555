/*
 * Ends a level once every difference is found, then shows the result screen over the game. On an
 * IO coroutine in the fragment's lifecycle scope, it marks the level done, waits half a second and
 * stores the second view's bitmap in the view model. It then switches to the main thread. There it
 * records where that view sits relative to the content container, releases the fragment and
 * reports the elapsed time. Last, it fades the content out and adds DiffResultFragment on top.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import androidx.lifecycle.lifecycleScope
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DiffLevelManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.alphaAnim
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Action run when all differences have been found.
 *
 * @property fragment instance of [DiffGameFragment].
 */
internal class OnFindAllAction(private val fragment: DiffGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            DiffLevelManager().updateState(fragment.diffImageBean!!.id, true)
            delay(500)
            fragment.diffViewModel?.resultBitmap = (
                fragment.rootView.diffView2.getDiffBitmap()
            )
            withContext(Dispatchers.Main) {
                val array = IntArray(2)
                val nonDiffImageContainerLocation = IntArray(2)
                fragment.rootView.diffView2.getLocationOnScreen(array)
                fragment.rootView.clContent.getLocationOnScreen(
                    nonDiffImageContainerLocation
                )
                // The offset is the view's screen position minus the container's; a view at (40,
                // 300) in a container at (0, 200) gives (40, 100).
                fragment.diffViewModel?.resultBitmapX = (
                    array[0] - nonDiffImageContainerLocation[0]
                )
                fragment.diffViewModel?.resultBitmapY = (
                    array[1] - nonDiffImageContainerLocation[1]
                )
                // Counts whole seconds since startMillis, because integer division drops the
                // remainder, so 2999 ms counts as 2.
                val useSeconds = (System.currentTimeMillis() - fragment.startMillis) / 1000
                fragment.release(false)
                DataReportUtil.getInstance().reportDiffGameFinish(
                    fragment.diffViewModel?.diffImageBean?.collectionId ?: "",
                    fragment.diffViewModel?.diffImageBean?.id ?: "",
                    useSeconds,
                    fragment.diffImageBean?.level ?: 0
                )

                fragment.rootView.clContent.alphaAnim(1F, 0F, 500, isFillafter = true)
                fragment.activity?.supportFragmentManager?.beginTransaction()?.let {
                    val resultFragment = DiffResultFragment()
                    it.add(R.id.game_content, resultFragment)
                    it.commit()
                }
            }
        }
    }
}
