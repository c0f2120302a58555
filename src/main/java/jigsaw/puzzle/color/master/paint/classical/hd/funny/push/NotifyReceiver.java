/*
 * Receives the alarm broadcast and forwards its notify_type extra as the action, together with all
 * extras, to NotifyManager.scheduleNotify.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 推送广播接收器，将收到的闹钟广播交给 NotifyManager 处理
 */

public class NotifyReceiver extends BroadcastReceiver {

    protected static final String TAG = "NotifyReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e(NotificationConf.NOTIFICATION_TEST, "[pmr][notify] NotifyReceiver onReceive..................");
        // Same key as LocalNotification.EXTRA_KEY_NOTIFY_TYPE; the value is null when the sending
        // intent lacks it.
        String action = intent.getStringExtra("notify_type");
        Log.e(NotificationConf.NOTIFICATION_TEST, "[qzn][notify] receive broadcast:" + action + ",app background: "
         );

        NotifyManager.scheduleNotify(context, intent.getExtras(), action);
    }
}
