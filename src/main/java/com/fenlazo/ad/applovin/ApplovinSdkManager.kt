/*
 * Configures the PubMatic OpenWrap and Amazon DTB bidding libraries, then creates and starts the
 * AppLovin MAX SDK and keeps it in sdk. The banner and interstitial loaders read sdk through
 * SdkSingleton and keep polling until isInitialized is true. For that reason, initialize must be
 * called on that same singleton instance.
 */
package com.fenlazo.ad.applovin

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import common.AppContextHolder
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import logging.LogUtil
import java.net.MalformedURLException
import java.net.URL

class ApplovinSdkManager {
    /**
     * Null until initialize runs. It is assigned before initializeSdk finishes, so it can be
     * non-null but not yet initialized, which is why the loaders check both.
     */
    var sdk: AppLovinSdk? = null

    class SdkSingleton {
        @Synchronized
        fun getInstance(): ApplovinSdkManager {
            if (instance == null) {
                instance = ApplovinSdkManager()
            }
            return instance!!
        }

    }


    /**
     * getApplicationInfo below can throw this if the package is not found.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun initialize(
        context: Context,
        sdkKey: String?,
        initializationAdUnitIds: ArrayList<String>?
    ) {
        val pubMaticAppInfo = POBApplicationInfo()
        // Only a malformed URL is caught. A missing AppContextHolder context throws a
        // RuntimeException out of initialize before any SDK is configured.
        try {
            val appContext = AppContextHolder.context
                ?: throw RuntimeException("base library not init exception")
            val packageName = appContext.packageName
            LogUtil.log(Log.VERBOSE, "SDK-AD", "pubMaticSetting packageName:" + packageName)
            pubMaticAppInfo.storeURL = URL("https://play.google.com/store/apps/details?id=$packageName")
        } catch (e: MalformedURLException) {
        }
        // This runs even when building the URL failed, in which case the info has no store URL.
        OpenWrapSDK.setApplicationInfo(pubMaticAppInfo)

        OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Off)

        val ai: ApplicationInfo = context
            .packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val amazonAppId = ai.metaData.getString("AmazonAppId")
        // If the AmazonAppId meta-data is missing, registration uses an empty id.
        AdRegistration.getInstance(amazonAppId ?: "", context)
        // Tells DTB that its bids are mediated by MAX, which matches the DTB requests made by the
        // banner and interstitial loaders.
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        LogUtil.log(Log.VERBOSE, "SDK-AD", "----max init  $initializationAdUnitIds")
        val settings = AppLovinSdkSettings(context)
        // Test device ids are applied only to debuggable builds.
        if ((ai.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            settings.testDeviceAdvertisingIds =  listOf("00000000-0000-0000-0000-000000000000")
        }
        // Passed straight through to the SDK; null is accepted.
        settings.initializationAdUnitIds = initializationAdUnitIds
        settings.termsAndPrivacyPolicyFlowSettings.isEnabled = true
        settings.termsAndPrivacyPolicyFlowSettings.privacyPolicyUri =
            Uri.parse("https://app.example/privacy.html")
        sdk = AppLovinSdk.getInstance(
            sdkKey,
            settings,
            context
        )
        sdk?.setMediationProvider(AppLovinMediationProvider.MAX)
        // The completion callback is empty; other classes learn that the SDK is ready by polling
        // sdk.isInitialized.
        sdk?.initializeSdk { }
    }

    companion object {
        private var instance: ApplovinSdkManager? = null
        val singleton = SdkSingleton()

    }


}
