/*
 * Dismisses the loading dialog and offers a Uri to other apps through a system chooser.
 * ShareCompat builds a send intent, which then gets read and write grants for the Uri, the stream
 * extra and the app name as text. The chooser is launched for a result only when some activity
 * resolves the intent.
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

suspend fun shareOriginPicIntent(
    showDialog: LoadingDialog?,
    activity: Activity,
    uri: Uri
) {
    showDialog?.dismiss()

    val builder = ShareCompat.IntentBuilder(activity)
    builder.setType("image/*")
    builder.setChooserTitle(activity.getString(R.string.app_name))
    builder.addStream(uri)
    val intent = builder.intent
    // The grants let the receiving app open the Uri without holding its own permission.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.putExtra(
        Intent.EXTRA_TEXT,
        activity.getString(R.string.app_name)
    )
    // When nothing resolves, no chooser appears, but the dialog is already gone.
    if (intent.resolveActivity(activity.packageManager) != null) {
        // Set only on the path that actually opens the chooser.
        App.isSkipForegroundAd = true
        startActivityForResultIfPresent(activity, Intent.createChooser(intent, "share"), 100)
    }
}

// Logs the call and starts the activity only when an intent is given.
fun startActivityForResultIfPresent(activity: Activity, intent: Intent?, requestCode: Int) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
    // Returns after the log line, so the call is logged even when nothing starts.
    if (intent == null) return
    activity.startActivityForResult(intent, requestCode)
}
