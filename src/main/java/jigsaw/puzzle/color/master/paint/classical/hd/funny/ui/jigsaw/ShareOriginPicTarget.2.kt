package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Glide delivers the bitmap sized within max by max.
 */
class ShareOriginPicTarget(
    max: Int,
    private val firstFinishedActivity: FirstFinishedActivity2,
    private val activity: Activity,
    private val showDialog: LoadingDialog,
) : SimpleTarget<Bitmap>(max, max) {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Compressing and writing the file run off the main thread, in the activity's lifecycle
        // scope, so the work is cancelled when the activity is destroyed.
        firstFinishedActivity.lifecycleScope.launch(Dispatchers.IO) {
            shareOriginPicFile(activity, resource, showDialog)
        }
    }
}
