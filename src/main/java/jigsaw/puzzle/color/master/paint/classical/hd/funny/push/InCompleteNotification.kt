/*
 * Schedules and shows a local reminder about an unfinished picture. scheduleAlarmDef stores the
 * picture id and reads the image path from shared preferences, picks a trigger time, and hands it
 * to the base scheduler. showNotification allows at most one reminder per calendar day by
 * comparing a stored timestamp with today's bounds. getIntent builds the broadcast sent to
 * NotifyReceiver, and getPendingIntent builds the tap target that opens SplashActivity with the
 * stored picture id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log

import java.io.File
import java.util.Calendar
import java.util.Random

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.splash.SplashActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.BitmapUtil

class InCompleteNotification : LocalNotification() {

    /**
     * Image path copied into the alarm intent by getIntent; it stays null until the two-argument
     * scheduleAlarmDef runs.
     */
    private var mImageUrl: String? = null
    override fun addNotification(c: Context): Boolean {
        return true
    }

    fun scheduleAlarmDef(context: Context, imgId: String) {
        // The id is saved first so getPendingIntent can read it back when the notification is
        // built.
        AppSpUtil.getIntance().putString(INCOMPLETE_IMG_ID, imgId)
        mImageUrl = AppSpUtil.getIntance().getString("imgUrl", "")
        scheduleAlarmDef(context)
    }


    /**
     * Forwards to the base scheduler with DELAY_HOUR, passing isDef through unchanged.
     */
    private fun scheduleAlarm(context: Context?, calendar: Calendar?, isDef: Boolean) {
        scheduleAlarm(context, calendar, DELAY_HOUR, isDef)
    }

    override fun scheduleAlarmDef(c: Context) {
        var calendar = Calendar.getInstance()
        // Starts from today at 20:00:00, the latest hour the code aims for.
        calendar[Calendar.HOUR_OF_DAY] = START_HOUR_NIGHT_MAX
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val nw = Calendar.getInstance()
        when {
            // Already past 20:00, for example at 21:15, the reminder moves to 10:00:00 tomorrow.
            nw.after(calendar) -> {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, START_HOUR_MORNING_MIN)
            }
            else -> {
                // Adds two hours to the current hour: at 19:10 the hour becomes 21, which is above
                // 20, so the reminder moves to 10:00 tomorrow.
                val hour = nw.get(Calendar.HOUR_OF_DAY) + DELAY_HOUR
                if (hour > START_HOUR_NIGHT_MAX) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    calendar[Calendar.HOUR_OF_DAY] = START_HOUR_MORNING_MIN
                } else {
                    nw[Calendar.HOUR_OF_DAY] = hour
                    // calendar now refers to nw, so the current minutes and seconds carry over:
                    // 14:35 gives 16:35, and 18:30 gives 20:30 because only the hour is compared.
                    calendar = nw
                }
            }
        }

        scheduleAlarm(c, calendar, false)
    }

    fun cancel() {
        // AlarmManager cancels any alarm whose PendingIntent matches the one built here;
        // App.instance must be set, or the !! throws.
        val am = (App.instance?.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        am.cancel(getPendingIntent(App.instance!!, null))
    }

    fun showNotification(context: Context, bundle: Bundle) {
        var isNotShowToday = false
        val lastShowTime =
                AppSpUtil.getIntance().getLong(SP_INCOMPLETE_PUSH_TIME, -1)
        // A value of -1 means the reminder was never shown, so it is shown unconditionally.
        if (lastShowTime != -1L) {
            var todayStartCalendar = Calendar.getInstance()
            todayStartCalendar[Calendar.HOUR_OF_DAY] = 0
            todayStartCalendar[Calendar.SECOND] = 0
            todayStartCalendar[Calendar.MINUTE] = 0
            todayStartCalendar[Calendar.MILLISECOND] = 0
            val todayStartTime = todayStartCalendar.timeInMillis
            // one day in milliseconds after the start of today
            val todayEndTime = todayStartCalendar.timeInMillis + 86400000L
            // Today is the half-open range from midnight to midnight plus 24 hours: a show at
            // 09:00 today blocks another at 18:00, but one at 23:00 yesterday does not.
            isNotShowToday = (lastShowTime >= todayStartTime && lastShowTime < todayEndTime)
            if (!isNotShowToday) {
                showNotification(context, bundle, 1005, null)
                AppSpUtil.getIntance().putLong(SP_INCOMPLETE_PUSH_TIME, System.currentTimeMillis())
            }
        } else {
            showNotification(context, bundle, 1005, null)
            AppSpUtil.getIntance().putLong(SP_INCOMPLETE_PUSH_TIME, System.currentTimeMillis())
        }

        Log.d("mIncompleteNotification", "showNotification $isNotShowToday")
    }

    override fun getTitle(context: Context): String {
        return context.resources.getString(R.string.app_name)
    }

    override fun getContent(context: Context, bundle: Bundle?): String {
        val resources = context.resources
        val resId = intArrayOf(R.string.push_in_complete_1, R.string.push_in_complete_2)
        // Yields 0 or 1; the extra modulo steps leave the index unchanged.
        val random = Random().nextInt(2) % 2
        return resources.getString(resId[random % resId.size])
    }

    override fun getPic(context: Context, bundle: Bundle?): Bitmap? {
        if (bundle != null) {
            val path = bundle.getString("imgUrl", null)
            if (path != null) {
                val file = File(path)
                return if (file.exists()) {
                    val options = BitmapFactory.Options()
                    // Decodes at a quarter of the width and height in RGB_565 to keep the
                    // notification bitmap small.
                    options.inSampleSize = 4
                    options.inScaled = true
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    BitmapUtil.decodeFile(path, options)
                } else {
                    BitmapUtil.decodeResource(context.resources, R.drawable.ic_launcher)
                }
            }
        }
        // Reached when there is no bundle or no imgUrl path.
        return BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
    }

    override fun getIntent(c: Context): Intent {
        // The custom action is delivered only to NotifyReceiver because setClass makes the intent
        // explicit.
        val intent = Intent("android.media.action.DISPLAY_NEPTUNE_JIGSAW_NOTIFICATION")
        intent.addCategory("android.intent.category.DEFAULT")
        intent.putExtra("notify_type", ACTION_FCM_NOTIFICATION_LOCAL_INCOMPLETE)
        if (mImageUrl != null) {
            intent.putExtra("imgUrl", mImageUrl)
        }

        Log.d("mIncompleteNotification", "get intent   url $mImageUrl")

        intent.setClass(c.applicationContext, NotifyReceiver::class.java)
        return intent
    }

    /**
     * Request code 2 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its extras on
     * each call, while FLAG_IMMUTABLE stops others from changing them afterwards.
     */
    override fun getPendingIntent(context: Context, extraData: Any?): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        val colorId = AppSpUtil.getIntance().getString(INCOMPLETE_IMG_ID)
        intent.action = "jigsaw.action.fcm.notification.local"
        intent.putExtra("action", "jigsaw.action.fcm.notification.local")
        intent.putExtra("color_id", colorId)
        // getNotifyType ignores its id and always returns "coloring_push".
        intent.putExtra("value", getNotifyType(1005))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
                context, 2, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun getNotifyType(notifyId: Int): String? {
        return "coloring_push"
    }

    companion object {
        const val ACTION_FCM_NOTIFICATION_LOCAL_INCOMPLETE = "jigsaw.action.fcm.notification.local" +
                ".inComplete"
        private const val INCOMPLETE_IMG_ID = "incomplete_img_id"

        private const val START_HOUR_MORNING_MIN = 10
        private const val START_HOUR_NIGHT_MAX = 20

        /**
         * Preference key holding the time in milliseconds of the last shown reminder.
         */
        private const val SP_INCOMPLETE_PUSH_TIME = "inCompletePushTime"

        /**
         * Two hours between now and the next reminder, also passed to the base scheduler.
         */
        private const val DELAY_HOUR = 2
    }
}
