/*
 * Builds an ACTION_SEND intent for a single image Uri, with read and write grants and the app name
 * as title and text. It starts the intent through a chooser with request code 100.
 * startActivityForResultSafely logs the call and does nothing when the intent is null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.safedk.android.utils.Logger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

fun shareImageUri(showDialog: LoadingDialog?, activity: Activity, uri: Uri) {
    // The loading dialog is dismissed first, so it closes even when no app can handle the share.
    showDialog?.dismiss()
    val shareIntent = ShareCompat.IntentBuilder(activity)
        .setType("image/*")
        .setChooserTitle(activity.getString(R.string.app_name))
        .addStream(uri)
        .intent
    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
    if (shareIntent.resolveActivity(activity.packageManager) != null) {
        // The flag is set only when a share target exists, just before the chooser opens.
        App.isSkipForegroundAd = true
        activity.startActivityForResultSafely(Intent.createChooser(shareIntent, "share"), 100)
    }
}

// 记录调用日志后,在 intent 不为空时启动 Activity
fun Activity.startActivityForResultSafely(intent: Intent?, requestCode: Int) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
    if (intent == null) {
        return
    }
    startActivityForResult(intent, requestCode)
}
