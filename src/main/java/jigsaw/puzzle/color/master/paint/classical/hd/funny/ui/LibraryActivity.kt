/*
 * Runs the app's main screen: four tab fragments share one container, and a bottom bar with Lottie
 * icons switches between them, while the screen also shows timed hint bubbles, reward pop-ups and
 * dialogs, handles deep links and preloads ads. initView reads preferences, A/B test values and
 * sign-in records in an IO coroutine, then hands the results to afterInitView on the main thread;
 * network calls, deep-link parsing and billing setup start at the same time without waiting for
 * it. Fragments are found only by the tags "tag_main_0".."tag_main_3", so initFragments must add
 * them before switchPages can show or hide them. Most cross-screen state lives in the companion
 * object, and EventBus events from other screens drive tab changes, dialogs and rewarded ads.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import adsdk.AdSdkInitEvent
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.fenlazo.AppPreferences
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.AdManager
import com.fenlazo.ad.RewardAdCallback
import com.fenlazo.ad.admob.AdmobInterstitialManager
import com.fenlazo.ad.admob.RewardedAdManager
import com.fenlazo.ad.applovin.ApplovinInterstitialAd
import com.fenlazo.ad.applovin.MaxRewardManager
import com.fenlazo.firebase.pay.BillingManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import abtest.AbTestManager
import dateutil.DateUtils2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeLandscapeManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeSquareManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HeaderBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRewardBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityLibraryBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserSignManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnShareOriginImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ReadyToShowSignDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLibraryMysteryEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetMainTabEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetSelectDailyIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetSelectLibraryIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetSignRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDailyRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowGameFloatEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowManCollectionDotEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowRateUsDialogIfOnResumeEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowRewardAdEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowSubsDialogEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowTimeLimitAdEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SubsXmasEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ToCreatePageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockDailyImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.alphaAnim
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.getStatusBarHeight
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.translateYAnim
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.MainPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionListFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.game.GameFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.HomeFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ProgressManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.RandomWeightUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.DailyRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.DailyRewardVipDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ExitGameDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NewSignInDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NormalRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.RateUsDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.UnlockAchDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogUtil
import base.MvpActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.CountryUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

/**
 * Implements MainContract.View, whose two data callbacks are left empty here, and AdEventListener,
 * whose reward() receives rewarded-ad results for the RewardAdCallback built in
 * onShowRewardAdEvent.
 */
class LibraryActivity : MvpActivity<MainContract.View, MainContract.Presenter>(), MainContract.View, AdEventListener {
    /**
     * Assigned in attachContentView; every view access in this class goes through it, so nothing
     * may touch views before that call.
     */
    lateinit var rootView: ActivityLibraryBinding

    /**
     * True while the mystery-tab Lottie in ivExploreAnim is playing; the category tab click reads
     * it to cut that animation short.
     */
    private var isExploreAniming = false
    /**
     * Computed on first use and then kept for the life of this instance, so all per-day preference
     * keys built from it use the same day string until the activity is recreated.
     */
    private val dayString: String by lazy {
        DayString()
    }

    /**
     * Handle to the sign-reward coroutine. It runs in its own MainScope, not lifecycleScope, so
     * only initSignRewardTimer's restart and onDestroy cancel it.
     */
    private var signTimerLaunch: Job? = null
    /**
     * Shared by the game bubble and the group bubble, because both use ivMsgTop; gameFloatIn
     * checks it, so a group bubble already on screen blocks the game bubble.
     */
    private var isGroupFloatShowing = false
    /**
     * Set by ShowRateUsDialogIfOnResumeEvent and cleared by showRateUsDialog when the dialog is
     * shown, so one event leads to at most one rate-us dialog.
     */
    private var isShowRateUsDialog = false
    /**
     * Counts every onResume call; the game guide in onResume waits for the second one, so it never
     * appears on the first resume after creation.
     */
    private var onResumeCount = 0
    /**
     * Set in initView only for users who are not new and have not yet had the game bubble marked
     * as seen; the match-tab click clears it and stores that mark.
     */
    private var isShowGameFloat = false
    /**
     * The four tab icon drawables are built lazily by the set*Drawable methods, and null means
     * "not built yet". showGameAnim sets matchLottieDrawable back to null so that the next
     * setMatchDrawable rebuilds it.
     */
    var categoryLottieDrawable: LottieDrawable? = null
    var libraryLottieDrawable: LottieDrawable? = null
    var matchLottieDrawable: LottieDrawable? = null
    var mineLottieDrawable: LottieDrawable? = null

    /**
     * Fades in the arrow and the game text over 300 ms. It does nothing while any bubble is
     * flagged as showing, because the arrow view is shared with groupFloatIn.
     */
    private fun gameFloatIn() {
        if (!isGroupFloatShowing) {
            // 创建渐显动画
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 300 // 设置动画时间为300毫秒

            // 应用渐显动画到两个视图
            rootView.ivMsgTop.startAnimation(alphaAnimation)
            rootView.tvMsgGame.startAnimation(alphaAnimation)

            // 显示两个视图
            rootView.ivMsgTop.visibility = View.VISIBLE
            rootView.tvMsgGame.visibility = View.VISIBLE

            isGroupFloatShowing = true
        }
    }

    /**
     * Fades out the game bubble; does nothing if no bubble is flagged as showing.
     */
    private fun gameFloatOut() {
        if (isGroupFloatShowing) {
            // The flag is cleared before the fade starts, so a second call during the 300 ms fade
            // returns at once.
            isGroupFloatShowing = false
            // 停止当前可能正在运行的动画
            rootView.ivMsgTop.clearAnimation()
            rootView.tvMsgGame.clearAnimation()

            // 创建渐隐动画
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = 300 // 设置动画时间为300毫秒

            // 应用渐隐动画到两个视图
            rootView.ivMsgTop.startAnimation(alphaAnimation)
            rootView.tvMsgGame.startAnimation(alphaAnimation)

            // 在动画结束后隐藏两个视图
            lifecycleScope.launch(Dispatchers.Default) {
                delay(300)
                withContext(Dispatchers.Main) {
                    GameFloatHider(this@LibraryActivity).run()
                }
            }
        }
    }

    /**
     * Looks up the fragment tagged "tag_main_<index>" by initFragments; returns null for indexes
     * outside 0..3 or before that fragment is added.
     */
    fun getFragmentByIndex(index: Int): Fragment? {
        return supportFragmentManager.findFragmentByTag("tag_main_$index")
    }

