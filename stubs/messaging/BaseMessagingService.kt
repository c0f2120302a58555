// Stand-in for Firebase Messaging's FirebaseMessagingService (the service base the push service
// extends): no messaging backend here; a message reaches onMessageReceived only when code hands
// one over, and no token is ever issued.
package messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.firebase.messaging.RemoteMessage

abstract class BaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onDeletedMessages() {}

    open fun onNewToken(token: String) {}

    /** Shows a received message; the service decides the notification's style. */
    abstract fun generateNotification(
        notifyId: String,
        imageUrl: String?,
        title: String, content: String, largeIcon: String?,
        bigText: String?
    )
}
