/*
 * Saves a bitmap into storePath under a timestamped file name and reports the result to a
 * SaveImageCallback, which closes the loading dialog and shows a toast.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.graphics.Bitmap
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveImgUtils

internal fun saveBitmapAction(
    activity: FirstFinishedActivity3,
    storePath: String,
    mBitmap: Bitmap?,
    showDialog: LoadingDialog
) {
    SaveImgUtils.saveBitmapToDir(
        activity,
        storePath,
        "jp-${System.currentTimeMillis()}",
        mBitmap,
        true,
        SaveImageCallback(
            activity,
            showDialog
        )
    )
}
