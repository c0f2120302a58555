package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffRegion

/**
 * Action run from [DiffGameFragment.initSource] that binds the loaded source to the views.
 *
 * @property fragment instance of [DiffGameFragment].
 * @property resultMap parsed difference regions.
 * @property bitmap source image.
 */
internal class InitSourceBindAction(
    private val fragment: DiffGameFragment,
    private val resultMap: HashMap<String, DiffRegion>?,
    private val bitmap: Bitmap
) {
    operator fun invoke(): Boolean {
        // Posted to the view's queue and runs after pending layout; returns whether the runnable
        // was queued.
        return fragment.rootView.diffView1.post {
            // A null map skips all binding and leaves the views unset.
            if (resultMap != null) {
                fragment.rootView.diffLayout.setRegionMap(resultMap)
                fragment.rootView.diffView1.setImageBitmap(bitmap, false, fragment.lifecycleScope)
                fragment.rootView.diffView2.setImageBitmap(bitmap, true, fragment.lifecycleScope)
                // Counts are read from diffLayout, so the region map must be set first.
                fragment.setDiffCount(fragment.rootView.diffLayout)
                fragment.initDiffCountRv()
                fragment.setHartCount()
            }
        }
    }
}
