/*
 * Writes a bitmap as a PNG to share.png in the app's Pictures directory, turns that file into a
 * Uri and hands it to the share step on the main thread. The stream is opened before the null
 * check, so a null bitmap still creates or truncates share.png and only closes it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareOriginPicFile(
    activity: Activity,
    resource: Bitmap?,
    showDialog: LoadingDialog?
) {
    val path = StorageUtils.getDirPath(activity, Environment.DIRECTORY_PICTURES)
    // The fixed name means each share overwrites the previous file.
    val file = File("$path/share.png")
    val out = FileOutputStream(file)
    if (resource != null) {
        // use closes the stream even if compress throws.
        out.use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val providerName = "${activity.packageName}.fileprovider"
            FileProvider.getUriForFile(
                activity,
                providerName,
                file
            )
        } else {
            Uri.fromFile(file)
        }
        withContext(Dispatchers.Main) {
            shareOriginPicIntent(showDialog, activity, uri)
        }
    } else {
        out.close()
    }
}
