/*
 * Turns incoming push data messages into system notifications and hands new push tokens to Adjust.
 * onMessageReceived reads the data map, drops messages without an id or title, and passes the
 * fields to generateNotification. That method builds the tap intent, picks one of three
 * notification layouts (big image, then large icon, then text), and shows it on an RxJava io
 * thread. A show is reported to DataReportUtil with the same id once the notification call
 * returns.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.service

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import common.AppContextHolder
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import jigsaw.puzzle.color.master.paint.classical.hd.funny.receiver.MessageBroadCastReceiver
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.splash.SplashActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import messaging.BaseMessagingService
import notification.NotificationHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class MyFirebaseMessagingService : BaseMessagingService() {
    /**
     * 显示通知 如果image存在则显示大图，
     *
     * @param content 内容
     * @param title   标题
     * @param imageUrl   图片链接
     * @param bigText 长文本
     * @param largeIcon   图标链接
     */
    @SuppressLint("CheckResult")
    override fun generateNotification(
        notifyId: String,
        imageUrl: String?,
        title: String, content: String, largeIcon: String?,
        bigText: String?
    ) {
        val intent: Intent
        // Below Android 12 the tap goes to MessageBroadCastReceiver, and from Android 12 on it
        // goes straight to SplashActivity, since Android 12 blocks activity starts through
        // notification trampolines. Both paths carry the message id as the "id" extra.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            intent = Intent(this, MessageBroadCastReceiver::class.java)
            intent.putExtra("id", notifyId)
        } else {
            intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("id", notifyId)
        }
        // Only one picture is used: a non-blank image wins, so a message with both image and
        // largeIcon shows only the big image.
        if (!imageUrl.isNullOrBlank())//如果图片不为空 显示大图
        {
            // observeOn moves map and subscribe onto an io thread, so the blocking Glide
            // submit().get() download never runs on the calling thread.
            Observable.just(imageUrl).observeOn(Schedulers.io())
                    .map { imgUrl: String ->
                        Glide.with(AppContextHolder.context).asBitmap().load(imgUrl)
                            .submit().get()
                    }
                    .subscribe { bitmap: Bitmap ->
                        NotificationHelper.show(
                            this,
                            title,
                            content,
                            intent,
                            bigImage = bitmap,
                            color = Color.parseColor("#7853E6")
                        )
                        // This is reached only after the bitmap loads, so a failed download shows
                        // nothing and reports nothing.
                        DataReportUtil.getInstance().reportNotificationShow(notifyId)
                    }
        } else if (!largeIcon.isNullOrBlank()) {
            Observable.just(largeIcon).observeOn(Schedulers.io())
                    .map { imgUrl: String ->
                        Glide.with(AppContextHolder.context).asBitmap().load(imgUrl)
                            .submit().get()
                    }
                    .subscribe { bitmap: Bitmap ->
                        NotificationHelper.show(
                            this,
                            title,
                            content,
                            largeIcon = bitmap,
                            intent = intent,
                            color = Color.parseColor("#7853E6")
                        )
                        DataReportUtil.getInstance().reportNotificationShow(notifyId)
                    }

        } else {
            // The emitted empty string is ignored; it only moves the text-only show and report
            // onto the io thread like the other branches.
            Observable.just("").observeOn(Schedulers.io())
                    .subscribe {
                        // bigText is read only when neither picture URL is set, and a blank
                        // bigText falls back to the plain layout without the custom color.
                        if (!bigText.isNullOrBlank())//是长文本
                        {
                            NotificationHelper.show(
                                this, title = title, content = content, intent = intent,
                                bigText = bigText,
                                color = Color.parseColor("#7853E6")
                            )
                        } else {
                            NotificationHelper.show(
                                this,
                                title = title,
                                content = content,
                                intent = intent
                            )
                        }
                        DataReportUtil.getInstance().reportNotificationShow(notifyId)
                    }
        }
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val id = remoteMessage.data["id"]
        val largeIcon = remoteMessage.data["largeIcon"]
        val bigText = remoteMessage.data["bigText"]
        val image = remoteMessage.data["image"]
        val title = remoteMessage.data["title"]
        val content = remoteMessage.data["body"]

        // Both id and title must be non-blank, because the id tags the intent and the show report.
        if (id.isNullOrBlank() || title.isNullOrBlank()) {
            return
        }
        // A missing "body" key becomes empty content instead of dropping the message.
        val body = content ?: ""
        generateNotification(id, image, title, body, largeIcon, bigText)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppContextHolder.context
        // Each refreshed token is passed to Adjust with the application context from
        // AppContextHolder.
        Adjust.setPushToken(token, AppContextHolder.context)
    }
}
