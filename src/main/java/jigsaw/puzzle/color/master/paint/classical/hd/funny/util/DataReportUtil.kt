/*
 * Sends app analytics events to Firebase Analytics through one lazily built, process-wide object.
 * Each public method packs its arguments into a Bundle under fixed parameter names and passes it
 * to report(key, Bundle), the only place that calls logEvent. The constructor fetches
 * FirebaseAnalytics from AppContextHolder.context, sets BidderApplication.userId as the user id
 * when it is non-empty, and turns collection on. It stores the instance in a companion field that
 * every report call reads. The methods share a few encodings: booleans become 1/0 ints or
 * "yes"/"no" strings, image ids exactly 32 characters long are left out, and a categoryKey equal
 * to KEY_ALL gives is_category_all 1. reportImageImpression also keeps a counter in AppSpUtil
 * across calls.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.os.Bundle
import android.text.TextUtils
import com.fenlazo.BidderApplication
import com.google.firebase.analytics.FirebaseAnalytics
import common.AppContextHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import logging.LogUtil

/**
 * The constructor is private, so the only instance comes from the companion's lazy property. That
 * means the setup in init runs at most once per process.
 */
class DataReportUtil private constructor() {
    init {
        // The constructor is the only writer of the shared companion field. An event can reach
        // Firebase only after instance has been touched once, which happens whenever a caller gets
        // an object to call report on.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.context)
        try {
            if (!TextUtils.isEmpty(BidderApplication.userId)) {
                mFirebaseAnalytics?.setUserId(BidderApplication.userId)
            }
        } catch (e: Exception) {
            // the user id is optional, analytics works without it
        }
        // Collection is switched on every time the object is built, whether or not a user id was
        // set above.
        mFirebaseAnalytics?.setAnalyticsCollectionEnabled(true)

    }

    companion object {
        /**
         * This is compared with categoryKey in the image events using TextUtils.equals. An exact,
         * case-sensitive match gives is_category_all 1. Any other value, null included, gives 0.
         */
        val KEY_ALL = "ALL"
        /**
         * Without the JvmName, the property getter would compile to a JVM method called
         * getInstance(). That would clash with the explicit getInstance() function below. Renaming
         * it gives Java callers instance() and getInstance() side by side. SYNCHRONIZED makes sure
         * only one thread runs the constructor.
         */
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DataReportUtil() }

