package common

/** The app's manager singleton; App creates it at start. */
class AppManager {
    companion object {
        @Volatile
        var instance: AppManager? = null
    }
}
