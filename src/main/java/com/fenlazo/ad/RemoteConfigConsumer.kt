/*
 * Receives an ADData already fetched from the server and sets its tag as an analytics user
 * property. It reports the request with isNew 1 and applies the config through
 * AdManager.applyConfig.
 */
package com.fenlazo.ad

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.util.Log
import com.fenlazo.ad.bean.ADData
import io.reactivex.rxjava3.functions.Consumer
import logging.LogUtil

class RemoteConfigConsumer<T : Any>(
    private val manager: AdManager,
    private val context: Context,
    private val mediationEnabled: Boolean,
    private val debugMode: Boolean
) : Consumer<T> {
    override fun accept(t: T) {
        // The item must be an ADData; anything else fails this cast with a ClassCastException
        // before any later step runs.
        val config = t as ADData
        LogUtil.log(Log.VERBOSE, "SDK-AD", "请求服务器广告配置成功")
        val tag = config.tag
        if (!tag.isNullOrEmpty() && Analytics.getInstance().isEnabled()) {
            Analytics.getInstance().firebaseAnalytics.setUserProperty("adSdkTags", tag)
        }
        AdManager.reportRequestSuccess(manager, 1)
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