        /** The getter form most callers use. */
        fun getInstance(): DataReportUtil = instance
        /**
         * This stays null until the constructor assigns it. The ?. calls here and in report then
         * do nothing instead of throwing.
         */
        private var mFirebaseAnalytics: FirebaseAnalytics? = null
    }


    /**
     * These overloads wrap a single value under the parameter name "value". For example,
     * report("x", 5L) logs event x with value=5.
     */
    fun report(key: String?, value: Long) {
        val bundle = Bundle()
        bundle.putLong("value", value)
        report(key, bundle)
    }

    fun report(key: String?, value: String?) {
        val bundle = Bundle()
        bundle.putString("value", value)
        report(key, bundle)
    }


    /**
     * Every other method ends up here. A null key drops the event with no error. A null or omitted
     * params is replaced by an empty Bundle, so events without parameters are still logged.
     */
    fun report(key: String?, params: Bundle? = null) {
        // This local shadows the nullable parameter, so logEvent always gets a non-null Bundle.
        val params = params ?: Bundle()
        key?.let {
            mFirebaseAnalytics?.logEvent(it, params)
        }
    }

    /**
     * Same as report(key, value), except the single string goes under "source" instead of "value".
     */
    fun reportEvent(key: String?, source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report(key, bundle)
    }

    /**
     * 奖励达成
     */
    fun reportRewardAcquireEvent(level: Int, coin: Int, hint: Int) {
        // All three counts go out as ints. The event name is fixed, unlike the key-driven
        // overloads above.
        val bundle = Bundle()
        bundle.putInt("coin", coin)
        bundle.putInt("hint", hint)
        bundle.putInt("level", level)
        report("reward_acquire", bundle)
    }

    fun reportDrawChance(source: String?) {
        val bundle = Bundle()
        // Unlike the other source-based events, a null source is sent as an empty string rather
        // than a null value.
        bundle.putString("source", source ?: "")
        report("draw_chance", bundle)
    }

    /**
     *积分商店页面进入
     */
    fun reportStoreEnterEvent(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("store_enter", bundle)
    }

    /**
     * 抽卡
     */
    fun reportDrawCards(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("draw_cards", bundle)
    }

    /**
     * 其他入口广告展示
     */
    fun reportInterstitialAdShow(placement: String) {
        val bundle = Bundle()
        bundle.putString("placement", placement)
        report("interstitial_ad_show", bundle)
    }

    //提示弹窗展示
    fun reportAdsDialogShowEvent(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("ads_dialog_show", bundle)
    }

    //提示弹窗点击
    fun reportAdsDialogClickEvent(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("ads_dialog_click", bundle)
    }

    /**
     * 成就页面按钮点击
     */
    fun reportAchievementEnter(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("achievement_enter", bundle)
    }

    /**
     * 成就奖励领取
     */
    fun reportAchievementRewardAcquire(type: String, grade: Int) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putInt("grade", grade)
        report("achievement_reward_acquire", bundle)
    }

    /**
     * 收藏页面按钮点击
     */
    fun reportCollectionEnter(source: String, key: String) {
        val bundle = Bundle()
        // Both arguments are sent as plain strings. The event name is fixed, whatever the key is.
        bundle.putString("source",source)
        bundle.putString("key",key)
        report("collection_enter", bundle)
    }

    /**
     * 收藏页面采购成功
     */
    fun reportCollectionPurchase(key: String, coin: Int, cost: Int) {
        val bundle = Bundle()
        // Here the caller's key is the event name, not a parameter. Only coin and cost travel in
        // the bundle.
        bundle.putInt("coin", coin)
        bundle.putInt("cost", cost)
        report(key, bundle)
    }

    /**
     * 每日任务接口
     */
    fun reportDailyTaskClaim(style: String) {
        val bundle = Bundle()
        bundle.putString("style", style)
        report("daily_goals_claim", bundle)
    }

    /**
     * 神秘礼物入口点击
     */
    fun reportDailyMysteryEnterEvent(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("daily_mystery_gift_enter", bundle)
    }

    /**
     * 神秘礼物进入玩该拼图
     */
    fun reportDailyMysteryPlayClick(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("daily_mystery_play_click", bundle)
    }

    fun reportDailyImageImpression(source: String?, id: String) {
        val bundle = Bundle()
        bundle.putString("imageId", id)
        bundle.putString("source", source)
        report("image_impression", bundle)
    }

    fun reportErrorMsgEvent(key: String, msg: String) {
        val bundle = Bundle()
        // The key argument is the event name, so one method can report several distinct error
        // events, each carrying msg.
        bundle.putString("msg", msg)
        report(key, bundle)
    }

    fun reportRetryClick(key: String, level: Int) {
        val bundle = Bundle()
        // The key argument is again the event name, with the level number as the only parameter.
        bundle.putInt("level", level)
        report(key, bundle)
    }

    /**
     * 主页各个功能入口点击
     */
    fun reportDailyListEnter(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("daily_list_enter", bundle)
    }

    fun reportMagicCollectionEnter(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("magic_collection_enter", bundle)
    }

    fun reportStoryCollectionEnter(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        report("story_collection_enter", bundle)
    }

    fun reportJigsawCoinPurchaseClickEvent() {
        // report with no bundle and report with an empty Bundle reach logEvent with the same empty
        // parameter set.
        report("jigsaw_coin_purchase_click")
    }

    fun reportTabGameClick() {
        report("tab_game_click", Bundle())
    }

    // 游戏子功能入口点击
    fun reportGameFindDiffClick() {
        report("game_find_diff_click")
    }

    fun reportGameJigsawMatchClick() {
        report("game_jigsaw_match_click")
    }

    fun reportFloatShow(type: Int, style: Boolean) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        // The boolean style is sent as an int: true becomes 1, false becomes 0. This matches
        // reportFloatClick, so show and click events can be lined up by type and style.
        bundle.putInt("style", if (style) 1 else 0)
        report("main_float_show", bundle)
    }

    /** A home popup of the given PopupBean type was shown. */
    fun reportPopupShow(type: Int) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        report("popup_show", bundle)
    }

    fun reportFloatClick(type: Int, style: Boolean) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("style", if (style) 1 else 0)
        report("main_float_click", bundle)
    }

    fun reportDiamondUse(action: String, cost: Int) {
        // is_vip is true only when App.vipLevel equals exactly 2. Any other level reports false.
        val isVip = App.vipLevel == 2
        val bundle = Bundle()
        bundle.putString("action", action)
        bundle.putInt("cost", cost)
        // The diamond total is read from DiamondUtil when this call is made. It is the balance at
        // that moment, not a value the caller passes in.
        bundle.putInt("diamond", DiamondUtil.getTotalDiamond())
        bundle.putBoolean("is_vip", isVip)
        report("user_diamond_purchase", bundle)
    }

    fun signRewardClaim(day: Int) {
        val bundle = Bundle()
        // The day number is sent unchanged. No range is checked.
        bundle.putInt("day", day)
        report("sign_7_reward_claim", bundle)
    }

    /**
     * 找不同页面
     */
    fun reportDiffGameEnter(categoryId: String, levelId: String, levelIndex:Int) {
        val bundle = Bundle()
        // The diff-game events identify a level by category_id and level_id, and some of them also
        // send level_index.
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        bundle.putInt("level_index",levelIndex)
        report("diff_game_enter", bundle)
    }

    fun reportDiffGameExit(categoryId: String, levelId: String, duration:Long,levelIndex: Int) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        // The duration is sent as a long in whatever unit the caller measured. The method does not
        // convert it.
        bundle.putLong("duration",duration)
        bundle.putInt("level_index",levelIndex)
        report("diff_game_exit", bundle)
    }

    fun reportDiffGameFinish(categoryId: String, levelId: String, duration:Long, levelIndex: Int) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        bundle.putLong("duration",duration)
        bundle.putInt("level_index",levelIndex)
        report("diff_game_finish", bundle)
    }
    fun reportDiffGameSkip(categoryId: String, levelId: String) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        report("diff_game_skip", bundle)
    }
    fun reportDiffNextClick(categoryId: String, levelId: String,levelIndex: Int) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        bundle.putInt("level_index",levelIndex)
        report("diff_game_next_level_click", bundle)
    }
    fun reportDiffLiveGet(categoryId: String, levelId: String) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        report("diff_live_get", bundle)
    }

    fun reportDiffHintUse(categoryId: String, levelId: String) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        report("diff_hint_use", bundle)
    }

    fun reportDiffRestart(categoryId: String, levelId: String) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        bundle.putString("level_id",levelId)
        report("diff_game_restart", bundle)
    }

    /**
     * 通过 scheme 进入
     */
    fun reportEnterByScheme(path: String, id: String) {
        val bundle = Bundle()
        // Both path and id are sent as given. An empty id is still put in the bundle.
        bundle.putString("path", path)
        bundle.putString("id", id)
        report("scheme_url_click", bundle)
    }

    /**
     * 启动
     */
    fun appCodeLaunch(params: Bundle?) {
        // A null bundle returns early with no event. This differs from report, which would log
        // startup_finish with empty parameters.
        params ?: return
        report("startup_finish", params)
    }

    /**
     * 主页图片数据展示
     */
    fun appHomeDataShow(params: Bundle?) {
        params ?: return
        // The caller's bundle is logged through LogUtil and then sent as-is as the event
        // parameters.
        LogUtil.log(2, "--------", params)
        report("home_img_show", params)
    }

    fun reportEvent(eventName: String?) {
        // This is report with no bundle. A null eventName is dropped, and any other name is logged
        // with empty parameters.
        report(eventName)
    }

    /**
     * 该图片点击
     */
    fun reportImageClick(
        id: String,
        categoryKey: String? = "",
        isNew: Boolean? = false,
        remoteSource: String? = "",
        position: Int = -1,
        itemType: String? = "",
        itemId: String? = ""
    ) {
        val bundle = Bundle()
        // A null isNew counts as false and sends 0.
        val isNewReport = if (isNew == true) 1 else 0
        // For example, categoryKey "ALL" gives 1, while another key or null gives 0.
        val isNewCategory = if (TextUtils.equals(categoryKey, KEY_ALL)) 1 else 0
        // group_type and group_id are added only when non-empty. Otherwise the keys are absent
        // from the bundle, not sent as empty strings.
        if (!itemType.isNullOrEmpty()) {
            bundle.putString("group_type", itemType)
        }
        if (!itemId.isNullOrEmpty()) {
            bundle.putString("group_id", itemId)
        }
        bundle.putInt("is_category_all", isNewCategory)
        bundle.putString("image_id", id)
        // A null remoteSource is sent as an empty string.
        bundle.putString("source_remote", remoteSource ?: "")
        bundle.putInt("is_new", isNewReport)
        bundle.putString("category", categoryKey)
        // The default -1 goes out unchanged when the caller gives no position.
        bundle.putInt("position", position)
        report("image_click", bundle)
    }

    /**
     * Part_purchase_success
     */
    fun reportPartPurchaseSuccessEvent(payment: String) {
        val bundle = Bundle()
        // The payment string is the only parameter on the success event.
        bundle.putString("payment", payment)
        report("part_purchase_success", bundle)
    }

    /**
     * Hint_purchase_click
     */
    fun reportHintPurchaseClickEvent() {
        // These purchase and push events carry no parameters. They go through report with an empty
        // Bundle.
        report("hint_purchase_click")
    }

    /**
     * Hint_purchase_failure
     */
    fun reportHintPurchaseFailureEvent() {
        report("hint_purchase_failure")
    }

    fun reportAeoHighLevel() {
        report("aeo_finish_highlevel")
    }

    /**
     * hint_purchase_success
     */
    fun reportHintPurchaseSuccessEvent(payment: String) {
        val bundle = Bundle()
        bundle.putString("payment", payment)
        report("hint_purchase_success", bundle)
    }

    /**
     * app_purchase_click
     */
    fun reportPurchaseClickEvent(sku: String) {
        val bundle = Bundle()
        // The sku is sent as given under "sku".
        bundle.putString("sku", sku)
        report("app_purchase_click", bundle)
    }

    /**
     * push_native_open
     */
    fun reportPushOpenEvent() {
        report("push_native_open")
    }

    /**
     * push_native_show
     */
    fun reportPushShowEvent() {
        report("push_native_show")
    }

    fun reportNotificationShow(notificationId: String?) {
        val bundle = Bundle()
        // A null notification id is still sent, as a null string value.
        bundle.putString("id", notificationId)
        report("notification_show", bundle)
    }

    fun reportNotificationClick(notificationId: String?) {
        val bundle = Bundle()
        bundle.putString("id", notificationId)
        report("notification_click", bundle)
    }

    /**
     * match_play_click
     */
    fun reportMatchPlayClick(categoryId: String) {
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        report("match_play_click", bundle)
    }

    fun reportMatchEnter(level: Int, source: String) {
        val bundle = Bundle()
        // The level number and source are sent together, with no check on either.
        bundle.putInt("level", level)
        bundle.putString("source", source)
        report("match_enter", bundle)
    }

    /**
     * category详情页
     */
    fun reportLibraryCategoryClickEvent(source: String, id: String, key: String) {
        val bundle = Bundle()
        // The category click carries source, id and key, all as strings.
        bundle.putString("source", source)
        bundle.putString("id", id)
        bundle.putString("key", key)
        report("category_click", bundle)
    }

    /**
     * image_impression
     */
    fun reportImageImpression(source: String?, imageIds:Collection<String>, categoryKey: String, imageMap: Map<String, LibraryBean?>) {
        // The milestone check runs only while LibraryActivity.installDays is 0. Once the stored
        // flag is true, it is skipped for good.
        if(LibraryActivity.installDays == 0){
            if(AppSpUtil.intance.getBoolean("aeo_image_80_day_0_reported",false).not()){
                // The count adds up across calls. For example, a stored 70 plus 12 ids gives 82.
                // That is not below 80, so the flag is set and aeo_image_80_day_0 fires. The 82 is
                // not stored, because once the flag is set the count is no longer read. With 5 ids
                // instead, 75 is stored and the next call continues from there.
                val count = AppSpUtil.intance.getInt("aeo_image_80_day_0_count",0)+imageIds.size
                if(count < 80) {
                    AppSpUtil.intance.putInt("aeo_image_80_day_0_count", count)
                }else{
                    AppSpUtil.intance.putBoolean("aeo_image_80_day_0_reported",true)
                    report("aeo_image_80_day_0")
                }
            }
        }
        // One image_impression event is sent per id. An empty collection sends none, but it still
        // passes through the counter above, where it adds 0.
        for (str in imageIds){
            // An id missing from imageMap, or mapped to null, gives a null bean. Only the
            // bean-dependent fields are affected.
            val bean = imageMap[str]
            val bundle = Bundle()
            bundle.putString("imageId", str)
            bundle.putString("source", source)
            bundle.putString("category", categoryKey)
            // The position comes from the bean's imgIndex. It is -1 when there is no bean.
            bundle.putInt("position", bean?.imgIndex ?: -1)
            val groupType = bean?.itemType
            if (!groupType.isNullOrEmpty()) {
                bundle.putString("group_type", groupType)
            }
            val groupId = bean?.itemId
            if (!groupId.isNullOrEmpty()) {
                bundle.putString("group_id", groupId)
            }
            bundle.putInt("is_category_all", if (TextUtils.equals(categoryKey, KEY_ALL)) 1 else 0)
            // source_remote and is_new are added only when a bean was found. For a missing bean,
            // both keys are absent.
            bean?.let {
                bundle.putString("source_remote", it.source ?: "")
                bundle.putInt("is_new", if (it.is_new) 1 else 0)
            }
            report("image_impression", bundle)
        }
    }

    /**
     * 进入开始拼图
     */
    fun reportImageEnterEvent(
        source: String,
        categoryId: String,
        categoryKey: String,
        imageId: String,
        level: Int,
        type: String,
        dailyPath: String,
        mystery: Boolean,
        collectionModule: Boolean,
        isNew: Boolean,
        sourceRemote: String?,
        isMysteryToday: Boolean,
        groupType: String? = "",
        groupId: String? = ""
    ) {
        val bundle = Bundle()
        // categoryId is accepted but not placed in the bundle. Only categoryKey is sent, as
        // "category" and through the is_category_all check.
        val isNewCategory = if (TextUtils.equals(categoryKey, KEY_ALL)) 1 else 0
        if (!groupType.isNullOrEmpty()) {
            bundle.putString("group_type", groupType)
        }
        if (!groupId.isNullOrEmpty()) {
            bundle.putString("group_id", groupId)
        }
        bundle.putInt("is_category_all", isNewCategory)
        bundle.putString("source_remote", sourceRemote ?: "")
        bundle.putInt("is_new", if (isNew) 1 else 0)
        bundle.putString("source", source)
        bundle.putString("category", categoryKey)
        // An imageId exactly 32 characters long is not sent. Every other length is sent under
        // image_id. The other image events below use the same rule.
        if (imageId.length != 32) {
            bundle.putString("image_id", imageId)
        }
        // The mystery flag is sent as the strings "yes" and "no", while is_mystery_today uses 1/0.
        bundle.putString("mystery", if (mystery) "yes" else "no")
        bundle.putInt("level", level)
        bundle.putString("type", type)
        bundle.putString("daily_path", dailyPath)
        // The module string is "collection" when collectionModule is true and "library" otherwise.
        bundle.putString("module", if (collectionModule) "collection" else "library")
        bundle.putInt("is_mystery_today", if (isMysteryToday) 1 else 0)
        report("image_enter", bundle)
    }

    fun reportDifficultyEnterEvent(
        source: String,
        categoryId: String,
        categoryKey: String,
        imageId: String,
        paymentSource: String,
        type: String,
        dailyPath: String
    ) {
        val bundle = Bundle()
        // The KEY_ALL check is inlined here. As in the other image events, only an exact "ALL"
        // gives 1.
        bundle.putInt("is_category_all", if (TextUtils.equals(categoryKey, KEY_ALL)) 1 else 0)
        bundle.putString("source", source)
        bundle.putString("category", categoryKey)
        // The 32-character rule from reportImageEnterEvent applies here too.
        if (imageId.length != 32) {
            bundle.putString("image_id", imageId)
        }
        bundle.putString("payment", paymentSource)
        bundle.putString("type", type)
        bundle.putString("daily_path", dailyPath)
        report("difficulty_enter", bundle)
    }

    /**
     *  退出拼图
     */
    fun reportImageExitEvent(
        source: String,
        imageId: String,
        groupLevel: Int,
        useMS: Int,
        eye: Int,
        type: String,
        dailyPath: String,
        mystery: Boolean,
        currentPiece: Int,
        total: Int,
        collectionModule: Boolean,
        partitionState: String,
        edgeState: String,
        categoryKey: String,
        isNew: Boolean,
        sourceRemote: String?,
        partitionCount: Int,
        hintCount: Int,
        cleanCount: Int,
        groupType: String? = "",
        groupId: String? = ""
    ) {
        // The eye code is mapped to a string: 1 gives "open", 2 gives "front", and any other
        // value, 0 or negatives included, gives "close". reportEyeUsedEvent uses the same mapping.
        val eyeReport = when (eye) {
            1 -> {
                "open"
            }

            2 -> {
                "front"
            }

            else -> {
                "close"
            }
        }
        val bundle = Bundle()
        bundle.putString("source_remote", sourceRemote ?: "")
        bundle.putInt("is_new", if (isNew) 1 else 0)
        bundle.putString("source", source)
        // The useMS argument is sent under the name "engagement" as an int. The method does not
        // convert it.
        bundle.putInt("engagement", useMS)
        // An imageId exactly 32 characters long is omitted here as well.
        if (imageId.length != 32) {
            bundle.putString("image_id", imageId)
        }
        val mysteryReport = if (mystery) "yes" else "no"
        val module = if (collectionModule) "collection" else "library"
        val isNewCategory = if (TextUtils.equals(categoryKey, KEY_ALL)) 1 else 0
        if (!groupType.isNullOrEmpty()) {
            bundle.putString("group_type", groupType)
        }
        if (!groupId.isNullOrEmpty()) {
            bundle.putString("group_id", groupId)
        }
        bundle.putInt("is_category_all", isNewCategory)
        bundle.putString("module", module)
        bundle.putString("mystery", mysteryReport)
        bundle.putInt("level", groupLevel)
        bundle.putString("eye_state", eyeReport)
        bundle.putString("partition_state", partitionState)
        bundle.putString("edge_state", edgeState)
        bundle.putString("type", type)
        bundle.putString("daily_path", dailyPath)
        // current_count and total_count are sent as two raw ints. No ratio or percentage is
        // computed here.
        bundle.putInt("current_count", currentPiece)
        bundle.putInt("total_count", total)
        bundle.putString("category", categoryKey)
        // The three tip counters are sent separately, each as an int.
        bundle.putInt("partition_tips_count", partitionCount)
        bundle.putInt("hint_tips_count", hintCount)
        bundle.putInt("clean_tips_count", cleanCount)
        report("image_exit", bundle)
    }

    fun reportEdgeGroupSwitch(value: String) {
        val bundle = Bundle()
        bundle.putString("state", value)
        // The state string is sent as given. The method does not check for particular values.
        report("edge_group_switch", bundle)
    }

    fun reportBgColorChoose(color: Int) {
        val bundle = Bundle()
        bundle.putInt("color", color)
        // The color int is sent unchanged, so packed color values go out as their signed int.
        report("color_choose", bundle)
    }

    fun reportHintUsedEvent(imageId: String, level: Int, remain: Int, useMatch: Boolean) {
        val params = Bundle()

        // The same 32-character omission applies. remain and level are always sent.
        if (imageId.length != 32) {
            params.putString("image_id", imageId)
        }
        // useMatch true gives mode "match". Anything else is "other".
        val modeName = if (useMatch) "match" else "other"
        params.putInt("remain", remain)
        params.putInt("level", level)
        params.putString("mode", modeName)
        report("hint_used", params)
    }

    fun reportSimplifyUsedEvent(imageId: String, level: Int, remainC: Int, whiteC: Int, useMatch: Boolean) {
        val params = Bundle()
        if (imageId.length != 32) {
            params.putString("image_id", imageId)
        }
        val mode = if (useMatch) "match" else "other"
        params.putInt("remain", remainC)
        params.putInt("level", level)
        // The whiteC count goes under the parameter name "dialog_clicks".
        params.putInt("dialog_clicks", whiteC)
        params.putString("mode", mode)
        report("part_used", params)
    }

    fun reportGroupUsedEvent(imageId: String, level: Int, auto: Boolean) {
        // auto true is reported as state "user", and false as "cancel".
        val state = if (auto) "user" else "cancel"

        val params = Bundle()
        if (imageId.length != 32) {
            params.putString("image_id", imageId)
        }
        params.putString("state", state)
        params.putInt("level", level)
        report("group_used", params)
    }

    fun reportSave(watermark: Boolean) {
        val p = Bundle()
        // The boolean goes straight into no_watermark: true gives 1, false gives 0. reportShare
        // uses the same encoding.
        p.putInt("no_watermark", if (watermark) 1 else 0)
        report("save_click", p)
    }

    fun reportShare(watermark: Boolean) {
        val p = Bundle()
        p.putInt("no_watermark", if (watermark) 1 else 0)
        report("share_click", p)
    }

    fun reportCleanUsedEvent(imageId: String, level: Int) {
        val params = Bundle()
        // The 32-character omission applies. The level is always sent.
        if (imageId.length != 32) {
            params.putString("image_id", imageId)
        }
        params.putInt("level", level)
        report("clean_used", params)
    }

    fun reportStayDuration(key: String, duration: Long) {
        val params = Bundle()
        // The key is the event name, so one method can report durations for many different
        // screens.
        params.putLong("duration", duration)
        report(key, params)
    }

    fun reportImageFavorite(imageId: String) {
        val bundle = Bundle()
        bundle.putString("imageId", imageId)
        report("image_favorite", bundle)
    }

    fun reportCreateImage() {
        report("image_create")
    }

    fun reportEyeUsedEvent(imageId: String, level: Int, hint: Int) {
        // The mapping is the same as for eye_state in reportImageExitEvent: 1 is "open", 2 is
        // "front", and anything else is "close".
        val state = when (hint) {
            1 -> {
                "open"
            }

            2 -> {
                "front"
            }

            else -> {
                "close"
            }
        }

        val params = Bundle()
        if (imageId.length != 32) {
            params.putString("image_id", imageId)
        }
        params.putString("state", state)
        params.putInt("level", level)
        report("eye_used", params)
    }

    fun reportSoundSwitch(value: String) {
        val bundle = Bundle()
        bundle.putString("state", value)
        report("sound_switch", bundle)
    }

    fun reportVibrationSwitch(value: String) {
        val bundle = Bundle()
        bundle.putString("state", value)
        report("vibration_switch", bundle)
    }

    fun reportBannerClick(index: Int) {
        val p = Bundle()
        // The index argument is sent under the name "type".
        p.putInt("type", index)
        report("banner_click", p)
    }

    fun reportBannerAdd(src: String?) {
        val p = Bundle()
        // src goes under "platform". A null value is still placed in the bundle.
        p.putString("platform", src)
        report("banner_add", p)
    }

    fun reportJigsawDeleteEvent(imageId: String) {
        val bundle = Bundle()
        bundle.putString("imageId", imageId)
        report("jigsaw_deleted", bundle)
    }

    fun reportUserAssetsEvent() {
        val params = Bundle()
        // The asset counts are read from DiamondUtil, TipsUtil and SimplifyAccountUtil when this
        // is called. The event is a snapshot at that moment.
        params.putInt("diamond", DiamondUtil.getTotalDiamond())
        params.putInt("hint", TipsUtil.getTotalTips())
        params.putInt("partition", SimplifyAccountUtil.getTotal())
        report("user_assets", params)
    }

    fun reportLogin() {
        report("firebase_login")
    }

    /**
     * 拼图完成
     */
    fun reportJigsawFinishedEvent(
        source: String,
        imageId: String,
        level: Int,
        duration: Int,
        type: String,
        dailyPath: String,
        mystery: Boolean,
        colletionModule: Boolean,
        categoryKey: String,
        groupType: String? = "",
        groupId: String? = ""
    ) {
        val params = Bundle()
        params.putString("source", source)
        params.putInt("duration", duration)
        // The same 32-character image-id rule applies. The duration is an int, unlike the long in
        // the diff-game events.
        if (imageId.length != 32) {
            params.putString("image_id", imageId)
        }
        val mysteryReport = if (mystery) "yes" else "no"
        val module = if (colletionModule) "collection" else "library"
        // Despite the local name, this is the is_category_all flag: 1 only when categoryKey equals
        // KEY_ALL.
        val isNew = if (TextUtils.equals(categoryKey, KEY_ALL)) 1 else 0
        if (!groupType.isNullOrEmpty()) {
            params.putString("group_type", groupType)
        }
        if (!groupId.isNullOrEmpty()) {
            params.putString("group_id", groupId)
        }
        params.putInt("is_category_all", isNew)
        params.putString("module", module)
        params.putString("mystery", mysteryReport)
        params.putInt("level", level)
        params.putString("type", type)
        params.putString("daily_path", dailyPath)
        params.putString("category", categoryKey)
        report("jigsaw_finished", params)
    }

    fun reportRecommendErrorEvent(id: String, empty: Boolean) {
        val params = Bundle()
        // empty true gives empty_data 1. The image id is sent here regardless of its length.
        params.putInt("empty_data", if (empty) 1 else 0)
        params.putString("image_id", id)
        report("jigsaw_recommend_error", params)
    }

    fun reportHeaderUnlock(id: String? = "") {
        val p = Bundle()
        // The default id is an empty string, and a null id is sent as a null string value.
        p.putString("id", id)
        report("avatar_purchase_successful", p)
    }

    fun reportSpecialTaskClaim(style: String, count: Int) {
        val p = Bundle()
        p.putString("style", style)
        // The style string and count are sent together under fixed names.
        p.putInt("count", count)
        report("special_mission_claim", p)
    }

    fun reportMorePuzzleClickEvent() {
        report("more_puzzle_click")
    }

    fun reportMatchFinished(level: Int, imageId: String, second: Int, result: String, count: Int, source: String) {
        val p = Bundle()
        // Unlike the jigsaw image events, this match event always sends image_id, and it sends
        // second as "duration" and count as "score".
        p.putString("image_id", imageId)
        p.putString("result", result)
        p.putInt("level", level)
        p.putInt("duration", second)
        p.putInt("score", count)
        p.putString("source", source)
        report("match_finished", p)
    }

    fun reportImageDeleteEvent(imageId: String, level: Int, process: Float) {
        val params = Bundle()
        params.putString("imageId", imageId)
        params.putInt("level", level)
        // The progress goes out as a float under "percent", unscaled. The caller decides whether
        // that is 0 to 1 or 0 to 100.
        params.putFloat("percent", process)
        report("image_delete", params)
    }

    /**
     * 重置颗粒化
     */
    fun reportImageResetEvent(imageId: String, level: Int, process: Float) {
        val params = Bundle()
        params.putString("imageId", imageId)
        params.putInt("level", level)
        params.putFloat("percent", process)
        report("image_restart", params)
    }

    /**
     *interstitial_ad_timing
     */
    fun reportInterstitialAdTiming(placement: String, premium: Boolean, rewardAd: Int = 0) {
        val params = Bundle()
        params.putString("placement", placement)
        params.putInt("is_vip", if (premium) 1 else 0)
        // rewardAd defaults to 0 and is sent as given. premium is sent as is_vip, 1 or 0.
        params.putInt("is_reward_ad", rewardAd)
        report("interstitial_ad_timing", params)
    }

    fun reportInterstitialAdSkip(placement: String, type: Int, isVip: Boolean, errorCode: Int?, errorTs: Long?) {
        val params = Bundle()
        params.putString("placement", placement)
        params.putInt("type", type)
        params.putInt("is_vip", if (isVip) 1 else 0)
        // error_code and error_ts are added only when non-null. Skips without an error carry just
        // placement, type and is_vip.
        errorCode?.let {
            params.putInt("error_code", errorCode)
        }
        errorTs?.let {
            params.putLong("error_ts", errorTs)
        }
        report("interstitial_ad_skip", params)
    }

}
