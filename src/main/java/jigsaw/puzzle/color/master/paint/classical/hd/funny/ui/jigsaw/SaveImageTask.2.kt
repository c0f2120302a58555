/*
 * Loads the finished puzzle image as a square bitmap and passes it, with the public Pictures
 * directory path and the loading dialog, to saveBitmapAction on the main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.graphics.Bitmap
import android.os.Environment
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MyBitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The single width is used as both bitmap dimensions.
 */
class SaveImageTask(
    private val firstFinishedActivity: FirstFinishedActivity3,
    private val width: Int,
    private val showDialog: LoadingDialog
) {

    suspend fun execute() {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        val bitmap = MyBitmapUtil
            .getBitmapFromFile(
                if (firstFinishedActivity.imgPath.startsWith(firstFinishedActivity.packageName)) {
                    firstFinishedActivity.imgPath
                } else {
                    val imageName =
                        firstFinishedActivity.imgPath.substringAfterLast("/")  //获取图片名称

                    File(App.imgPath, imageName).absolutePath
                }, width, width
            )

        // saveBitmapAction gets the dialog, so it is called on the main thread.
        withContext(Dispatchers.Main) {
            saveBitmapAction(firstFinishedActivity, path, bitmap, showDialog)
        }
    }

}
