/*
 * Handles the three results of a bitmap save for FirstFinishedActivity3: a directory creation
 * failure, an I/O failure and success. Each handler first returns without doing anything if the
 * activity is finishing or destroyed. Otherwise it closes the loading dialog, if there is one, and
 * shows a short toast. Both failures show the same failed message, and success shows the success
 * message.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveBitmapCallBack
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils

internal class SaveImageCallback(
    private val activity: FirstFinishedActivity3,
    private val showDialog: LoadingDialog?
) : SaveBitmapCallBack {
    override fun onCreateDirFailed() {
        // This check keeps the handler from using the dialog or resources of an activity that is
        // already closing.
        if (activity.isFinishing || activity.isDestroyed) return
        showDialog?.dismiss()
        ToastUtils.showShort(activity.resources.getString(R.string.failed))
    }

    /**
     * The exception is neither logged nor shown, so the user sees the same message as for a
     * directory failure.
     */
    override fun onIOFailed(e: Exception) {
        if (activity.isFinishing || activity.isDestroyed) return
        showDialog?.dismiss()
        ToastUtils.showShort(activity.resources.getString(R.string.failed))
    }

    override fun onSuccess(file: File) {
        if (activity.isFinishing || activity.isDestroyed) return
        showDialog?.dismiss()
        ToastUtils.showShort(activity.resources.getString(R.string.success))
    }
}
