package common

/** The app-wide manager App creates once in onCreate (main process only). */
class AppManager {
    companion object {
        @Volatile
        var instance: AppManager? = null
    }
}
