/*
 * Saves a possibly null bitmap into storePath through SaveImgUtils, and passes a
 * SaveResultCallback that later closes the loading dialog and shows a toast.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.graphics.Bitmap
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveImgUtils

class SaveImageCoroutine(
    private val activity: FirstFinishedActivity,
    private val storePath: String,
    private val mBitmap: Bitmap?,
    private val showDialog: LoadingDialog?
) {
    fun run() {
        // The file name carries the current time in milliseconds, so saves made in different
        // milliseconds get different names, such as jp-1700000000000.
        SaveImgUtils.saveBitmapToDir(
            activity, storePath, "jp-${System.currentTimeMillis()}", mBitmap, true,
            SaveResultCallback(activity, showDialog)
        )
    }
}
