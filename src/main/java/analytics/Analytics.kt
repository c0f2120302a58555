package analytics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics (also read as tracking.Analytics): Firebase Analytics for the app's user, set up
 * by the SDK startup. Until then events are dropped.
 */
class Analytics {
    var userId: String = ""
    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    fun initialize(app: Application, userId: String) {
        this.userId = userId
        firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        firebaseAnalytics.setUserId(userId)
    }

    fun isEnabled(): Boolean = ::firebaseAnalytics.isInitialized

    companion object {
        @get:JvmName("instanceValue")
        val instance: Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Analytics() }

        fun getInstance(): Analytics = instance
    }
}
