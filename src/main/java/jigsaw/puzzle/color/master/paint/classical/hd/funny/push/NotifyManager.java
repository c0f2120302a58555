/*
 * Turns an alarm broadcast's action into a notification. scheduleNotify matches the action string
 * and, for the incomplete action, builds a fresh InCompleteNotification and shows it with the
 * received extras.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * 本地推送管理
 */

public class NotifyManager {
    protected static final String TAG = "NotifyManager";
    public static final int START_HOUR_NIGHT = 20;
    private static final NotifyManager INSTANCE = new NotifyManager();

    private NotifyManager() {
    }

    public static NotifyManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext){
        notification(appContext.getApplicationContext());
    }

    public static void notification(Context appContext){
    }

    public static void scheduleNotify(Context context, Bundle data, String action){
        Log.e(NotificationConf.NOTIFICATION_TEST, "[qzn][notify] handle scheduleNotify action: " + action);
        // Unrecognised actions are ignored; a null action makes the String switch throw
        // NullPointerException, which NotifyReceiver does not catch.
        switch (action){
            case "jigsaw.action.fcm.notification.local.inComplete":
                InCompleteNotification inCompleteNotification = new InCompleteNotification();
                inCompleteNotification.showNotification(context, data);
                break;
            default:
                break;
        }
    }
}
