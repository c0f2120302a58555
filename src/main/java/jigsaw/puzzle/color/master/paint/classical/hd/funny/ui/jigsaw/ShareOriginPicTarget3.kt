/*
 * A Glide target that takes the loaded picture, saves it as a PNG in the activity's external
 * Pictures folder and opens a share chooser for it. If the load fails, it dismisses the loading
 * dialog and shows a toast. On success, the file is written in an IO coroutine, and the dialog,
 * the intent and the chooser are handled back on the main thread. The coroutine runs in
 * firstFinishedActivity's lifecycle scope, so destroying that activity cancels it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import java.io.File
import java.io.FileOutputStream
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * size is passed as both width and height, so Glide delivers a bitmap fitted to a size x size
 * square. showDialog may be null when no loading dialog is shown.
 */
class ShareOriginPicTarget3(
    size: Int,
    private val firstFinishedActivity: FirstFinishedActivity3,
    private val activity: Activity,
    private val showDialog: LoadingDialog?
) :
    SimpleTarget<Bitmap>(size, size) {
    /**
     * onResourceReady is not called for a failed load, so the dialog has to be dismissed here.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        showDialog?.dismiss()
        ToastUtils.showShort(activity.getString(R.string.failed))
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Writing the file runs on IO; the job is bound to the activity's lifecycle scope.
        firstFinishedActivity.lifecycleScope.launch(Dispatchers.IO) {
            val storagePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // Fixed file name, so each share overwrites the previous image.
            val f = File(storagePath.toString() + "/share.png")
            val fOut = FileOutputStream(f)
            // PNG is lossless, so the quality value of 100 has no effect.
            resource.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.close()

            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activity, activity.packageName + ".fileprovider",
                    f
                )
            } else {
                Uri.fromFile(f)
            }


            // Dismissing the dialog and starting an activity are UI work and must run on the main
            // thread.
            withContext(Dispatchers.Main) {
                showDialog?.dismiss()
                val intent = ShareCompat.IntentBuilder(activity)
                    .setType("image/*")
                    .setChooserTitle(activity.getString(R.string.app_name))
                    .addStream(uri)
                    .intent
                // Lets the receiving app open the content URI.
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )

                // The action is set to ACTION_SEND and the stream is put again as an explicit
                // extra, along with the app name as share text.
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
                // Starts only if some app handles the intent; the dialog is dismissed either way.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    // The flag is set just before the app leaves for the chooser.
                    App.isSkipForegroundAd = true
                    // The activity's onActivityResult receives request code 100 when the chooser
                    // returns.
                    activity.startActivityForResult(Intent.createChooser(intent, "share"), 100)
                }
            }
        }
    }

}
