package analytics

import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: Firebase Analytics for the user set in initialize. Events and user
 * properties are sent only once it is ready.
 */
class Analytics private constructor() {

    var userId: String = ""

    private var analytics: FirebaseAnalytics? = null

    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics!!

    fun initialize(app: Application, userId: String) {
        this.userId = userId
        val firebase = FirebaseAnalytics.getInstance(app)
        firebase.setUserId(userId)
        analytics = firebase
    }

    fun isReady(): Boolean = analytics != null

    fun isEnabled(): Boolean = isReady()

    fun getAnalytics(): FirebaseAnalytics = firebaseAnalytics

    fun getLogger(): FirebaseAnalytics = firebaseAnalytics

    companion object {
        @get:JvmName("instance")
        val instance: Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Analytics() }

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
