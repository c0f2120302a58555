// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves:
// a startup task the StartupManager runs once its dependencies have run.
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    /** The work; its result goes back to the manager. */
    abstract fun create(context: Context): T?

    /** true: create runs on the thread that calls start(); false: on a worker thread. */
    abstract fun callCreateOnMainThread(): Boolean

    /** true: StartupManager.await() waits for this startup. */
    abstract fun waitOnMainThread(): Boolean

    /** Class names of the startups that must finish before this one runs. */
    open fun dependenciesByName(): List<String>? = null
}
