/*
 * Holds the string constants shared by the push classes: log tag, channel id and extra keys.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.push;

public class NotificationConf {
    /**
     * Prefix of the ".local.inComplete" action that NotifyManager dispatches on.
     */
    public static final String ACTION_FCM_NOTIFICATION_LOCAL = "jigsaw.action.fcm.notification.local";
    public static final String NOTIFICATION_TEST = "notification_test";
// 通知渠道 id
    public static final String PBN_CHANNEL_ID = "jigsaw_notification";
    public static final String KEY_INTENT_IMG_URL = "imgUrl";
    public static final String COLOR_ID = "color_id";
    public static final String IMG_THUMB = "img_thumb";

}
