/*
 * Provides the shared machinery for the app's local notifications, with subclasses supplying the
 * on/off check, intents, title, text and picture. scheduleAlarm checks addNotification first, then
 * registers an AlarmManager broadcast built from getIntent and tagged with the request code. When
 * that broadcast is handled, showNotification makes sure the channel exists on Android 8 and
 * later, fills a builder through diyBigPicNotification, replaces any notification with the same id
 * and reports the show event. The channel must exist before notify is called.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.push;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.Calendar;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil;

/**
 * 本地通知基类：创建通知渠道、设置通知样式并通过闹钟定时发送广播。
 */

public abstract class LocalNotification {
    protected static final String TAG = "LocalNotification";

    /**
     * Gate checked first by scheduleAlarm; when it returns false no alarm is registered.
     */
    public abstract boolean addNotification(Context context);//是否通知标志

    //pendingIntent设置
    public abstract PendingIntent getPendingIntent(Context context, Object param);
    //设置闹钟时间
    public abstract void scheduleAlarmDef(Context context);

    /**
     * Broadcast intent fired by the alarm; scheduleAlarm adds the request code, and its
     * notify_type extra is what NotifyReceiver reads as the action.
     */
    public abstract Intent getIntent(Context context);

    public abstract String getContent(Context context, Bundle data);

    /**
     * May return null; showNotification then logs width 0 and passes null as both the large icon
     * and the big picture.
     */
    @Nullable
    public abstract Bitmap getPic(Context context, Bundle data);

    public abstract String getTitle(Context context);

    protected static final String ACTION_RECEIVER_NOTIFY = "android.media.action.DISPLAY_NEPTUNE_JIGSAW_NOTIFICATION";
    protected static final String CATEGORY_DEFAULT = "android.intent.category.DEFAULT";

    public static final String ACTION = "action";
    public static final String EXTRA_KEY_NOTIFY_TYPE = "notify_type";
    public static final String NOTIFY_REQUEST_CODE = "notify_request_code";

    /**
     * NOTIFY_* values are ids for posted notifications, and REQUEST_* values are PendingIntent
     * request codes; alarms are told apart by request code, so two schedules with the same code
     * and an equal intent replace each other.
     */
    protected static final int NOTIFY_DAILY_ID = 1002;
    protected static final int NOTIFY_RECALL_ID = 1003;
    protected static final int NOTIFY_CHALLENGE_ID = 1004;
    protected static final int NOTIFY_INCOMPLETE_ID = 1005;
    protected static final int REQUEST_DAILY_ID = 1;
    protected static final int REQUEST_INCOMPLETE_ID = 2;

    public abstract String getNotifyType(int notifyId);

    public enum Priority {
        HIGH(1), NORMAL(2);
        public final int value;
        Priority(int value) {
            this.value = value;
        }
    }

