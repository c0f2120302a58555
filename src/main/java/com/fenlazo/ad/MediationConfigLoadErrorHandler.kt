package com.fenlazo.ad

import android.app.Activity
import android.content.Context
import com.fenlazo.ad.bean.ADData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import logging.LogUtil
import app.ads.analytics.AdStorage
import tracking.Analytics
import kotlin.jvm.internal.k0_2

/**
 * Error path for the mediation config request: restores the last stored config if one exists,
 * otherwise reads the bundled asset config.
 */
internal class MediationConfigLoadErrorHandler<T>(
    private val configManager: AdManager,
    private val context: Context,
    private val mediationEnabled: Boolean,
    private val loadOnStart: Boolean
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.log(2, "SDK-AD", " Thread = ${Thread.currentThread().name} -->request error $e")
        // Falls back to the stored config first, otherwise to the bundled asset config
        val jsonString = AdStorage.getInstance().getStoredString("mediationConfig")
        if (jsonString.isNotEmpty()) {
            LogUtil.log(2, "SDK-AD", "load sp")
            val isActivity = context is Activity
            // Any parse or init failure is swallowed here, so the success report below still runs
            // on a partial restore.
            try {
                val adData: ADData = Gson().fromJson(jsonString, ADData::class.java)
                val adSdkTags: String? = adData.tag
                if (!adSdkTags.isNullOrEmpty() && Analytics.getInstance().isEnabled()) {
                    Analytics.getInstance().getAnalytics().setUserProperty("adSdkTags", adSdkTags)
                }
                val channelUnits = AdStorage.getInstance().getStoredString("mediationAdUnitIdList")
                if (channelUnits.isNotEmpty()) {
                    val hashMap: HashMap<String, String> = Gson().fromJson(channelUnits, object : TypeToken<HashMap<String?, String?>?>() {}.type)
                    // Clearing before putAll makes the stored map replace the current units
                    // instead of merging; an empty stored string leaves them untouched.
                    configManager.channelUnits.clear()
                    configManager.channelUnits.putAll(hashMap)
                }
                val placementGroups = AdStorage.getInstance().getStoredString("placementAdUnitIdList")
                if (placementGroups.isNotEmpty()) {
                    val hashMap: HashMap<String, String> = Gson().fromJson(placementGroups, object : TypeToken<HashMap<String?, String?>?>() {}.type)
                    configManager.placementGroups.clear()
                    configManager.placementGroups.putAll(hashMap)
                }
                // Stored mediations are initialised only when mediationEnabled is set.
                if (mediationEnabled && adData.mediations.isNotEmpty()) {
                    for (mediation in adData.mediations) {
                        configManager.initMediation(context, mediation, isActivity)
                    }
                }
            } catch (ignored: Exception) {
            }
            // Reported as a success with 0 whether or not the stored config parsed.
            AdManager.reportRequestSuccess(configManager, 0)
        } else {
            LogUtil.log(2, "SDK-AD", "load local config")
            val isActivity = context is Activity
            // loadOnStart is used only on this asset path, passed on to LocalConfigConsumer.
            Flowable
                .just("config/localAdConfig.json")
                .map(AssetTextReader(context))
                .subscribe(
                    LocalConfigConsumer(configManager, context, mediationEnabled, loadOnStart),
                    k0_2.h
                )
        }
    }
}
