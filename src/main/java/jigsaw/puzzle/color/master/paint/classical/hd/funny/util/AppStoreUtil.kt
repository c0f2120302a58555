/*
 * Opens this app's store listing, first in the Play Store app and then, if that fails, through any
 * app that can view an https link.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppStoreUtil {
    /** Opens this app's page in Google Play, or in the browser when Play is missing. */
    fun startGooglePlay(context: Context) {
        val id = context.packageName
        // setPackage limits the market Uri to the Play Store app, so if that app is absent,
        // ActivityNotFoundException triggers the web fallback. NEW_TASK lets a non-activity
        // context start the intent.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
            .setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(web)
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
