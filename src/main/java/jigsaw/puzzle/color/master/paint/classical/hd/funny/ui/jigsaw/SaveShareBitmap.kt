/*
 * Writes a bitmap to share.png in the app's Pictures storage directory and turns that file into a
 * Uri other apps can read. It then opens the share sheet on the main thread. Every call overwrites
 * the same file.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils
import java.io.File
import java.io.FileOutputStream

suspend fun saveShareBitmap(activity: Activity, resource: Bitmap, showDialog: LoadingDialog?) {
    val filed = "${StorageUtils.getDirPath(activity, Environment.DIRECTORY_PICTURES)}/share.png"
    val file = File(filed)
    val outputStream = FileOutputStream(file)
    resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    outputStream.close()
    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            activity,
            activity.packageName + ".fileprovider",
            file
        )
    } else {
        Uri.fromFile(file)
    }
    withContext(Dispatchers.Main) {
        shareImageUri(showDialog, activity, uri)
    }
}
