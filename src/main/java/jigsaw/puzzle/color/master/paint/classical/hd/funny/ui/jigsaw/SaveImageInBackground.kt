/*
 * Resolves the finished puzzle image's file path from the activity's imgPath and decodes it as a
 * width-by-width bitmap. It then hands the bitmap to SaveImageCoroutine, which saves it into the
 * public Pictures directory. Decoding runs on the caller's dispatcher, and only the save step
 * switches to the main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.os.Environment
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MyBitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FirstFinishedActivity.saveImageInBackground(width: Int, showDialog: LoadingDialog?) {
    val saveDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

    // 如果 imgPath 以包名开头则直接使用,否则在 App.imgPath 目录下按文件名查找
    val loadPath = if (imgPath.startsWith(packageName)) {
        // For example, if imgPath is "x/y/pic.png" and does not start with the package name, the
        // image is loaded from App.imgPath plus "/pic.png".
        imgPath
    } else {
        // 从完整路径中提取文件名
        val fileName = imgPath.substringAfterLast("/")
        File(App.imgPath, fileName).absolutePath
    }

    val bitmap = MyBitmapUtil.getBitmapFromFile(loadPath, width, width)
    // The save runs on Main because it receives the UI dialog.
    withContext(Dispatchers.Main) {
        SaveImageCoroutine(this@saveImageInBackground, saveDirPath, bitmap, showDialog).run()
    }
}
