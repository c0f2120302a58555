package common

import android.app.Application

/** Holds the Application from attachBaseContext on, for code that has no Context at hand. */
object AppContextHolder {
    lateinit var app: Application
}
