package com.fenlazo

import android.content.Context
import android.text.TextUtils

import com.rousetime.android_startup.AndroidStartup

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils

import java.util.UUID

/**
 * base startup
 */
class BaseStartup : AndroidStartup<String>() {
    /**
     * The user id must exist before anything that depends on this startup runs.
     */
    override fun create(context: Context): String {
        createUserId()
        BidderApplication.svgPath = StorageUtils.getDirPath(context, "svg2")
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

    /**
     * The uuid is generated once and persisted. On that first run the current time is also stored
     * as the install time.
     */
    private fun createUserId() {
        val uuid = AppPreferences.instance.getString("uuid")
        if (TextUtils.isEmpty(uuid)) {
            BidderApplication.mUserId = UUID.randomUUID().toString()
            AppPreferences.instance.putString("uuid", BidderApplication.userId)

            AppPreferences.instance.getStorage().encode("user_installed_time", System.currentTimeMillis())
        } else {
            BidderApplication.mUserId = uuid
        }

        val installedTime = AppPreferences.instance.getStorage().decodeLong("user_installed_time", 0L)
        val firstOpenTime = AppPreferences.instance.getStorage().decodeLong("first_open_time", 0L)
        // If first open time is set and the install time is missing or later than it,
        // firstOpenTime is stored as the install time. For example, install 500 and first open 300 writes
        // 300.
        if (firstOpenTime > 0) {
            if (installedTime > 0 && firstOpenTime >= installedTime) {
                // install time is correct, use local install time
            }else {
                AppPreferences.instance.getStorage().encode("user_installed_time", firstOpenTime)
            }
        }
    }

}
