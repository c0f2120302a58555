/*
 * Loads the puzzle picture from a path derived from imgPath, then passes it, the public Pictures
 * path and the dialog to saveImageTask on the main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.os.Environment
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MyBitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirstFinishedActivity2.saveImageInBackground(
    max: Int,
    showDialog: LoadingDialog
) {
    val rootPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
    // A path starting with the package name is used as given; any other path keeps only its file
    // name under App.imgPath, e.g. "x/y/cat.png" becomes App.imgPath/cat.png.
    val targetPath = if (imgPath.startsWith(packageName)) {
        imgPath
    } else {
        File(App.imgPath, imgPath.substringAfterLast("/")).absolutePath
    }
    // Decoding runs on the caller's dispatcher, with max passed for both size arguments.
    val bitmap = MyBitmapUtil.getBitmapFromFile(targetPath, max, max)
    withContext(Dispatchers.Main) {
        saveImageTask(this@saveImageInBackground, rootPath, bitmap, showDialog)
        return@withContext
    }

}
