/*
 * Keeps one shared AdManager whose two maps, filled by applyConfig from an ADData config, drive
 * each ad lookup: placementGroups maps a placement name to its group, and channelUnits maps a
 * channel to group types to unit ids. When mediation is enabled, applyConfig then starts the
 * mediation SDKs from channelUnits and saves the maps to AdStorage. It posts a sticky
 * AdSdkInitEvent in either case. loadBanner, canShow and showReward all resolve a placement
 * through findGroup, so they find nothing until applyConfig has run. anyUnitMatches checks
 * readiness unit by unit, dispatching on the Max or Admob channel.
 */
package com.fenlazo.ad

import app.ads.analytics.AdEventLogger
import app.ads.analytics.AdStorage
import analytics.Analytics
import adsdk.AdSdkInitEvent
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import common.AppContextHolder
import com.fenlazo.AppPreferences
import com.fenlazo.ad.admob.AdmobBannerAd
import com.fenlazo.ad.admob.AdmobBannerListener
import com.fenlazo.ad.admob.AdmobInterstitialManager
import com.fenlazo.ad.admob.RewardedAdManager
import com.fenlazo.ad.applovin.ApplovinBannerAd
import com.fenlazo.ad.applovin.ApplovinInterstitialAd
import com.fenlazo.ad.applovin.ApplovinSdkManager
import com.fenlazo.ad.applovin.MaxRewardManager
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.BaseGroup
import com.fenlazo.ad.bean.BidderBannerAd
import com.fenlazo.ad.bean.Mediation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import logging.LogUtil
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class AdManager {
    companion object Companion {
        /**
         * Renames the property getter for Java, since its default name getInstance would clash on
         * the JVM with the getInstance function below.
         */
        @get:JvmName("instanceValue")
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }

        fun getInstance(): AdManager = instance

        /**
         * Merges the config into the shared maps without clearing them, so a second call appends
         * to the same unit lists and may repeat ids, and a placement named in two groups keeps the
         * later group. Example: a group of type banner with units (Max, a) and (Admob, b) gives
         * channelUnits {Max: {banner: [a]}, Admob: {banner: [b]}}. Each group's units must be
         * non-null or the !! below throws.
         */
        fun applyConfig(
            manager: AdManager,
            context: Context,
            config: ADData,
            mediationEnabled: Boolean,
            debugMode: Boolean,
            reportOnline: Boolean,
        ) {
            config.groups.forEach { group ->
                group.placements.forEach { placement ->
                    if (!placement.isBlank()) {
                        manager.placementGroups[placement] = group
                    }
                }
                group.units!!.forEach { unit ->
                    if (manager.channelUnits[unit.channel].isNullOrEmpty()) {
                        manager.channelUnits[unit.channel] = hashMapOf()
                    }
                    if (manager.channelUnits[unit.channel]?.get(group.type)
                            .isNullOrEmpty()
                    ) {
                        manager.channelUnits[unit.channel]?.put(group.type, arrayListOf())
                    }
                    manager.channelUnits[unit.channel]?.get(group.type)?.add(unit.unitId)
                }
            }

            // With mediation off nothing is initialized or saved, but the init event below is
            // still posted.
            if (mediationEnabled) {
                if (config.mediations.isNotEmpty()) {
                    // initMediation reads channelUnits, so it has to run after the group loop
                    // above has filled it.
                    config.mediations.forEach { mediation ->
                        manager.initMediation(context, mediation, debugMode)
                    }
                }

                AdStorage.instance.putString("mediationConfig", Gson().toJson(config))
                // The unit and placement maps are written only when non-empty; otherwise a value
                // saved by an earlier run stays in AdStorage.
                if (manager.channelUnits.isNotEmpty()) {
                    AdStorage.instance.putString("mediationAdUnitIdList", Gson().toJson(manager.channelUnits))
                }
                if (manager.placementGroups.isNotEmpty()) {
                    AdStorage.instance.putString("placementAdUnitIdList", Gson().toJson(manager.placementGroups))
                }

                // The same three keys are then dropped from AppPreferences storage, so AdStorage
                // is the only place still holding them.
                if (AppPreferences.instance.getStorage().containsKey("mediationConfig")) {
                    AppPreferences.instance.getStorage().remove("mediationConfig");
                }
                if (AppPreferences.instance.getStorage().containsKey("mediationAdUnitIdList")) {
                    AppPreferences.instance.getStorage().remove("mediationAdUnitIdList");
                }
                if (AppPreferences.instance.getStorage().containsKey("placementAdUnitIdList")) {
                    AppPreferences.instance.getStorage().remove("placementAdUnitIdList");
                }
            }
            // The placements are known now: the screens that wait for the ad SDK may load their units.
            EventBus.getDefault().postSticky(AdSdkInitEvent())
        }

        /**
         * isNew is 1 for a config fetched from the server and 0 for the local asset, per the two
         * config consumers; the adsdk_init event is logged only while analytics is enabled.
         */
        fun reportRequestSuccess(manager: AdManager, isNew: Int) {
            LogUtil.log(
                Log.VERBOSE,
                "SDK-AD",
                "上报埋点 requestSuccess =  $isNew"
            )

            val eventParams = Bundle()
            eventParams.putInt("isNew", isNew)
            if (Analytics.getInstance().isEnabled()) {
                Analytics.getInstance().firebaseAnalytics.logEvent(
                    "adsdk_init",
                    eventParams
                )
            }
        }
    }

    // 存储 channel 对应广告位id 集合
    val channelUnits: HashMap<String, HashMap<String, ArrayList<String>>> by lazy { hashMapOf() }

    // 存储 placement 对应 Group
    val placementGroups: HashMap<String, BaseGroup> by lazy { hashMapOf() }

    /**
     * Builds banners for the banner placement inside the given container, one pass per unit of its
     * group, and only when the group's type is also banner. The activity is held through a weak
     * reference, so a destroyed screen is skipped rather than kept alive. Max units go to one
     * shared ApplovinBannerAd, and each Admob unit gets a new AdView. Units on other channels are
     * ignored, and nothing happens when the placement is unknown.
     */
    fun loadBanner(activity: AppCompatActivity, group: ViewGroup, listener: AdEventListener) {
        val ref = WeakReference(activity)
        val currentPlacement = "banner"
        val bannerGroup = findGroup(currentPlacement)
        if (bannerGroup != null) {
            // findGroup returns only groups that have units, so this !! cannot fail.
            val channels = bannerGroup.units!!
            val iterator = channels.iterator()
            while (iterator.hasNext()) {
                val channel = iterator.next()
                if (channel.channel == "Max") {
                    if (bannerGroup.type == currentPlacement) {
                        LogUtil.log(Log.VERBOSE, "SDK-AD", "创建${currentPlacement} bannerId = ${channel.unitId}")
                        // The shared Applovin banner is created under its lock, so two threads
                        // loading at once still end up with a single instance.
                        val applovinBannerAd = synchronized(ApplovinBannerAd.lock) {
                            if (ApplovinBannerAd.instance == null) {
                                ApplovinBannerAd.instance = ApplovinBannerAd()
                            }
                            ApplovinBannerAd.instance!!
                        }
                        applovinBannerAd.loadBanner(ref, bannerGroup.fake, group, channel.unitId, currentPlacement, listener)
                    }
                } else if (channel.channel == "Admob") {
                    if (bannerGroup.type == currentPlacement) {
                        LogUtil.log(Log.VERBOSE, "SDK-AD", "创建${currentPlacement} bannerId = ${channel.unitId}")
                        val extraData = hashMapOf<String, Any>("placement" to currentPlacement)
                        val admobBannerAd = AdmobBannerAd(ref)
                        val unitId = channel.unitId
                        // Skips this unit when the activity has already been collected.
                        if (ref.get() == null) {
                            continue
                        }
                        var adView: AdView? = null
                        val bannerAd = BidderBannerAd()
                        val hostActivity = ref.get()
                        if (hostActivity != null) {
                            adView = AdView(hostActivity)
                            val windowManager =
                                AppContextHolder.context.getSystemService("window") as WindowManager?
                            // screen width in pixels, -1 when the window service is unavailable
                            val screenWidth = if (windowManager == null) {
                                -1
                            } else {
                                val point = Point()
                                windowManager.defaultDisplay.getRealSize(point)
                                point.x
                            }
                            // The adaptive size takes the width in dp, which is pixels divided by
                            // density and truncated: 1080 px at density 2.75 gives 392 dp.
                            // getRealSize measures the whole display, system bars included.
                            adView.setAdSize(
                                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                    hostActivity,
                                    (screenWidth / Resources.getSystem().displayMetrics.density).toInt()
                                )
                            )
                            adView.adUnitId = unitId
                            group.addView(adView)
                            val request = AdRequest.Builder().build()
                            adView.loadAd(request)
                        }
                        // adView stays null if the activity was collected between the two checks;
                        // the safe calls below then set nothing up on it.
                        bannerAd.admobBannerView = adView
                        // Revenue arrives in micros, so dividing by 1,000,000 gives the currency
                        // amount: 2,500 micros is 0.0025.
                        bannerAd.admobBannerView?.setOnPaidEventListener { adValue ->
                            AdEventLogger.logAdFailure(
                                "adsdk_revenue", unitId, unitId, "", currentPlacement, "banner", adValue.valueMicros / 1000000.0
                            )
                            AdEventLogger.logAdMobImpression(adValue)
                        }
                        // The listener gets both the holder and its wrapper, and the wrapper is
                        // linked back to the holder a few lines below.
                        bannerAd.admobBannerView?.adListener = AdmobBannerListener(bannerAd, admobBannerAd)
                        if (extraData.isNotEmpty()) {
                            bannerAd.extraData.putAll(extraData)
                        }
                        bannerAd.adListener = listener
                        admobBannerAd.bannerAd = bannerAd
                        if (extraData["placement"] is String) {
                            val placement = extraData["placement"] as String
                        }
                        // Logged for each Admob unit right after its load is started, even when
                        // the activity was gone and no view was created.
                        AdEventLogger.logAdFailure("adsdk_request", unitId, unitId, "", currentPlacement, currentPlacement)
                    }
                }
            }
        }
    }

    /**
     * Returns a group only when the placement is known and its unit list is non-empty, so callers
     * can rely on units being present; an unknown placement and an empty group both give null.
     */
    fun findGroup(currentPlacement: String): BaseGroup? {
        return if (placementGroups.containsKey(currentPlacement)) {
            val bannerGroup = placementGroups[currentPlacement]
            if (!bannerGroup?.units.isNullOrEmpty()) {
                bannerGroup
            } else null
        } else null
    }

    /**
     * For Max with a non-empty sdk_key, gathers the Max unit ids of the interstitial, reward and
     * banner types, in that order, and initializes the Applovin SDK with them. Example: Max units
     * {reward: [r1], interstitial: [i1]} give [i1, r1]. Ids under any other group type are not
     * passed on. Ironsource is only logged, and other channels are ignored.
     */
    fun initMediation(context: Context, mediation: Mediation, debugMode: Boolean) {
        if (mediation.channel == "Max") {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "当前选择了Max")
            if (!mediation.config["sdk_key"].isNullOrEmpty()) {
                val maxChannelIds = channelUnits["Max"]

                val interstitialIds = maxChannelIds?.get("interstitial")
                val rewardIds = maxChannelIds?.get("reward")
                val bannerIds = maxChannelIds?.get("banner")
                val allIds = arrayListOf<String>()
                if (!interstitialIds.isNullOrEmpty()) {
                    allIds.addAll(interstitialIds)
                }
                if (!rewardIds.isNullOrEmpty()) {
                    allIds.addAll(rewardIds)
                }
                if (!bannerIds.isNullOrEmpty()) {
                    allIds.addAll(bannerIds)
                }
                LogUtil.log(Log.VERBOSE, "SDK-AD", "allids = $allIds")

                if (!debugMode) {
                    ApplovinSdkManager.singleton.getInstance().initialize(context, mediation.config["sdk_key"]!!, allIds)
                } else {
                    LogUtil.log(Log.VERBOSE, "SDK-AD", "mediation.config " + mediation.config["sdk_key"]!!)
                    ApplovinSdkManager.singleton.getInstance().initialize(context, mediation.config["sdk_key"]!!, allIds)
                }
            }
        } else if (mediation.channel == "Ironsource") {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "当前选择了Ironsource")
        }
    }

    /**
     * True as soon as one unit of the placement's group reports a ready ad, tried in the group's
     * unit order. For Max and Admob, the group type picks which interstitial or reward cache is
     * asked; any other channel or type counts as not ready. Example: interstitial units (Max, a)
     * not ready and (Admob, b) ready give true. The Admob interstitial check strips the rewarded
     * prefix from the placement first.
     */
    fun canShow(placement: String): Boolean {
        return anyUnitMatches(placement) { channel, group, unitId, first ->
            val canShow = if (channel == "Max") {
                if (group == "interstitial") {
                    ApplovinInterstitialAd.singleton.getInstance().isInterstitialReady(unitId, placement, false)
                } else group == "reward" && MaxRewardManager.getInstance().isRewardReady(unitId, placement, false)
            } else if (channel == "Admob") {
                if (group == "interstitial") {
                    AdmobInterstitialManager.getInstance().isAdReady(
                        unitId,
                        AdmobInterstitialManager.stripRewardedPrefix(placement),
                        false
                    )
                } else group == "reward" && RewardedAdManager.getInstance().isRewardReady(unitId, placement, false)
            } else false

            if (channel == "Max" && canShow) {
                LogUtil.log(Log.VERBOSE, "SDK-AD", "MAX 广告类型为【${group}】, id = 【${unitId}】的广告load成功")
            }

            canShow
        }
    }

    /**
     * Both aliases run the same check whatever the ad type; the placement's group type decides
     * which cache is asked.
     */
    fun isAdReady(placement: String): Boolean = canShow(placement)

    fun isRewardAdReady(placement: String): Boolean = canShow(placement)

    /**
     * Shows the placement's rewarded ad over the listening screen; the callback runs when it pays
     * out. False when no ad of the placement is ready or the listener is not a screen.
     */
    fun showReward(placement: String, callback: RewardAdCallback): Boolean {
        val activity = callback.listener as? Activity ?: return false
        if (!canShow(placement)) return false
        // True means the helper was handed the request, not that the ad has been shown or paid
        // out.
        PlacementAdShowHelper.loadPlacementAd(activity, placement, "", callback)
        return true
    }

    /**
     * Calls the predicate for each unit in order and stops at the first true; first is true only
     * on the first call. An unknown placement or an empty group returns false without calling it,
     * and findGroup's check keeps the !! below from failing.
     */
    fun anyUnitMatches(
        placement: String,
        predicate: (channel: String, group: String, unitId: String, first: Boolean) -> Boolean,
    ): Boolean {
        val groupResult = findGroup(placement) ?: return false
        var first = true
        for (unit in groupResult.units!!) {
            if (predicate(unit.channel, groupResult.type, unit.unitId, first)) return true
            first = false
        }
        return false
    }
}
