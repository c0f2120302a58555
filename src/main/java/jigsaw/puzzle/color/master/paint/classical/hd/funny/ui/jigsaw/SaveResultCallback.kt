/*
 * Reports how a bitmap save ended. Each of the three callbacks closes the loading dialog, if one
 * was given, and shows a short toast: failed for a directory or IO error, success otherwise.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveBitmapCallBack
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import java.io.File

class SaveResultCallback(
    private val activity: Activity,
    private val showDialog: LoadingDialog?
) : SaveBitmapCallBack {
    override fun onCreateDirFailed() {
        // All UI work is skipped once the activity is finishing or destroyed, because the dialog
        // and the resources belong to a screen that is going away.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        showDialog?.dismiss()
        ToastUtils.showShort(activity.resources.getString(R.string.failed))
    }

    /**
     * The exception is ignored, so the user sees the same failed toast as for a directory error.
     */
    override fun onIOFailed(e: Exception?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        showDialog?.dismiss()
        ToastUtils.showShort(activity.resources.getString(R.string.failed))
    }

    /**
     * The saved file is not used; only the success toast is shown.
     */
    override fun onSuccess(file: File?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        showDialog?.dismiss()
        ToastUtils.showShort(activity.resources.getString(R.string.success))
    }
}
