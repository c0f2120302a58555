/*
 * Application subclass that publishes itself and its base context for app-wide access and holds
 * the shared user id, debug flag and SVG path.
 */
package com.fenlazo

import android.app.Application
import android.content.Context

import common.AppContextHolder

open class BidderApplication : Application() {

    companion object {
        lateinit var instance: BidderApplication
        lateinit var mUserId: String

        /** Debug build: SDKs start in their sandbox/test modes. */
        var isDebug = false

        // SVG 路径
        var svgPath: String = ""

        /**
         * Throws if read before BaseStartup assigns mUserId, because mUserId is lateinit.
         */
        val userId: String
            get() {
                return mUserId
            }
    }

    init {
        instance = this
    }

    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        AppContextHolder.app = this
    }

    override fun onCreate() {
        super.onCreate()
    }
}
