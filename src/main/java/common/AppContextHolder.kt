package common

import android.app.Application
import android.content.Context

/** Holds the Application from attachBaseContext on, for code that has no Context at hand. */
object AppContextHolder {
    lateinit var app: Application

    /** The application context; Java callers read it through getContext(). */
    @JvmStatic
    val context: Context
        get() = app.applicationContext ?: app
}
