/*
 * One entry point builds and posts each notification. It makes sure the channel exists on Android
 * O and later, and picks a broadcast or an activity PendingIntent from the intent's component. It
 * then applies the style and any optional icon and colour.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.push.NotificationConf

/**
 * Posts a push notification. A big image is shown expanded, else a long text; a tap sends the
 * intent to its receiver or opens its activity.
 */
object NotificationHelper {

    fun show(
        context: Context,
        title: String,
        content: String,
        intent: Intent,
        bigImage: Bitmap? = null,
        largeIcon: Bitmap? = null,
        bigText: String? = null,
        color: Int? = null
    ) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        // Creating a channel that already exists does not add a second one, so this runs safely on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    NotificationConf.PBN_CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // The current time in milliseconds, cut to Int, serves as both the notification id and the
        // request code. Calls made in different milliseconds therefore post separate
        // notifications, each with its own PendingIntent.
        val id = System.currentTimeMillis().toInt()
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // With no component, or a class that cannot be loaded, the intent falls through to the
        // activity path.
        val target = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        val pendingIntent = if (target != null && BroadcastReceiver::class.java.isAssignableFrom(target)) {
            PendingIntent.getBroadcast(context, id, intent, flags)
        } else {
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getActivity(context, id, intent, flags)
        }
        val builder = NotificationCompat.Builder(context, NotificationConf.PBN_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
        when {
            bigImage != null -> builder.setLargeIcon(bigImage)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigImage))
            bigText != null -> builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
        }
        // Applied after the style, so a given largeIcon replaces the big image as the collapsed
        // icon.
        if (largeIcon != null) builder.setLargeIcon(largeIcon)
        if (color != null) builder.setColor(color)
        manager.notify(id, builder.build())
    }
}
