/*
 * Sets up the application process and keeps process-wide state. attachBaseContext installs
 * MultiDex, starts MMKV and gives each non-main process its own WebView data directory. onCreate
 * stops early outside the main process; otherwise it starts the SDK startups and registers the
 * process lifecycle observer and the activity callbacks. The callbacks keep topActivity pointing
 * at the latest created or started activity, and the observer reads it on each return to the
 * foreground to choose between posting ShowJigsawBackVideo, sending a time-limit event, or doing
 * nothing. The companion object holds launch flags, a cached screen-size level and
 * AppSpUtil-backed values such as vipLevel.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.app

import analytics.EventUtils
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.multidex.MultiDex

import com.fenlazo.BaseSdkStartup
import com.fenlazo.BaseStartup
import com.fenlazo.BidderApplication
import com.fenlazo.ad.AdManager
import com.rousetime.android_startup.StartupManager
import com.tencent.mmkv.MMKV

import common.AppContextHolder
import common.AppManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils

import dateutil.DateUtils2

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowJigsawBackVideo
import jigsaw.puzzle.color.master.paint.classical.hd.funny.provider.BootProvider
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.splash.SplashActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.BlackListManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DevicesUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawForegroundDialog

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.greenrobot.eventbus.EventBus

class App : BidderApplication() {
    /**
     * Starts false and is set on the first process ON_STOP, never cleared, so the first foreground
     * after a cold start posts nothing and every later one can.
     */
    private var move2BackgroundTag:Boolean =false


    /**
     * setDataDirectorySuffix exists from API 28 and must run before any WebView is created in the
     * process, so only processes whose name differs from the package get a suffix; a null process
     * name makes the !! throw, which the catch prints.
     */
    private fun fixWebView() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = getProcessName(this)
                val packageName = packageName
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initApp() {
        AppContextHolder.app = this
    }

    private fun initLeakCanary() {
        // These callbacks are what keep topActivity current; they are registered only in the main
        // process.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    private fun initRouter() {
    }

    private val TAG = "App"

    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This is set on creation and again on start, so it holds the most recently started
            // activity. The weak reference lets a finished activity be
            // collected.
            topActivity = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            topActivity = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
    /**
     * Walks every nested ViewGroup depth-first; leaf views are passed over and nothing is
     * recorded.
     */
    private fun printView(group: ViewGroup) {
        group.children.forEach {
            if (it is ViewGroup) {
                printView(it)
            }
        }
    }

    /**
     * Observes ProcessLifecycleOwner, so events describe the whole app moving between background
     * and foreground, not a single activity.
     */
    private val myEventObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                move2BackgroundTag = true
                isLauncher = true
                isColdLauncher = false
                (LibraryActivity.homeFragment)?.syncUserInfo()

            }

            Lifecycle.Event.ON_START -> {
                // The splash screen is left to handle its own launch flow, so nothing is posted
                // while it is the most recently started activity.
                if (topActivity?.get()?.localClassName?.contains("SplashActivity") == true) {
                    return@LifecycleEventObserver
                }
                Log.d("ShowTimeLimitAdEvent", "SplashActivity---->Next")
                if (!isSkipForegroundAd && move2BackgroundTag) {
                    if (topActivity?.get()?.localClassName?.contains("JigsawActivity") == true) {
                        // A missing key reads as 0, so a fresh install always takes the
                        // lower-count branch.
                        val lostCount = AppSpUtil.getIntance().getInt("lose_back_video_count", 0)
                        Log.d(JigsawForegroundDialog.TAG, "lostCount:$lostCount")
                        // A count equal to maxLossCount still takes this branch.
                        if (lostCount <= JigsawForegroundDialog.maxLossCount) {
                            Log.d(JigsawForegroundDialog.TAG, "loseCount <= max")
                            if (AdManager.getInstance().canShow("continue")) {
                                EventBus.getDefault().post(ShowJigsawBackVideo())
                            } else {
                                Log.d("ShowTimeLimitAdEvent", "post-event")
                                EventUtils.sendTimeLimitAdEvent(
                                    "background",
                                    eventBus = EventBus.getDefault()
                                )
                            }
                            return@LifecycleEventObserver
                        } else {
                            //判断时间
                            Log.d(JigsawForegroundDialog.TAG, "loseCount > max")

                            // If the timestamp was never stored, the default is now, so the
                            // difference is about 0 and the seven-day reset cannot fire.
                            val lastShow = AppSpUtil.getIntance()
                                .getLong("last_back_video_dialog_show_ts", System.currentTimeMillis())
                            // 604800000 ms is 7×24×3600×1000, seven days; last shown eight days
                            // ago with canShow true resets the count to 0, so the next return
                            // takes the lower-count branch again.
                            if (System.currentTimeMillis() - lastShow > 604800000L &&
                                AdManager.getInstance().canShow("continue")
                            ) {
                                Log.d(JigsawForegroundDialog.TAG, "resetLoseCount")

                                AppSpUtil.getIntance().putInt("lose_back_video_count", 0)
                                EventBus.getDefault().post(ShowJigsawBackVideo())
                                return@LifecycleEventObserver
                            }

                            Log.d(JigsawForegroundDialog.TAG, "post-event")
                            Log.d("ShowTimeLimitAdEvent", "post-event")
                            // Over the limit and within seven days, the time-limit event comes
                            // first, and the video is posted only when that is unavailable and
                            // canShow allows it.
                            if (MyAdHelper.isTimeLimitAvailable("background")) {
                                EventUtils.sendTimeLimitAdEvent(
                                    "background",
                                    eventBus = EventBus.getDefault()
                                )
                            } else {
                                if (AdManager.getInstance().canShow("continue")) {
                                    EventBus.getDefault().post(ShowJigsawBackVideo())
                                }
                            }
                            return@LifecycleEventObserver
                        }
                    } else {
                        // Any other activity gets the time-limit event without checking loss
                        // counts or canShow.
                        Log.d("ShowTimeLimitAdEvent", "post-event")
                        EventUtils.sendTimeLimitAdEvent(
                            "background",
                            eventBus = EventBus.getDefault()
                        )
                    }
                }
            }
            else -> event.toString()
        }
    }

    override fun onCreate() {
        // Set before super.onCreate and before the process check, so it is true in every process.
        testValue=true
        Log.d("app-launch-test","app-onCreate $testValue")
        super.onCreate()

        Log.d("jigsaw-app","onCreate ${BootProvider.isMain}")
        // Secondary processes stop here, so the startup SDKs, the lifecycle observer and
        // topActivity tracking exist only in the main process: the one BootProvider has marked,
        // or, where providers come up after the Application, the one named as the package.
        if (!BootProvider.isMain && getProcessName(this) != packageName) {
            return
        }
        // The result is stored once per process for other code to read.
        isLowDevice=BlackListManager.isBlack(this)
        // Create the AppManager singleton early
        if (AppManager.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an AppManager.
            synchronized(AppManager) {
                if (AppManager.instance == null) {
                    AppManager.instance = AppManager()
                }
            }
        }
        BidderApplication.isDebug = false
        // Both startups run on worker threads without asking the main thread to wait, so await()
        // returns at once and onCreate goes on while they run.
        StartupManager.Builder()
            .addStartup(BaseStartup())
            .addStartup(BaseSdkStartup())
            .build(this)
            .start()
            .await()
        // Added only after the startups begin, so foreground decisions never run in secondary
        // processes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(myEventObserver)

        initApp()
        initLeakCanary()
        initRouter()

        // Swallow otherwise uncaught Rx errors
        RxJavaPlugins.setErrorHandler { }
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Assigned first so anything reading App.instance during the rest of attach, such as
        // phoneLevel, sees this object.
        instance = this
        // Installed before MMKV and WebView code run so classes from secondary dex files can load.
        MultiDex.install(this)
        MMKV.initialize(base, StorageUtils.getDirPath(base,"mmkv",false))

        // Run here, ahead of onCreate, so the suffix is set before any component can create a
        // WebView.
        fixWebView()

    }

    /**
     * Matches the current pid against the running app processes; returns null for a null context
     * or when no entry matches.
     */
    fun getProcessName(context: Context?): String?  {
        if (context == null){
            return null;
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses.forEach {
            if(it.pid == android.os.Process.myPid()){
                return it.processName
            }
        }
        return null;
    }

    /**
     * Only two fully qualified activity class names lead to a walk of the content tree; a missing
     * content view or any other class does nothing.
     */
    fun performClick( curTopActivity: Activity){
        val contentView = curTopActivity.findViewById<ViewGroup>(android.R.id.content) ?: return
        when(curTopActivity.componentName.className){
            "com.google.android.gms.ads.AdActivity"->{
                printView(contentView)
            }
            "com.applovin.adview.AppLovinFullscreenActivity"->{
                printView(contentView)
            }
            else->{

            }
        }

    }

    private fun restartApplication() {
        val restartIntent: Intent = Intent(this.applicationContext, SplashActivity::class.java)
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(restartIntent)
        java.lang.System.exit(1)
    }


    companion object {
        const val LEVEL_PHONE: String = "phone"

        const val LEVEL_PAD_SMALL: String = "pad_small"

        const val LEVEL_PAD_BIG: String = "pad_big"

        var isNewUser = false

        var vipLevel: Int
            get() = AppSpUtil.getIntance().getInt("vip_level", 0).also {
                Log.d("getVipLevel", it.toString())
            }
            set(value) {
                AppSpUtil.getIntance().putInt("vip_level", value)
            }

        /**
         * Computed once and cached in currentLevel: width in dp is widthPixels / density
         * truncated, for example 1080 / 2.75 = 392 gives phone and 1600 / 2.0 = 800 gives
         * pad_small; above 840 gives pad_big.
         */
        val phoneLevel: String
            get() {
                val app = instance
                if (currentLevel == null && app != null) {
                    val metric = DevicesUtil.getScreenMetric(app, true)
                    val levelWidthDp = (metric.widthPixels / metric.density).toInt()
                    currentLevel = if (levelWidthDp <= 480) {
                        LEVEL_PHONE
                    } else if (levelWidthDp <= 840) {
                        LEVEL_PAD_SMALL
                    } else {
                        LEVEL_PAD_BIG
                    }
                } else if (currentLevel == null) {
                    // Read before instance is set, the level is fixed to phone for the rest of the
                    // process, since the cache is never cleared.
                    currentLevel = LEVEL_PHONE
                }
                return currentLevel!!
            }

        private var currentLevel: String? = null

        /**
         * True for both pad levels, so anything wider than 480 dp counts as a tablet.
         */
        fun isTab(): Boolean {
            val phoneLevel = phoneLevel
            return phoneLevel == LEVEL_PAD_BIG || phoneLevel == LEVEL_PAD_SMALL
        }



        var testValue=false


        var imgPath: String = ""
            get() {
                // An empty value, including one set explicitly, makes the next read rebuild the
                // default puzzle directory path.
                if (field.isNullOrEmpty()) {
                    field = StorageUtils.getDirPath(AppContextHolder.context,"puzzle")
                }
                return field
            }
            set(path) {
                field = path
            }

        var googleAdsReferrer: String = ""


        /**
         * One store shared by the whole process, created on first access.
         */
        val viewModelStore: ViewModelStore by lazy {
            ViewModelStore()
        }

        var isJigsawEntered = false

        var isSkipForegroundAd = false

        var isSplashProgressInited: Boolean = false

        var isLowDevice=false

        private var isDailySecretImgOpened = false

        fun isSecretImgOpened(): Boolean {
            return isDailySecretImgOpened
        }

        /**
         * Writes to a per-day key built by appending the current year, month and day digits, while
         * the in-memory flag has no date and lasts until the process ends.
         */
        fun setSecretImgOpened(opened: Boolean) {
            isDailySecretImgOpened = opened
            AppSpUtil.getIntance().putBoolean("is_daily_secret_img_open" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), opened)
        }

        var instance: App? = null

        /**
         * Weak so a finished activity can be collected; get() may return null, and every reader
         * uses safe calls.
         */
        var topActivity: WeakReference<Activity>? = null
        /**
         * Starts true and becomes false at the first process ON_STOP, so it is true only until the
         * app first goes to the background.
         */
        var isColdLauncher = true

        var isLauncher = true

    }

}
