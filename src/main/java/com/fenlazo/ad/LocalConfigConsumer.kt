/*
 * Receives the text of the local ad config and parses it with Gson into ADData. It sets the
 * config's tag as an analytics user property and reports the request with isNew 0. It then hands
 * the config to AdManager.applyConfig.
 */
package com.fenlazo.ad

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.util.Log
import com.fenlazo.ad.bean.ADData
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import logging.LogUtil

class LocalConfigConsumer<T : Any>(
    private val manager: AdManager,
    private val context: Context,
    private val mediationEnabled: Boolean,
    private val debugMode: Boolean
) : Consumer<T> {
    override fun accept(t: T) {
        val rawJson = t as String
        // Blank text only logs a warning and returns, so applyConfig never runs and no init event
        // is posted from here.
        if (rawJson.isBlank()) {
            LogUtil.log(Log.WARN, "SDK-AD", "config/localAdConfig.json not found")
            return
        }
        LogUtil.log(Log.VERBOSE, "SDK-AD", "获取本地数据成功 $rawJson")
        val config = Gson().fromJson(rawJson, ADData::class.java)
        val tag = config.tag
        if (!tag.isNullOrEmpty() && Analytics.getInstance().isEnabled()) {
            Analytics.getInstance().firebaseAnalytics.setUserProperty("adSdkTags", tag)
        }
        AdManager.reportRequestSuccess(manager, 0)
        AdManager.applyConfig(
            manager,
            context,
            config,
            mediationEnabled = mediationEnabled,
            debugMode = context is Activity,
            reportOnline = debugMode
        )
    }
}
