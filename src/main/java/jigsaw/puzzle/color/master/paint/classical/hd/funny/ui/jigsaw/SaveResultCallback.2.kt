package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveBitmapCallBack
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils

/**
 * Every outcome dismisses the optional loading dialog and shows a toast; both failure paths show
 * the same message.
 */
class SaveResultCallback(
    private val activity: FirstFinishedActivity2,
    private val showDialog: LoadingDialog?
) : SaveBitmapCallBack {
    override fun onCreateDirFailed() {
        // The result can arrive after the activity starts closing; its dialog and resources are
        // left untouched then.
        if (!activity.isFinishing && !activity.isDestroyed) {
            showDialog?.dismiss()
            ToastUtils.showShort(activity.resources.getString(R.string.failed))
        }
    }

    override fun onIOFailed(e: Exception) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            showDialog?.dismiss()
            ToastUtils.showShort(activity.resources.getString(R.string.failed))
        }
    }

    override fun onSuccess(file: File) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            showDialog?.dismiss()
            ToastUtils.showShort(activity.resources.getString(R.string.success))
        }
    }
}