    /**
     * Requests the avatar list on an IO thread and receives it on the main thread, then saves it
     * through SaveHeaderJson in an IO coroutine. Errors go to HeaderErrorConsumer.
     */
    private fun getHeader() {
        ApiFactory.getApi().getAvatar()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val avatarList: List<HeaderBean> = result.data.avatarList
                lifecycleScope.launch(Dispatchers.IO) {
                    SaveHeaderJson(avatarList).run()
                }
            }, HeaderErrorConsumer)
    }

    /**
     * Unlike getHeader, this observes on io, so StoreJsonConsumer runs off the main thread. On
     * error, StoreJsonDelay is run inside a Default coroutine tied to lifecycleScope.
     */
    fun getStoreJson() {
        ApiFactory.getApi().getIap()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(StoreJsonConsumer, {
                lifecycleScope.launch(Dispatchers.Default) {
                    StoreJsonDelay(this@LibraryActivity).run()
                }
            })
    }

    /**
     * Shows the content bubble used by showFloatMsg. There is no showing-flag check here, so a
     * second call restarts the fade-in on the shared arrow view.
     */
    private fun groupFloatIn() {
        // 创建渐显动画
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 300 // 设置动画时间为300毫秒

        // 应用渐显动画到两个视图
        rootView.ivMsgTop.startAnimation(alphaAnimation)
        rootView.tvMsgContent.startAnimation(alphaAnimation)

        // 显示两个视图
        rootView.ivMsgTop.visibility = View.VISIBLE
        rootView.tvMsgContent.visibility = View.VISIBLE

        isGroupFloatShowing = true
    }

    /**
     * Mirror of gameFloatOut for tvMsgContent, with the same flag-first guard and a 300 ms delayed
     * hide through GroupFloatHider.
     */
    private fun groupFloatOut() {
        if (isGroupFloatShowing) {
            isGroupFloatShowing = false
            // 停止当前可能正在运行的动画
            rootView.ivMsgTop.clearAnimation()
            rootView.tvMsgContent.clearAnimation()

            // 创建渐隐动画
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = 300 // 设置动画时间为300毫秒

            // 应用渐隐动画到两个视图
            rootView.ivMsgTop.startAnimation(alphaAnimation)
            rootView.tvMsgContent.startAnimation(alphaAnimation)

            // 在动画结束后隐藏两个视图
            lifecycleScope.launch(Dispatchers.Default) {
                delay(300)
                withContext(Dispatchers.Main) {
                    GroupFloatHider(this@LibraryActivity).run()
                }
            }
        }
    }

    /**
     * Makes sure all four tab fragments exist in fragment_container under their tags, with only
     * the library fragment (tag 1) visible. After a recreation it reuses the fragments the manager
     * restored by tag instead of adding duplicates. Each add, show or hide is a separate
     * transaction.
     */
    internal fun initFragments() {
        rootView.tabCategory.visibility = View.VISIBLE

        if (null == getFragmentByIndex(0)) {
            val version = GameFragment()
            // Tag 0 holds the game fragment, added hidden.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, version, "tag_main_0").hide(version).commit()
        } else {
            getFragmentByIndex(0)?.run {
                supportFragmentManager.beginTransaction().hide(this).commit()
            }
        }

        if (null == getFragmentByIndex(1)) {
            val version = LibraryFragment()
            // Tag 1 holds the library fragment; it is the only one shown, which matches
            // currentTabIndex = 1 set in initView.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, version, "tag_main_1").show(version).commit()
        } else {
            getFragmentByIndex(1)?.run {
                supportFragmentManager.beginTransaction().show(this).commit()
            }
        }

        if (null == getFragmentByIndex(2)) {
            val version = CollectionListFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, version, "tag_main_2").hide(version).commit()
        } else {
            getFragmentByIndex(2)?.run {
                supportFragmentManager.beginTransaction().hide(this).commit()
            }
        }

        // Also stores the tag-3 fragment in the companion's homeFragment. In the else branch the
        // lookup has just returned non-null, so the cast holds as long as tag_main_3 only ever
        // holds a HomeFragment.
        homeFragment = if (null == getFragmentByIndex(3)) {
            val version = HomeFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, version, "tag_main_3").hide(version).commit()
            version
        } else {
            val fragment = getFragmentByIndex(3)
            fragment?.run {
                supportFragmentManager.beginTransaction().hide(this).commit()
            }
            fragment as HomeFragment
        }
    }

    /**
     * Required by MainContract.View; the category result is not used by this screen.
     */
    override fun showCategoty(banners: CategoryData) {
    }

    /**
     * Required by MainContract.View; the library result is not used by this screen.
     */
    override fun showLibrary(data: LibraryData) {
    }

    /**
     * Selects the library page, then builds all four tab icons and wires the tab clicks.
     * switchPages runs before any drawable exists, so its progress resets do nothing here and the
     * progress values passed just below stay in place.
     */
    internal fun initMagicIndicator() {
        switchPages(index_library)
        setLibraryDrawable(false, 100f)
        setMatchDrawable(false)
        setMineDrawable(false)
        setCategoryDrawable(false, 0f)
        // The game tab always ends its breathing animation and the game bubble, even when tab 0 is
        // already selected; it switches page only from another tab.
        rootView.tabMatch.setOnClickListener {
            if (isShowGameFloat) {
                isShowGameFloat = false
                AppSpUtil.getIntance().putBoolean("is_game_float_showed", true)
            }
            if (animView != null) {
                stopAnim()
            }
            gameFloatOut()
            if (currentTabIndex != 0) {
                DataReportUtil.getInstance().reportTabGameClick()
                setMatchDrawable(true)
                switchPages(0)
            }
        }
        // Each tab click is ignored when that tab is already current, so the icon animation does
        // not replay.
        rootView.tabLibrary.setOnClickListener {
            if (currentTabIndex != 1) {
                setLibraryDrawable(true, 0f)
                switchPages(1)
            }
        }
        rootView.tabCategory.setOnClickListener {
            if (currentTabIndex != 2) {
                // Leaving for the collection tab closes the content bubble that points at this
                // tab.
                if (isGroupFloatShowing) {
                    groupFloatOut()
                }
                // Stops the mystery-tab Lottie early and hides its view.
                if (isExploreAniming) {
                    rootView.ivExploreAnim.clearAnimation()
                    rootView.ivExploreAnim.visibility = View.GONE
                }
                setCategoryDrawable(true, 0f)
                switchPages(2)
            }
        }
        rootView.tabMine.setOnClickListener {
            if (currentTabIndex != 3) {
                setMineDrawable(true)
                switchPages(3)
            }
        }
    }

    /**
     * Loaded from preferences in initView's IO block, and set here before the request, so the
     * system prompt is requested at most once across launches.
     */
    private var isNotificationRequested = false

    /**
     * Marks the request as made in memory and in preferences before asking, so a denied or
     * dismissed prompt is not asked again.
     */
    internal fun initNotificationPermissions() {
        if (isNotificationRequested) {
            return
        }
        isNotificationRequested = true
        AppSpUtil.getIntance().putBoolean("is_notification_permissions_requested", true)
        XXPermissions.with(this)
            .permission(Permission.POST_NOTIFICATIONS)
            .request(NotificationPermissionCallback())
    }

    /**
     * Cancels any earlier timer before starting a new one, so at most one SignRewardTimer runs.
     * Called from initView and from SetSignRewardEvent.
     */
    private fun initSignRewardTimer() {
        signTimerLaunch?.cancel()
        signTimerLaunch = MainScope().launch(Dispatchers.Default) {
            SignRewardTimer().run()
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * Creates the view binding and keeps it in rootView before returning its root as the content
     * view.
     */
    override fun attachContentView(): View {
        rootView = ActivityLibraryBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun createPresenter(): MainContract.Presenter {
        return MainPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs in two tracks. The IO coroutine reads stored state and A/B values and then calls
     * afterInitView on Main, while getHeader, getStoreJson, parseIntentUrl and updateSubsState
     * start at once on the main thread without waiting for it.
     */
    override fun initView() {
        super.initView()

        //不关闭此activity弹窗
        isDismissActivityDialog = false

        val packageManager: PackageManager = packageManager
        val packageName: String = packageName
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)

        // Stores the version code of the first launch only once: a value of -1 or less than 1
        // means "not stored yet", so later updates keep the first value.
        val versionCodeDefault: Int = AppSpUtil.getIntance().getInt("version_code_first_install", -1)
        if (versionCodeDefault <= 0) {
            val versionCode: Int = packageInfo.versionCode
            AppSpUtil.getIntance().putInt("version_code_first_install", versionCode)
        }

        // Works out the width of a collection item relative to its card. Example with a 1080 px
        // screen, sw_30dp = 90 px, sw_14dp = 42 px and spanCount 2: (990 − 42) / 2 = 474, and the
        // ratio is 474 / (948 + 42) ≈ 0.479. If spanCount is 0, the integer division throws, the
        // exception is swallowed and the ratio stays 0f.
        try {
            val imageWidth = ScreenUtil.getScreenWidthPx(this)
            val spanCount by lazy { jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.spanCount() }
            val imageContentWidth = resources.getDimensionPixelSize(R.dimen.sw_14dp).let { spaceDimen ->
                val horizontalWidth = imageWidth - resources.getDimensionPixelSize(R.dimen.sw_30dp)
                (horizontalWidth - spaceDimen * (spanCount - 1)) / spanCount
            }
            collectionItemRatio =
                imageContentWidth.toFloat() / (imageContentWidth * 2 + resources.getDimensionPixelSize(R.dimen.sw_14dp))
        } catch (e: Exception) {
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The process-wide flag makes puzzleList2Progress run once per process, even if this
            // activity is created again.
            if (!App.isSplashProgressInited) {
                App.isSplashProgressInited = true
                ProgressManager.puzzleList2Progress()
            }
            isNotificationRequested =
                AppSpUtil.getIntance().getBoolean("is_notification_permissions_requested", false)
            val currentDate = System.currentTimeMillis()
            // The current time is the default, so a missing install time gives 0 days, which
            // counts as install day.
            val installDate = AppPreferences.instance.getLong(currentDate, "user_installed_time")
            val days = DateUtils2.daysBetween(
                Date(installDate),
                Date()
            )
            installDays = days
            val deviceCountryCode = CountryUtils.getCountryCode(this@LibraryActivity)
            Log.d("deviceCountryCode", deviceCountryCode)
            // Case-insensitive match of the device country against the lazily built list.
            dailyUnlockVideo = dailyVideoCountryList.any { it.equals(deviceCountryCode, true) }
            try {
                // A null value or a value that is not a Double makes the cast throw; the exception
                // is logged and label keeps its previous value.
                label = (AbTestManager.getTestValue("label") as Double).toInt()
                Log.d("label", label.toString())
            } catch (e: Exception) {
                Log.e("label", e.message.toString())
            }

            // The D0 ad strategy is read only on install day; on later days adStrategyD0 keeps its
            // current value.
            if (installDays <= 0) {
                try {
                    adStrategyD0 = AbTestManager.getTestValue("ad_satrategy_d0") as Boolean
                    Log.d("ad_satrategy_d0", adStrategyD0.toString())
                } catch (e: Exception) {
                    Log.e("ad_satrategy_d0", e.message.toString())
                }
            }
            // Case-insensitive match of the device country against the recommendation list.
            libraryRecommend = recommendCountyList.any { it.equals(deviceCountryCode, true) }
            // Overrides the companion defaults so that the indexes match the fragment tags: match
            // 0, library 1, mine 3.
            index_mine = 3
            isRemoveAdsItemAdded = AppSpUtil.getIntance().getBoolean("is_library_remove_ads_item_added", false)
            // Per-day key: a new day string gives a new key, which defaults to false.
            isTodayLibraryRewardShowed =
                AppSpUtil.getIntance().getBoolean("is_today_library_reward_showed" + dayString, false)

            // On the first launch of a day: with 7 or more login records, the achievement dialog
            // is flagged if not yet unlocked, and no record is added for today. Otherwise the
            // sign-in dialog is flagged, the earlier records go through setOverdue, and today's
            // record is inserted.
            var showUnlockAch = false
            val userSignManager = UserSignManager()
            if (!userSignManager.isDateLogin(dayString)) {
                if (userSignManager.getLoginCount() >= 7) {
                    if (!AppSpUtil.getIntance().getBoolean("is_achievement_unlocked", false)) {
                        showUnlockAch = true
                    }
                } else {
                    isShowSinDialog = true
                    userSignManager.setOverdue()
                    val userSignBean = UserSignBean()
                    userSignBean.dayString = dayString
                    userSignManager.insert(userSignBean)
                }
            }

            // Started from the IO thread; the job itself runs in its own MainScope on Default.
            initSignRewardTimer()
            currentTabIndex = 1
            index_library = 1
            index_match = 0

            // Passed on to afterInitView together with showUnlockAch once the IO work is done.
            val vipLevel = AppSpUtil.getIntance().getInt("vip_level", 0)
            isEasterActivityClosed = AppSpUtil.getIntance().getBoolean("is_easter_activity_closed", false)
            val isSimplifyBonusShowed = AppSpUtil.getIntance().getBoolean("is_simplify_bonus_showed", false)
            val isSimplifyRewardShowed = AppSpUtil.getIntance().getBoolean("is_simplify_reward_showed", false)
            // Either stored flag marks the user as having reached the higher level.
            if (isSimplifyBonusShowed || isSimplifyRewardShowed) {
                AppSpUtil.getIntance().putBoolean("entered_high_level", true)
            }
            // Per-day key in yyyyMMdd form, so the secret image counts as opened only on the day
            // it was opened.
            val secretImgOpen = AppSpUtil.getIntance().getBoolean(
                "is_daily_secret_img_open" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false
            )
            App.setSecretImgOpened(secretImgOpen)
            val finishedCount = UserJigsawManager().getUserFinishedCount()
            // A new user is someone on install day with no finished puzzles. The stored guide flag
            // is read back into isNewUserGuide just below, and nothing here clears it, so it stays
            // true on later launches.
            if (days == 0 && finishedCount == 0) {
                App.isNewUser = true
                AppSpUtil.getIntance().putBoolean("is_new_user_guide", true)
            }
            if (!App.isNewUser) {
                isShowGameFloat = !AppSpUtil.getIntance().getBoolean("is_game_float_showed", false)
            }
            isNewUserGuide = AppSpUtil.getIntance().getBoolean("is_new_user_guide", false)

            // Builds a fresh DayString() here instead of using the cached dayString. Achievement
            // progress goes up by 1 the first time this key is seen on a given day.
            if (!AppSpUtil.getIntance().getBoolean(
                    "is_sing_today" + DayString(), false
                )
            ) {
                AppSpUtil.getIntance().putBoolean(
                    "is_sing_today" + DayString(), true
                )
                AchievementManager.addAchProgress(1)
            }

            // Views may only be touched on Main, so all collected values reach the UI through
            // afterInitView.
            withContext(Dispatchers.Main) {
                afterInitView(vipLevel, showUnlockAch)
            }
        }

        getHeader()

        // Posted so the status bar height is read once the root view has been attached and laid
        // out.
        rootView.root.post {
            statusBarHeight = getStatusBarHeight()
        }

        getStoreJson()
        parseIntentUrl()
        updateSubsState()
    }

    /**
     * Reads the jumpPath and jumpId extras; a missing extra becomes "", which goes to the else
     * branch and reports an empty scheme name. Runs from initView and, after setIntent, from
     * onNewIntent.
     */
    private fun parseIntentUrl() {
        intent?.let {
            val jumpPath = it.getStringExtra("jumpPath") ?: ""
            val jumpId = it.getStringExtra("jumpId") ?: ""
            when (jumpPath) {
                "/page/collection" -> {
                    DataReportUtil.getInstance().reportEnterByScheme("collection", jumpId)
                    val jigsawIntentBean = JigsawIntentBean()
                    jigsawIntentBean.id = jumpId
                    jigsawIntentBean.collectionSource = "url"
                    CollectionActivity.startActivity(this, jigsawIntentBean)
                }

                "/page/image" -> {
                    DataReportUtil.getInstance().reportEnterByScheme("image", jumpId)
                    // Only the image path needs a network lookup; the other paths open their
                    // screen straight from jumpId.
                    ApiFactory.getApi().getImageById(jumpId)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bean ->
                            val jigsawIntentBean = JigsawIntentBean()
                            jigsawIntentBean.id = bean.data.id
                            jigsawIntentBean.resource = bean.data.resource
                            jigsawIntentBean.thumbnail = bean.data.thumbnail
                            jigsawIntentBean.source = "url"
                            // The jigsaw is opened from an IO coroutine, with id, resource and
                            // thumbnail copied from the response.
                            lifecycleScope.launch(Dispatchers.IO) {
                                openJigsawFromIntent(bean.data.id, jigsawIntentBean)
                            }
                        }, parseIntentUrlErrorConsumer)
                }

                "/page/magic" -> {
                    DataReportUtil.getInstance().reportEnterByScheme("magic", jumpId)
                    val jigsawIntentBean = JigsawIntentBean()
                    jigsawIntentBean.id = jumpId
                    jigsawIntentBean.collectionSource = "url"
                    MysteriousCollectionActivity.start(this, jigsawIntentBean)
                }

                "/page/story" -> {
                    DataReportUtil.getInstance().reportEnterByScheme("story", jumpId)
                    val jigsawIntentBean = JigsawIntentBean()
                    jigsawIntentBean.id = jumpId
                    jigsawIntentBean.collectionSource = "url"
                    StoryActivity.start(this, jigsawIntentBean)
                }
                else -> DataReportUtil.getInstance().reportEnterByScheme("", jumpId)
            }
        }
    }

    //设置Tab图标和颜色
    private fun setCategoryDrawable(start: Boolean, progress: Float = 0f) {
        libraryLottieDrawable?.cancelAnimation()
        matchLottieDrawable?.cancelAnimation()
        mineLottieDrawable?.cancelAnimation()
        categoryLottieDrawable?.cancelAnimation()
        if (categoryLottieDrawable == null) {
            val composition = LottieCompositionFactory.fromAssetSync(applicationContext, "lottie/tab_explore/data.json").value
            categoryLottieDrawable = LottieDrawable()
            categoryLottieDrawable?.apply {
                if (composition != null) {
                    setImagesAssetsFolder("lottie/tab_explore/images")
                    setComposition(composition)
                }
            }
            rootView.ivCategory.setImageDrawable(categoryLottieDrawable)
            categoryLottieDrawable?.progress = progress
        }
        if (start) {
            categoryLottieDrawable?.playAnimation()
        }
    }

    /**
     * Same pattern for the library icon, using the tab_library assets.
     */
    private fun setLibraryDrawable(start: Boolean, progress: Float = 0f) {
        libraryLottieDrawable?.cancelAnimation()
        matchLottieDrawable?.cancelAnimation()
        mineLottieDrawable?.cancelAnimation()
        categoryLottieDrawable?.cancelAnimation()
        if (libraryLottieDrawable == null) {
            val composition = LottieCompositionFactory.fromAssetSync(applicationContext, "lottie/tab_library/data.json").value
            libraryLottieDrawable = LottieDrawable()
            libraryLottieDrawable?.apply {
                if (composition != null) {
                    setImagesAssetsFolder("lottie/tab_library/images")
                    setComposition(composition)
                }
            }
            rootView.ivLibrary.setImageDrawable(libraryLottieDrawable)
            libraryLottieDrawable?.progress = progress
        }
        if (start) {
            libraryLottieDrawable?.playAnimation()
        }
    }

    /**
     * Same pattern for the game icon, with no start progress; it is rebuilt after showGameAnim
     * sets the field to null.
     */
    private fun setMatchDrawable(start: Boolean) {
        libraryLottieDrawable?.cancelAnimation()
        matchLottieDrawable?.cancelAnimation()
        mineLottieDrawable?.cancelAnimation()
        categoryLottieDrawable?.cancelAnimation()
        if (matchLottieDrawable == null) {
            val composition = LottieCompositionFactory.fromAssetSync(applicationContext, "lottie/tab_match/data.json").value
            matchLottieDrawable = LottieDrawable()
            matchLottieDrawable?.apply {
                if (composition != null) {
                    setImagesAssetsFolder("lottie/tab_match/images")
                    setComposition(composition)
                }
            }
            rootView.ivMatch.setImageDrawable(matchLottieDrawable)
        }
        if (start) {
            matchLottieDrawable?.playAnimation()
        }
    }

    /**
     * Same pattern for the mine icon, using the tab_mine assets.
     */
    private fun setMineDrawable(start: Boolean) {
        libraryLottieDrawable?.cancelAnimation()
        matchLottieDrawable?.cancelAnimation()
        mineLottieDrawable?.cancelAnimation()
        categoryLottieDrawable?.cancelAnimation()
        if (mineLottieDrawable == null) {
            val composition = LottieCompositionFactory.fromAssetSync(applicationContext, "lottie/tab_mine/data.json").value
            mineLottieDrawable = LottieDrawable()
            mineLottieDrawable?.apply {
                if (composition != null) {
                    setImagesAssetsFolder("lottie/tab_mine/images")
                    setComposition(composition)
                }
            }
            rootView.ivMine.setImageDrawable(mineLottieDrawable)
        }
        if (start) {
            mineLottieDrawable?.playAnimation()
        }
    }

    /**
     * Gives the reward picked by showLibraryRewardDialog; called after the rewarded ad. Types 1, 2
     * and every other type open NormalRewardDialog with the type and count, while type 3 opens a
     * collection. With no picked bean, or type 3 with an empty list, nothing happens.
     */
    fun libraryFloatReward() {
        val libraryFloatRewardBean = libraryFloatRewardBean ?: return
        when (libraryFloatRewardBean.type) {
            1 -> {
                NormalRewardDialog(this, libraryFloatRewardBean.type, libraryFloatRewardBean.rewardCount, lifecycleScope).show()
            }

            2 -> {
                NormalRewardDialog(this, libraryFloatRewardBean.type, libraryFloatRewardBean.rewardCount, lifecycleScope).show()
            }

            3 -> {
                if (allUnlockCollectionList.size > 0) {
                    // Takes the last entry off the shared list, so the same collection is not
                    // offered twice.
                    val libraryBean = allUnlockCollectionList.removeAt(allUnlockCollectionList.size - 1)
                    val jigsawIntentBean = JigsawIntentBean()
                    jigsawIntentBean.id = libraryBean.id
                    jigsawIntentBean.thumbnail = libraryBean.resource
                    jigsawIntentBean.isSpecial = libraryBean.is_special
                    jigsawIntentBean.collectionImages = libraryBean.images
                    jigsawIntentBean.collectionSource = "library"
                    jigsawIntentBean.isAutoUnlockCollection = true
                    CollectionActivity.startActivity(this@LibraryActivity, jigsawIntentBean)
                }
            }

            else -> {
                NormalRewardDialog(this, libraryFloatRewardBean.type, libraryFloatRewardBean.rewardCount, lifecycleScope).show()
            }
        }
    }

    /**
     * Skipped for VIP level 2 or higher, when today's reward was already received, or on install
     * day.
     */
    private fun showDailyDialog() {
        if (App.vipLevel >= 2 || AppSpUtil.getIntance()
                .getBoolean("is_daily_reward_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false) || installDays <= 0) {
            return
        }
        DailyRewardDialog().showNowAllowingStateLoss(supportFragmentManager, "dailyReward")
    }

    /**
     * Only for VIP level 2 or higher; shows the VIP daily dialog when today's per-day key is not
     * yet set.
     */
    internal fun showVipRewardDialog() {
        if (App.vipLevel >= 2) {
            if (!AppSpUtil.getIntance().getBoolean("is_daily_reward_vip_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false)) {
                DailyRewardVipDialog().showNowAllowingStateLoss(supportFragmentManager, "dailyRewardVip")
            } else {
                if (!AppSpUtil.getIntance().getBoolean("is_daily_reward_vip_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false)) {
                    DiamondUtil.consumeDiamond(50)
                    AppSpUtil.getIntance().putBoolean("is_daily_reward_vip_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), true)
                    EventBus.getDefault().post(SubsXmasEvent())
                }
            }
        }
    }

    /**
     * Shows at most one rate-us dialog per flag, and only while the library tab is current;
     * otherwise the flag is kept for a later call from switchPages, onResume or ToCreatePageEvent.
     */
    private fun showRateUsDialog() {
        if (!isShowRateUsDialog || currentTabIndex != index_library) {
            return
        }
        isShowRateUsDialog = false
        RateUsDialog().show(supportFragmentManager, "rate_us")
    }

    fun showUnlockAchDialog() {
        UnlockAchDialog().showNowAllowingStateLoss(supportFragmentManager, "unlock_ach")
    }

    /**
     * Puts a static image on the game icon and sets its Lottie field to null, so the next
     * setMatchDrawable restores the animated icon; then starts the scale pulse.
     */
    private fun showGameAnim() {
        rootView.ivMatch.setImageResource(R.drawable.ic_game_selected)
        matchLottieDrawable = null
        breathingAnimation = startBreathingAnimation(rootView.ivMatch)
    }

    // 开始呼吸动画
    private var animView: View? = null
    /**
     * The running pulse animator; stopAnim cancels it.
     */
    private var breathingAnimation: ValueAnimator? = null
    internal var isBreathingOut = false
    /**
     * Scales the view between 1.0 and 1.2 over 300 ms per half cycle, remembering the view in
     * animView so that stopAnim can reset its scale.
     */
    private fun startBreathingAnimation(view: View): ValueAnimator {
        animView = view
        // 创建一个ValueAnimator实例，用于在指定的时间内对浮点值进行动画处理
        val breathingAnimation = ValueAnimator.ofFloat(1f, 1.2f)
        breathingAnimation.duration = 300

        // 使用加速减速插值器，以实现更自然的动画效果
        breathingAnimation.interpolator = AccelerateDecelerateInterpolator()

        // 设置动画的更新监听器，用于在动画的每一帧更新缩放
        breathingAnimation.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }

        // 添加动画结束监听器，在放大与缩小之间交替
        // Endless ping-pong with a 200 ms pause at each end; only stopAnim() breaks the loop.
        breathingAnimation.addListener(BreathingAnimationListener(this, view, breathingAnimation))

        // 启动动画
        breathingAnimation.start()
        return breathingAnimation
    }

    /**
     * Listeners are removed before cancel(), because cancel() calls onAnimationEnd on any listener
     * still attached, which would keep the pulse going. The scale is then reset to 1.
     */
    fun stopAnim() {
        breathingAnimation?.removeAllUpdateListeners()
        breathingAnimation?.removeAllListeners()
        breathingAnimation?.cancel()
        animView?.scaleX = 1f
        animView?.scaleY = 1f
        animView?.removeCallbacks(null)
        animView = null
    }

    private var isTodayLibraryRewardShowed = false

    /**
     * Hides all four fragments and shows the one at index, each change in its own transaction; an
     * index outside 0..3 leaves every fragment hidden. All icon progress is reset to 0 and only
     * the chosen label is selected. Ends with showRateUsDialog, which acts only when index equals
     * index_library.
     */
    private fun switchPages(index: Int) {
        rootView.tvMatch.isSelected = false
        rootView.tvLibrary.isSelected = false
        rootView.tvMine.isSelected = false
        rootView.tvCategory.isSelected = false
        libraryLottieDrawable?.progress = 0f
        matchLottieDrawable?.progress = 0f
        mineLottieDrawable?.progress = 0f
        categoryLottieDrawable?.progress = 0f
        currentTabIndex = index
        (0..3).forEach {
            getFragmentByIndex(it)?.run {
                supportFragmentManager.beginTransaction().hide(this).commit()
            }
        }
        getFragmentByIndex(index)?.run { supportFragmentManager.beginTransaction().show(this).commit() }
        when (index) {
            0 -> {
                rootView.tvMatch.isSelected = true
            }

            1 -> {
                rootView.tvLibrary.isSelected = true
            }
            2 -> {
                // Entering the collection tab clears its red dot for this process and stores the
                // dot and per-day tab flags.
                isCollectionEntered = true
                rootView.tvCategory.isSelected = true
                rootView.viewDotCollection.visibility = View.GONE
                AppPreferences.instance.putFlag("new_collection_dot_showed" + CollectionListFragment.newCollectionId)
                AppPreferences.instance.putFlag("is_daily_tab_clicked" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")))
                DataReportUtil.getInstance().report("bottom_tab_collection_click")
            }

            3 -> {
                rootView.tvMine.isSelected = true
            }
        }
        showRateUsDialog()
    }

    internal fun testCode() {
    }

    /**
     * Does nothing once today's library reward has been shown; isTodayLibraryRewardShowed comes
     * from a per-day key in initView and is set by showLibraryRewardDialog.
     */
    internal fun startMainTimer() {
        if (!isTodayLibraryRewardShowed) {
            lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.IO) {
                    // The loop runs on IO, so launchWhenResumed does not pause it. isOnPause is
                    // what keeps background time out of mainTime, which counts whole resumed
                    // seconds. At 30 it shows the library reward dialog and ends; it also ends
                    // when the activity is destroyed or the lifecycle scope is cancelled.
                    runMainTimer()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubsXmasEvent) {
    }

    /**
     * Adds this screen's purchase callback at the head of BillingManager.callbacks, then starts
     * billing. The completion block runs queryVipLevel in a Default coroutine tied to
     * lifecycleScope.
     */
    private fun updateSubsState() {
        BillingManager.callbacks.add(0, SubsPurchaseCallback())
        BillingManager.initialize(this, lifecycleScope) {
            lifecycleScope.launch(Dispatchers.Default) {
                queryVipLevel()
            }
        }
    }

    private var isTestMode = false
    override fun close(placement: String?) {
    }

    override fun start() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSubsDialogEvent) {
    }

    /**
     * Sticky, so the ad preload still runs when the SDK finished starting before this activity
     * registered for events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAdSdkInitComplete(event: AdSdkInitEvent) {
        if (!isTestMode) {
            lifecycleScope.launch(Dispatchers.Main) { createAd() }
        }
    }

    /**
     * Default POSTING mode runs this on the thread that posts the event, and it changes views, so
     * the event has to be posted from the main thread.
     */
    @Subscribe
    fun onRefreshMainTabEvent(onSetSelectLibraryIndexEvent: SetSelectLibraryIndexEvent) {
        setLibraryDrawable(true, 0f)
        switchPages(index_library)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: RefreshLibraryMysteryEvent) {

    }

    @Subscribe
    fun onSelectDailyIndexEvent(selectDailyIndexEvent: SetSelectDailyIndexEvent) {
    }

    /**
     * Shows the game bubble for 15 s without the icon pulse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowGameFloatEvent) {
        showGameGuide(15 * DateUtils.SECOND_IN_MILLIS, false)
    }

    private var readyShowNewUserSignDialog = false
    private var readyOnResumeCount = 0
    /**
     * Only sets the flag; onResume shows the sign-in dialog on the second resume counted after it
     * is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReadyToShowSignDialog) {
        readyShowNewUserSignDialog = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SetSignRewardEvent) {
        initSignRewardTimer()
    }

    /**
     * Switches to the mine tab, then tries the rate-us dialog again after 500 ms; that try is
     * still subject to showRateUsDialog's flag and tab checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToCreatePageEvent) {
        setMineDrawable(true)
        switchPages(index_mine)
        // the mine tab opens on its create page (the home pager's third tab)
        selectHomeTab()
        lifecycleScope.launch(Dispatchers.Default) {
            delay(500)
            withContext(Dispatchers.Main) {
                showRateUsDialog()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowDailyRewardEvent) {
        showDailyDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowRateUsDialogIfOnResumeEvent) {
        isShowRateUsDialog = true
    }

    /**
     * Starts the icon animation for the given index, then switches page. Any index outside 0..3
     * starts no icon, and switchPages then hides every fragment. Posted events run on the poster's
     * thread here.
     */
    @Subscribe
    fun onEvent(event: SetMainTabEvent) {
        when (event.index) {
            0 -> setMatchDrawable(true)
            1 -> setLibraryDrawable(true, 0f)
            2 -> setCategoryDrawable(true, 0f)
            3 -> setMineDrawable(true)
        }
        switchPages(event.index)
    }

    /**
     * The result comes back through reward() on this listener. When showReward returns false, the
     * user sees the "ads loading" toast instead.
     */
    @Subscribe
    fun onShowRewardAdEvent(event: ShowRewardAdEvent) {
        val placement = event.placement
        if (!AdManager.getInstance().showReward(placement, RewardAdCallback(placement, null, this))) {
            ToastUtils.showShort(getString(R.string.string_ads_loading_desc))
        }
    }

    @Subscribe
    fun onShowTimeLimitAd(event: ShowTimeLimitAdEvent) {
        MyAdHelper.showInterstitialAd(this, event.placement)
    }

    private var jigsawIntentBean: JigsawIntentBean? = null
    private var dailyBean: DailyBean? = null
    /**
     * Keeps the event's beans in fields, which the reward callback reads when it runs. Without a
     * ready ad only a toast appears; after a reward, the time is stored under last_time_limit and
     * the jigsaw is entered.
     */
    @Subscribe
    fun onEvent(event: UnlockDailyImageEvent) {
        jigsawIntentBean = event.jigsawIntentBean
        dailyBean = event.libraryBean
        if (!AdManager.getInstance().isAdReady(event.placement)) {
            ToastUtils.showShort(getString(R.string.string_ads_loading_desc))
        } else {
            MyAdHelper.showRewardAd(this, event.placement) {
                if (jigsawIntentBean == null || dailyBean == null) {
                    return@showRewardAd
                }
                AppSpUtil.getIntance().putLong("last_time_limit", System.currentTimeMillis())
                JigsawEnterHelper.start(this, dailyBean!!, jigsawIntentBean!!)
            }
        }
    }

    /**
     * Before the collection tab has been opened in this process, the dot is shown; afterwards the
     * new collection is marked as seen straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowManCollectionDotEvent) {
        if (!isCollectionEntered) {
            rootView.viewDotCollection.visibility = View.VISIBLE
        } else {
            AppPreferences.instance.putFlag("new_collection_dot_showed" + CollectionListFragment.newCollectionId)
        }
    }

    /**
     * The first window focus ends the launcher state for the whole process.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (App.isLauncher) {
                App.isLauncher = false
            }
        }
    }

    /**
     * Count of whole seconds spent resumed, kept by runMainTimer.
     */
    internal var mainTime = 0
    /**
     * At most one of the notification request and the new-user sign-in dialog runs per resume,
     * with the request taking priority. The sign-in dialog, when shown, also blocks the game guide
     * for that resume. Example: after ReadyToShowSignDialog the next resume counts 1 and shows
     * nothing, and the one after counts 2 and shows the dialog if isShowSinDialog is set.
     */
    override fun onResume() {
        super.onResume()
        onResumeCount += 1
        showRateUsDialog()
        var canShowNextDialog = true
        if (isShowNotificationPermissionDialog && !isNotificationRequested) {
            initNotificationPermissions()
        } else {
            if (readyShowNewUserSignDialog) {
                // The pre-increment runs whenever the flag is set, even when isShowSinDialog is
                // false.
                if (++readyOnResumeCount >= 2 && isShowSinDialog) {
                    readyShowNewUserSignDialog = false
                    canShowNextDialog = false
                    NewSignInDialog().show(supportFragmentManager, "sign_in")
                }
            }
        }
        if (isShowGameFloat && canShowNextDialog && onResumeCount >= 2) {
            showGameGuide(30 * DateUtils.SECOND_IN_MILLIS, true)
        }
        // Cleared last so the main timer counts time again from this point.
        isOnPause = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed because parseIntentUrl reads the activity's intent property, not the
        // argument.
        setIntent(intent)
        parseIntentUrl()
    }

    /**
     * Waits 1 s, lines the arrow up with the game icon, shows the bubble, holds it through
     * pauseGameGuide(time) and then hides it and ends the pulse. Example: with the icon at x = 540
     * and Dp2Px.convert returning 27, leftMargin becomes 567. lifecycleScope drops the whole
     * sequence if the activity is destroyed.
     */
    private fun showGameGuide(time: Long, showAnim: Boolean) {
        if (showAnim) {
            showGameAnim()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                delay(1000)
            }
            val location = IntArray(2)
            rootView.ivMatch.getLocationInWindow(location)
            val layoutParams = rootView.ivMsgTop.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = Dp2Px.convert(this@LibraryActivity, 9f) + location[0]
            rootView.ivMsgTop.layoutParams = layoutParams

            gameFloatIn()
            withContext(Dispatchers.Default) {
                pauseGameGuide(time)
            }
            gameFloatOut()
            stopAnim()
        }
    }

    /**
     * Plays the explore animation every time. The text bubble is limited to 3 showings in total
     * and one per day, tracked by a counter plus a per-day flag.
     */
    private fun showMysteryAnim() {
        rootView.ivCategory.post {
            showExploreAnim()
            val showCount =
                AppSpUtil.getIntance().getInt("float_library_mystery_msg_count", 0)
            if (showCount < 3) {
                val currentDate = SimpleDateFormat("yyyyMMdd")
                    .let { DateUtils2.getNowString(it) }
                if (!AppSpUtil.getIntance()
                        .getBoolean("float_library_mystery_msg_showed" + currentDate, false)
                ) {
                    val string = getString(R.string.play_mystery_to_get_more_rewards)
                    showFloatMsg(string)
                    AppSpUtil.getIntance().putInt("float_library_mystery_msg_count", showCount + 1)
                    AppSpUtil.getIntance().putBoolean("float_library_mystery_msg_showed" + currentDate, true)
                }
            }
        }
    }

    /**
     * Builds a new drawable on each call; this local libraryLottieDrawable hides the tab icon
     * field of the same name. repeatCount 3 plays the clip 4 times. It calls itself again 30 s
     * after starting, until the mystery is unlocked or lifecycleScope ends.
     */
    internal fun showExploreAnim() {
        if (!isDailyMysteryUnlocked) {
            rootView.ivExploreAnim.visibility = View.VISIBLE
            val composition = LottieCompositionFactory.fromAssetSync(this, "lottie/mystery_tab/data.json").value
            val libraryLottieDrawable = LottieDrawable()
            if (composition != null) {
                libraryLottieDrawable.setImagesAssetsFolder("lottie/mystery_tab/images")
                libraryLottieDrawable.setComposition(composition)
            }
            val animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isExploreAniming = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isExploreAniming = false
                    // Once the repeats finish, the view fades out over 500 ms and
                    // ExploreAnimEndAction runs.
                    rootView.ivExploreAnim.alphaAnim(1f, 0f, 500L, endCallback = ExploreAnimEndAction(this@LibraryActivity))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
            libraryLottieDrawable.addAnimatorListener(animatorListener)
            rootView.ivExploreAnim.setImageDrawable(libraryLottieDrawable)
            libraryLottieDrawable.repeatCount = 3
            libraryLottieDrawable.start()
            lifecycleScope.launch(Dispatchers.Default) {
                delay(30000)
                withContext(Dispatchers.Main) {
                    showExploreAnim()
                }
            }
        }
    }

    /**
     * launchWhenStarted suspends the sequence while the activity is stopped. Waits 1 s, lines the
     * arrow up with the category icon, then shows the text for 3 s.
     */
    private fun showFloatMsg(string: String) {
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Default) {
                delay(1000)
            }
            val location = IntArray(2)
            rootView.ivCategory.getLocationInWindow(location)
            val layoutParams = rootView.ivMsgTop.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = Dp2Px.convert(this@LibraryActivity, 9f) + location[0]
            rootView.ivMsgTop.layoutParams = layoutParams
            rootView.tvMsgContent.text = string
            groupFloatIn()
            withContext(Dispatchers.Default) {
                delay(3000)
            }
            groupFloatOut()
        }
    }

    /**
     * Skipped for new users or when no ad is ready for libraryDialog. The reward is marked as
     * shown for today before the pop-up is built, so an exception later still counts as shown.
     * Weights 2, 2, 2 for hint (0), partitions (1) and diamonds (2) add to 6; with unlockable
     * collections, type 3 is added with weight 1 for a total of 7.
     */
    fun showLibraryRewardDialog() {
        Log.d("MainTimer", "showLibraryDialog")
        if (App.isNewUser) {
            return
        }
        if (!AdManager.getInstance().isAdReady("libraryDialog")) {
            Log.d("MainTimer", "no ad")
            return
        }
        isTodayLibraryRewardShowed = true
        AppSpUtil.getIntance().putBoolean("is_today_library_reward_showed" + dayString, true)
        try {
            val weights = mutableListOf(2, 2, 2)
            val rewardTypes = mutableListOf(0, 1, 2)
            if (allUnlockCollectionList.size > 0) {
                weights.add(1)
                rewardTypes.add(3)
            }
            val rewardType = RandomWeightUtil.weightedRandom(weights, rewardTypes)
            DataReportUtil.getInstance().reportAdsDialogShowEvent("library")
            libraryFloatRewardBean = when (rewardType) {
                1 -> LibraryRewardBean(
                    rewardType, R.drawable.ic_library_reward_jigsort,
                    getString(R.string.you_can_claim_two_partitions), 2
                )

                2 -> LibraryRewardBean(
                    rewardType, R.drawable.ic_library_reward_gold,
                    getString(R.string.you_can_claim_two_diamonds), 20
                )

                3 -> LibraryRewardBean(
                    rewardType, R.drawable.ic_library_reward_collection,
                    getString(R.string.watch_video_unlock_collection), 1
                )

                else -> LibraryRewardBean(
                    0, R.drawable.ic_library_reward_hint,
                    getString(R.string.you_can_claim_two_hints), 2
                )
            }
            // ViewStub.inflate() works only once; a second call in the same activity throws, and
            // the catch below logs it.
            val view = rootView.vsFloatReward.inflate()
            view.visibility = View.INVISIBLE
            // Posted so the view's measured height is known before it slides down from −height
            // over 600 ms.
            view.post {
                view.translateYAnim(-view.height.toFloat(), 0f, 600L)
                view.alphaAnim(0f, 1f, 600L, isFillafter = true)
                view.visibility = View.VISIBLE
            }
            libraryFloatRewardBean?.let { bean ->
                view.findViewById<RelativeLayout>(R.id.iv_reward)?.setBackgroundResource(bean.res)
                view.findViewById<TextView>(R.id.tv_desc)?.text = bean.desc
                view.findViewById<TextView>(R.id.tv_count)?.text = "x" + bean.rewardCount
            }
            view.findViewById<View>(R.id.iv_close)?.setOnClickListener {
                view.visibility = View.GONE
            }
            // A tap hides the pop-up and plays the rewarded ad; LibraryFloatRewardAction runs
            // after it.
            view.setOnClickListener {
                view.visibility = View.GONE
                DataReportUtil.getInstance().reportAdsDialogClickEvent("library")
                MyAdHelper.showRewardAd(this, "libraryDialog", LibraryFloatRewardAction(this))
            }
            // Fades out after 21 s if the user has not closed or tapped it; HideViewAction runs
            // when the fade ends.
            view.postDelayed({
                if (view.visibility == View.VISIBLE) {
                    view.alphaAnim(1f, 0f, 600L, isFillafter = true, endCallback = HideViewAction(view))
                }
            }, 21000L)
        } catch (e: Exception) {
            Log.d("MainTimer", e.message.toString())
        }
    }

    /**
     * Read by the main timer loop so that paused time is not counted.
     */
    var isOnPause = false
    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    /**
     * With native ad type 1, back opens one reused exit dialog instead of leaving; a press while
     * it is already added does nothing, and only confirm finishes the activity.
     */
    override fun onBackPressed() {
        if (nativeAdType == 1) {
            if (exitGameDialog.isAdded) return
            exitGameDialog.setOnConfirmClickListener(object : ExitGameDialog.OnConfirmClickListener {
                override fun onCancelClick() {
                }

                override fun onConfirmClick() {
                    finish()
                }

                override fun onImageClick(libraryBean: LibraryBean) {
                }
            })
            exitGameDialog.showNowAllowingStateLoss(supportFragmentManager, "exit_game")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because the sign timer lives in its own MainScope, which lifecycleScope's
        // cancellation does not reach.
        signTimerLaunch?.cancel()
    }

    /**
     * Only watermarkShare has an effect here, posting OnShareOriginImageEvent; libraryDialog only
     * logs. The success flag and params are not checked.
     */
    override fun reward(placement: String?, success: Boolean, params: HashMap<String, Any>?) {
        when (placement) {
            "imageUnlock" -> {
            }

            "drawCards" -> {
            }
            "continue" -> {

            }

            "store" -> {
            }

            "bonus" -> {
            }

            "watermark" -> {
            }

            "watermarkShare" -> {
                EventBus.getDefault().post(OnShareOriginImageEvent())
            }

            "doubleReward" -> {
            }

            "partition" -> {
            }

            "hint" -> {
            }

            "diffLive" -> {
            }

            "diffHint" -> {
            }

            "diffSkip" -> {
            }

            "jigsawProgress" -> {
            }

            "libraryDialog" -> {
                Log.d("MainTimer", "reward")
            }

            "dailyImageUnlock" -> {
            }
        }
    }

    override fun loadAd(placement: String?) {
    }

    override fun loadAd(params: HashMap<String, Any>?) {
    }

    /**
     * Collects unit ids for the listed placements into channel → ad type → unique ids, then loads
     * each id once through the matching network manager. Only the Max and Admob channels with
     * interstitial or reward types are loaded; everything else stays in the map unused. Example:
     * two placements sharing one Admob reward unit load it once.
     */
    private fun createAd() {
        Log.d("createAd--","load")
        val placement = arrayOf(
            "imageExit",
            "imageEnter",
            "background",
            "floor_admob",
            "hint",
            "imageUnlock",
            "doubleReward",
            "watermark",
            "watermarkShare",
            "partition",
            "bonus",
            "continue",
            "store",
            "drawCards",
            "dailyImageUnlock",
            "jigsawProgress",
            "libraryDialog",
            "diffHint",
            "diffLive",
            "diffSkip",
            "floor_admob_reward",
        )
        val adInfo = AdManager.getInstance()
        val map = HashMap<String, HashMap<String, ArrayList<String>>>()
        adInfo.placementGroups.forEach {
            if (placement.contains(it.key)) {
                it.value.units?.forEach { unit ->
                    if (map[unit.channel].isNullOrEmpty()) {
                        map[unit.channel] = HashMap()
                    }
                    if (map[unit.channel]?.get(it.value.type).isNullOrEmpty()) {
                        map[unit.channel]?.set(it.value.type, ArrayList())
                    }
                    if (map[unit.channel]?.get(it.value.type)?.contains(unit.unitId) == false) {
                        map[unit.channel]?.get(it.value.type)?.add(unit.unitId)
                    }
                }
            } else {
                LogUtil.log(2, "SDK-AD", "排除了placement：${it.key}")
            }
        }
        for ((key, value) in map) {
            if (key == "Max") {
                for ((key, value) in value) {
                    when (key) {
                        "interstitial" -> {
                            for (it in value) {
                                ApplovinInterstitialAd.singleton.getInstance().loadInterstitialAd(WeakReference(this), it, null)
                            }
                        }

                        "reward" -> {
                            for (it in value) {
                                MaxRewardManager.getInstance().loadAd(WeakReference(this), it, null, null)
                            }
                        }

                    }
                }
            } else if (key == "Admob") {
                for ((key, value) in value) {
                    when (key) {
                        "interstitial" -> {
                            for (it in value) {
                                AdmobInterstitialManager.getInstance().loadAd(this, it, null, null)
                            }
                        }

                        "reward" -> {
                            for (it in value) {
                                RewardedAdManager.getInstance().loadRewardedAd(this, it, null)
                            }
                        }

                    }
                }
            }
        }
        // Native ads are preloaded for where this type shows them: the exit dialog (1) or the library lists (2).
        when (nativeAdType) {
            1 -> NativeLandscapeManager.initAd(this)
            2 -> NativeSquareManager.initAd(this)
        }
    }

    /**
     * Process-wide state read and written by other screens; it outlives this activity, and
     * initView overwrites several fields on every creation.
     */
    companion object {
        var statusBarHeight = 0
        var libraryType = 0
        var nativeAdType = 0
        var puzzleTime: Long = 0
        var homeFragment: HomeFragment? = null
        /**
         * The defaults for the library, match and mine indexes differ from the values 1, 0 and 3
         * set in initView's IO block; code that runs before that block sees the defaults.
         */
        var index_library = 0
        var installDays = 0
        var useDifficultyUi = false
        var index_match = 1
        var index_mine = 2
        var useNewProgressUi = false
        var isJigsortFree = false
        var isHintFree = false
        var dailyUnlockVideo = false
        var label = 0
        var countryRecommendJp = false
        var adStrategyD0 = false
        var personalizedRecommend = 2
        var libraryRecommend = false
        var isNewUserGuide = false
        var isShowNotificationPermissionDialog = false
        var isShowErrorStateLayout = true
        var isEasterActivityClosed = false
        var isAdFree = false
        var isShowSinDialog = false
        var isDailyMysteryUnlocked = false
        var useNewStoreUi = true
        var isRemoveAdsItemAdded = false
        var showMagicCollection = true
        var showStoryCollection = true
        /**
         * Collections the reward pop-up may offer; only its size is checked here, and type-3
         * rewards take entries from its end.
         */
        val allUnlockCollectionList: MutableList<LibraryBean> = ArrayList()
        var currentTabIndex = 0
        var isCollectionEntered = false
        var isDismissActivityDialog = false
        var collectionRookie = true
        var collectionItemRatio = 0f
        var subsProducts = mutableListOf<String>()
        var floorAdTimeLimit = true
    }

    /**
     * One dialog instance is created on first back press and reused; its isAdded check stops it
     * from being shown twice.
     */
    private val exitGameDialog: ExitGameDialog by lazy { ExitGameDialogProvider() }
    private val dailyVideoCountryList: MutableList<String> by lazy {
        DailyVideoCountryList().toMutableList()
    }
    private val recommendCountyList: MutableList<String> by lazy {
        jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.recommendCountyList().toMutableList()
    }
    /**
     * Set by showLibraryRewardDialog and read by libraryFloatReward; while it is null,
     * libraryFloatReward returns without doing anything.
     */
    private var libraryFloatRewardBean: LibraryRewardBean? = null
}
