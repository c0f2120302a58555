/*
 * Saves the bitmap under storePath with the name jp- plus the current epoch milliseconds, so saves
 * a millisecond apart get different names. The result goes to a SaveResultCallback holding the
 * activity and dialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.graphics.Bitmap
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveImgUtils

suspend fun saveImageTask(
    activity: FirstFinishedActivity2,
    storePath: String,
    mBitmap: Bitmap?,
    showDialog: LoadingDialog?
) {
    SaveImgUtils.saveBitmapToDir(
        activity,
        storePath,
        "jp-" + System.currentTimeMillis(),
        mBitmap, true,
        SaveResultCallback(activity,showDialog)
    )
}