    //创建通知渠道
    @TargetApi(Build.VERSION_CODES.O)
    public static String createNotificationChannel(Context context, String channelId) {
        CharSequence channelName = context.getResources().getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;//设置重要程度，会影响系统通知行为和通知是否显示
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.setLightColor(context.getColor(R.color.black));// 设置指示灯颜色
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);// 设置锁屏可见性
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationManager == null){
            Log.e(NotificationConf.NOTIFICATION_TEST, "[qzn][notify] createNotificationChannel failure for NotificationManager is null!");
            return null;
        }
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    public static void diyNotification(PendingIntent resultPendingIntent, NotificationCompat.Builder builder, Bitmap bitmap, String title, String content){
        builder.setTicker("");
        builder.setContentText(content);//推送消息的文本

        final NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(content);
        builder.setStyle(bigText);

        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(R.mipmap.ic_launcher);//设置右下方小图标
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);// 点击后自动取消通知
    }

    /**
     * The same bitmap serves as the large icon in the collapsed view and as the picture when
     * expanded.
     */
    public static void diyBigPicNotification(PendingIntent resultPendingIntent, NotificationCompat.Builder builder, Bitmap bitmap, String title, String content){
        builder.setTicker("");
        builder.setContentTitle(title);
        builder.setContentText(content);//推送消息的文本
        builder.setSmallIcon(R.mipmap.ic_launcher);//设置右下方小图标
        builder.setLargeIcon(bitmap);

        final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);

        builder.setStyle(bigPictureStyle);

        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);// 点击后自动取消通知
    }

    /**
     * 设置一次性闹钟
     * @param context context
     * @param calendar  闹钟时间
     * @param requestCode  请求码
     */
    public void scheduleAlarm(Context context, Calendar calendar, int requestCode){
        scheduleAlarm(context, calendar, requestCode, false);
    }

    /**
     * 构建并显示大图通知
     *
     * @param context
     * @param data 通知数据
     * @param notifyType 通知 id
     * @param pIntentParam 传给 getPendingIntent 的参数
     */
    public void showNotification(Context context, Bundle data, int notifyType, Object pIntentParam) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager == null){
            Log.e(NotificationConf.NOTIFICATION_TEST, "[qzn][notify] Can't show showNotification for NotificationManager is null");
            return;
        }
        // Android 8 and later drop notifications posted to a channel that does not exist, so the
        // channel is created on every call; below that version the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(NotificationConf.NOTIFICATION_TEST, "[qzn][notify] createNotificationChannel for >=Android 8");
            createNotificationChannel(context.getApplicationContext(), NotificationConf.PBN_CHANNEL_ID);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationConf.PBN_CHANNEL_ID);

        long ms = System.currentTimeMillis();
        Bitmap bitmap = getPic(context, data);
        Log.d("notificationBitmap", "ms:" + (System.currentTimeMillis() - ms) + " , width: " + (bitmap != null ? bitmap.getWidth() : 0));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        PendingIntent pendingIntent = getPendingIntent(context, pIntentParam);
        String title = getTitle(context);
        String content = getContent(context, data);

        diyBigPicNotification(pendingIntent, builder, bitmap, title, content);

        try{
            // Cancelling the same id first removes an earlier notification of this type instead of
            // updating it in place. The show event is reported only if both calls succeed, since
            // an exception skips it.
            notificationManager.cancel(notifyType);
            notificationManager.notify(notifyType, builder.build());
            DataReportUtil.Companion.getInstance().reportPushShowEvent();
        }catch (Exception e){
            e.printStackTrace();
            Log.e(NotificationConf.NOTIFICATION_TEST, "qzn error: " + e.getMessage());
        }
    }

    /**
     * Registers a broadcast alarm for calendar's time, refiring daily when repeat is true. Returns
     * silently when addNotification is false or no AlarmManager exists.
     */
    public void scheduleAlarm(Context context, Calendar calendar, int requestCode, boolean repeat) {
        if (!addNotification(context)){
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(am == null){
            return;
        }
        Intent intent = getIntent(context);
        intent.putExtra(LocalNotification.NOTIFY_REQUEST_CODE, requestCode);

        // FLAG_UPDATE_CURRENT lets a reschedule with the same request code replace the extras of
        // the existing PendingIntent; FLAG_IMMUTABLE is added from Android 6 because apps
        // targeting Android 12 must declare a mutability flag.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, flag);
        // A time already in the past makes the alarm fire right away: for example, scheduling
        // 20:00 at 21:00 triggers at once unless calendar was moved to the next day.
        long mills = calendar.getTimeInMillis();
        Log.d(NotificationConf.NOTIFICATION_TEST,"[qzn][notify] " + getClass().getSimpleName() + " will start at: " + ", action: " + intent.getStringExtra(EXTRA_KEY_NOTIFY_TYPE));
        try{
            // The interval is 24 × 60 × 60 × 1000 = 86,400,000 ms; from Android 4.4 both
            // setRepeating and set are inexact, so delivery may be deferred.
            if (repeat){
                // 每 24 小时重复一次
                am.setRepeating(AlarmManager.RTC_WAKEUP, mills,
                        24 * 60 * 60 * 1000L, alarmIntent);
            }else{
                am.set(AlarmManager.RTC_WAKEUP, mills, alarmIntent);
            }
        } catch (Exception e){
            Log.w(NotificationConf.NOTIFICATION_TEST, "[qzn][notify] alarmManager error!" + e.toString());
            e.printStackTrace();
        }
    }
}
