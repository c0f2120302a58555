/*
 * Runs as a background startup task after the user id exists and starts the app's SDKs in a fixed
 * order: analytics, A/B testing, Adjust, then the remote mediation config for the ad manager. A/B
 * data can come from a bundled asset on first use and always from a server request, and both feed
 * the same consumer. Both server requests send the product id from manifest meta-data, the user
 * id, country code, version name and days since install.
 */
package com.fenlazo

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.fenlazo.ad.AdManager
import com.fenlazo.ad.MediationConfigLoadErrorHandler
import com.fenlazo.ad.RemoteConfigConsumer
import com.rousetime.android_startup.AndroidStartup

import io.reactivex.rxjava3.core.Flowable

import abtest.AbTestInfoConsumer
import abtest.AbTestManager
import abtest.AssetTextLoader
import abtest.DisposeOnErrorConsumer
import abtest.DisposeOnCompleteAction
import abtestapi.AbTestApi
import abtestapi.AbTestClient
import adjust.AdjustLifecycleCallbacks
import adjust.AdjustManager
import analytics.Analytics
import common.AppContextHolder
import common.CountryUtils
import dateutil.DateUtils2
import configapi.MediationConfigApi
import configapi.MediationConfigClient

import java.lang.ref.WeakReference

import com.fenlazo.abtest.bean.TestInfo
import com.google.gson.Gson
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * base sdk starter
 */
class BaseSdkStartup : AndroidStartup<String>() {
    /**
     * create runs on a background thread.
     */
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    /**
     * Runs after BaseStartup, which assigns mUserId; reading userId before that would throw,
     * because mUserId is lateinit.
     */
    override fun dependenciesByName(): List<String> {
        return listOf("com.fenlazo.BaseStartup")
    }

    /**
     * The main thread does not block until this task finishes.
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): String {
        // When no install time is stored, the current time is used, so a missing value counts as
        // installed just now.
        val installedTime = AppPreferences.instance.getStorage().decodeLong("user_installed_time", System.currentTimeMillis())

        // analytics
        val analytics = Analytics.instance
        analytics.userId = BidderApplication.userId
        analytics.initialize(AppContextHolder.app, analytics.userId)

        // ab test
        val abTest = AbTestManager.getInstance()
        val userId = BidderApplication.userId
        // The bundled asset is read only while no latest A/B key is stored, and any earlier asset
        // load still running is disposed first.
        if (TextUtils.isEmpty(AppPreferences.instance.getString("sp_latest_ab_test_key"))) {
            val localDisposable = abTest.subscriber
            if (localDisposable != null && !localDisposable.isDisposed) {
                abTest.subscriber!!.dispose()
            }
            // Asset path, then text read on an io thread, then Gson parsing into TestInfo, then
            // AbTestInfoConsumer; errors go to RxJava's default error consumer.
            abTest.subscriber = Flowable.just("config/test.json")
                .subscribeOn(Schedulers.io())
                .map(AssetTextLoader(context))
                .map { Gson().fromJson(it, TestInfo::class.java) }
                .subscribe(AbTestInfoConsumer, Functions.ERROR_CONSUMER)
        }

        val packageName: String? = context.packageName
        val versionName: String
        // An empty package name, or NameNotFoundException on lookup, leaves the version name as an
        // empty string.
        if (TextUtils.isEmpty(packageName)) {
            versionName = ""
        } else {
            var name: String?
            try {
                val packInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName!!, 0)
                name = if (packInfo != null) packInfo.versionName else ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                name = ""
            }
            versionName = name!!
        }
        val country = CountryUtils.getCountryCode(context)
        val installedDays = DateUtils2.daysBetween(installedTime, System.currentTimeMillis()).toString()
        // A server request still pending from an earlier run is disposed before the new disposable
        // replaces it.
        val serverDisposable = abTest.disposable
        if (serverDisposable != null && !serverDisposable.isDisposed) {
            abTest.disposable!!.dispose()
        }
        val info = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        // A missing meta-data key yields an empty product id instead of null.
        val productId = info.metaData.getString("SDK-ProductId") ?: ""
        val abTestClient = AbTestClient()
        // The Retrofit api is built only when the client has none yet.
        if (abTestClient.api == null) {
            abTestClient.api = abTestClient.getMRetrofitBuilder().baseUrl("https://api.example/").build()
                .create(AbTestApi::class.java)
        }
        // The error and completion handlers are given the manager itself.
        abTest.disposable = abTestClient.api!!.getAbTest(productId, userId, country, versionName, installedDays)
            .subscribeOn(Schedulers.io())
            .subscribe(AbTestInfoConsumer, DisposeOnErrorConsumer(abTest), DisposeOnCompleteAction(abTest, 0))

        // adjust
        val environment = if (BidderApplication.isDebug) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        val tokenInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        // A missing token key becomes an empty string.
        val token = tokenInfo.metaData.getString("AdjustToken") ?: ""

        // make sure the Adjust singleton exists
        synchronized(AdjustManager.lock) {
            if (AdjustManager.instance == null) {
                AdjustManager.instance = AdjustManager()
            }
            AdjustManager.instance!!
        }
        val adjustUserId = BidderApplication.userId
        val config = AdjustConfig(context, token, environment)
        config.setLogLevel(LogLevel.SUPRESS)

        // The user id is attached as a session parameter only when it is not blank.
        if (adjustUserId.isNotBlank()) {
            Adjust.addSessionCallbackParameter("user_id", adjustUserId)
        }

        Adjust.onCreate(config)
        // Lifecycle callbacks are registered only when the context is the Application itself; any
        // other context skips this step.
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        }

        // ad config
        val adm = AdManager.instance
        val adUserId = BidderApplication.userId
        val contextRef = WeakReference(context)
        val adPackageName: String? = context.packageName
        val adVersionName: String
        if (TextUtils.isEmpty(adPackageName)) {
            adVersionName = ""
        } else {
            var name: String?
            try {
                val packInfo: PackageInfo? = context.packageManager.getPackageInfo(adPackageName!!, 0)
                name = if (packInfo != null) packInfo.versionName else ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                name = ""
            }
            adVersionName = name!!
        }
        val refContext = contextRef.get()
        // If the weakly held context has been collected, the country falls back to "US"; it is
        // upper-cased before sending.
        val adCountry = if (refContext != null) CountryUtils.getCountryCode(refContext) else "US"
        val adInstalledDays = DateUtils2.daysBetween(installedTime, System.currentTimeMillis()).toString()
        val adInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        val adProductId = adInfo.metaData.getString("SDK-ProductId") ?: ""
        val configClient = MediationConfigClient()
        if (configClient.api == null) {
            configClient.api = configClient.getMRetrofitBuilder().baseUrl("https://api.example/").build()
                .create(MediationConfigApi::class.java)
        }
        // The request runs on io, and the consumer or error handler receives the result on the
        // main thread.
        configClient.api!!.getMediationConfig(adProductId, adUserId, adCountry.uppercase(), adVersionName, adInstalledDays)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RemoteConfigConsumer(adm, context, true, false),
                MediationConfigLoadErrorHandler(adm, context, true, false)
            )

        // The startup result is just this class's simple name.
        return javaClass.simpleName
    }
}
