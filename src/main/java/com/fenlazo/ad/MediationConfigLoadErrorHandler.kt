/*
 * Handles a failed mediation config request by restoring the config saved in AdStorage, or by
 * loading the bundled asset config when nothing is stored or the stored data fails. accept reads
 * the stored "mediationConfig" JSON and refreshes the manager's channelUnits and placementGroups
 * maps. When mediation is enabled, it then initialises each mediation, reports success and posts a
 * sticky AdSdkInitEvent. loadLocalConfig reads the asset in an Rx chain and passes the text to
 * LocalConfigConsumer with the same flags this handler received.
 */
package com.fenlazo.ad

import adsdk.AdSdkInitEvent
import android.app.Activity
import android.content.Context
import com.fenlazo.ad.bean.ADData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import com.fenlazo.ad.bean.BaseGroup
import logging.LogUtil
import org.greenrobot.eventbus.EventBus
import app.ads.analytics.AdStorage
import analytics.Analytics

/**
 * Implements Consumer<Throwable> so it can serve as an RxJava error callback; the constructor
 * flags are passed unchanged to LocalConfigConsumer on fallback.
 */
internal class MediationConfigLoadErrorHandler(
    private val configManager: AdManager,
    private val context: Context,
    private val mediationEnabled: Boolean,
    private val loadOnStart: Boolean
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtil.log(2, "SDK-AD", " Thread = ${Thread.currentThread().name} -->request error $e")
        // Falls back to the stored config first, otherwise to the bundled asset config
        val jsonString = AdStorage.instance.getString("mediationConfig")
        // An empty stored string counts as no stored config and goes straight to the asset
        // fallback.
        if (jsonString.isNotEmpty()) {
            LogUtil.log(2, "SDK-AD", "load sp")
            val isActivity = context is Activity
            // A parse or init failure falls back to the bundled asset config instead of reporting
            // a success on a partial restore.
            try {
                val adData: ADData = Gson().fromJson(jsonString, ADData::class.java)
                val adSdkTags: String? = adData.tag
                // The tag becomes a user property only when it is non-empty and analytics is
                // enabled; otherwise the property is left as it was.
                if (!adSdkTags.isNullOrEmpty() && Analytics.getInstance().isEnabled()) {
                    Analytics.getInstance().firebaseAnalytics.setUserProperty("adSdkTags", adSdkTags)
                }
                val channelUnits = AdStorage.instance.getString("mediationAdUnitIdList")
                if (channelUnits.isNotEmpty()) {
                    val hashMap: HashMap<String, HashMap<String, ArrayList<String>>> = Gson().fromJson(channelUnits, ChannelUnitsTypeToken().type)
                    // Clearing before putAll keeps entries missing from the stored JSON from
                    // surviving; an empty stored string skips this block, so the current map stays
                    // untouched.
                    configManager.channelUnits.clear()
                    configManager.channelUnits.putAll(hashMap)
                }
                val placementGroups = AdStorage.instance.getString("placementAdUnitIdList")
                if (placementGroups.isNotEmpty()) {
                    val hashMap: HashMap<String, BaseGroup> = Gson().fromJson(placementGroups, object : TypeToken<HashMap<String, BaseGroup>>() {}.type)
                    configManager.placementGroups.clear()
                    configManager.placementGroups.putAll(hashMap)
                }
                // initMediation runs once per mediation entry, in list order; the loop is skipped
                // entirely when mediationEnabled is false.
                if (mediationEnabled && adData.mediations.isNotEmpty()) {
                    for (mediation in adData.mediations) {
                        configManager.initMediation(context, mediation, isActivity)
                    }
                }
            } catch (e: Exception) {
                // Any exception from parsing, restoring or initialising ends up here, and the maps
                // above may already have been replaced by then; returning skips the success report
                // and the event.
                LogUtil.log(2, "SDK-AD", "stored config error $e")
                loadLocalConfig()
                return
            }
            // Reported as a success with 0 once the stored config parsed.
            AdManager.reportRequestSuccess(configManager, 0)
            // Posted sticky so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(AdSdkInitEvent())
        } else {
            LogUtil.log(2, "SDK-AD", "load local config")
            val isActivity = context is Activity
            loadLocalConfig()
        }
    }

    private fun loadLocalConfig() {
        // Errors in this chain go to RxJava's global error handler, not back to this handler, so a
        // broken asset cannot retrigger accept.
        Flowable
            .just("config/localAdConfig.json")
            .map(AssetTextReader<String, String>(context))
            .subscribe(
                LocalConfigConsumer(configManager, context, mediationEnabled, loadOnStart),
                Functions.ERROR_CONSUMER
            )
    }
}
