/*
 * Shows a splash screen while start-up work runs, then opens LibraryActivity and closes itself.
 * The start step reads an optional deep link and then runs two jobs side by side: a Lottie
 * animation, which is skipped on low-end devices, and a background job that sets up storage and
 * puzzle progress and moves a saved half-quit game into the results database. Two flags record
 * when each job is done. Whichever job finishes second calls startMainActivity, and that call
 * passes along the deep-link path and id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.splash

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.MvpActivity
import com.google.gson.Gson
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieCompositionFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HalfQuitCacheBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivitySplashBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.MainPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ProgressManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils

class SplashActivity: MvpActivity<MainContract.View, MainContract.Presenter>(),
    MainContract.View {

    /**
     * Readiness gates for navigation: both are set on the main thread, and navigation happens only
     * once both are true.
     */
    var isSplashAnimEnd: Boolean = false
    var isInitBusinessSuccess: Boolean = false

    /**
     * Stays null on low-end devices and until the background coroutine creates it, so every use
     * goes through a safe call.
     */
    var lottieDrawable: LottieDrawable? = null


    /**
     * Assigned in attachContentView, which must run before initSplashAnim touches ivSplash.
     */
    lateinit var rootView: ActivitySplashBinding

    /**
     * Loads the composition synchronously off the main thread. If loading fails, an empty drawable
     * is still created and played.
     */
    private fun initSplashAnim() {
        Log.d("SplashActivity","initSplashAnim")
        lifecycleScope.launch (Dispatchers.Default){
            val task = LottieCompositionFactory.fromAssetSync(applicationContext, "lottie/splash/data.json")
            val result = task.value
            lottieDrawable = LottieDrawable()
            result?.let {
                lottieDrawable?.let { drawable ->
                    drawable.setImagesAssetsFolder("lottie/splash/images")
                    drawable.setComposition(it)
                }
            }
            // Waits 300 ms before the drawable is handed to the main thread.
            delay(300)
            withContext(Dispatchers.Main){
                // The listener is attached before playAnimation, so the end of the animation
                // cannot be missed.
                lottieDrawable?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // If the background job already finished, the end of the animation is the
                        // second event and triggers navigation.
                        isSplashAnimEnd = true
                        if (isInitBusinessSuccess) {
                            startMainActivity()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {

                    }
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                rootView.ivSplash.setImageDrawable(lottieDrawable)
                lottieDrawable?.playAnimation()
            }
        }

    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Sets the flag in attachBaseContext, which runs before onCreate.
        App.isLauncher = true
    }

    override fun attachContentView(): View {
        rootView = ActivitySplashBinding.inflate(layoutInflater)
        return rootView.root
    }

    /**
     * Filled only by parseIntentPath; null becomes an empty string when passed to LibraryActivity.
     */
    private var jumpPath: String? = null
    private var jumpId: String? = null

    private fun parseIntentPath(){
        val intent: Intent? = intent
        intent?.let {
            val data = it.data
            data?.let {
                Log.d("parseIntentPath", "${it.host} \n ${it.path} \n " +"${it}")
                jumpPath = it.path

                // Only these four paths read the "id" query parameter. For example, path
                // /page/image with id=42 gives jumpId "42". Any other path keeps jumpPath with a
                // null jumpId.
                when(jumpPath) {
                    "/page/collection" -> {
                        jumpId = it.getQueryParameter("id")
                    }
                    "/page/image" -> {
                        jumpId = it.getQueryParameter("id")
                    }
                    "/page/magic" -> {
                        jumpId = it.getQueryParameter("id")
                    }
                    "/page/story" -> {
                        jumpId = it.getQueryParameter("id")
                    }
                }
            }
        }
    }

    /**
     * Called from either the animation listener or the init coroutine. finish removes the splash
     * from the back stack.
     */
    fun startMainActivity() {
        val intent1 = Intent(this, LibraryActivity::class.java)
        intent1.putExtra("jumpPath",jumpPath?:"")
        intent1.putExtra("jumpId",jumpId?:"")

        startActivity(intent1)
        finish()
    }

    override fun initView() {
        super.initView()

        val intent: Intent? = intent
        // Only launches from the local notification action report a push-open event.
        if (intent?.action == "jigsaw.action.fcm.notification.local") {
            DataReportUtil.getInstance().reportPushOpenEvent()
            Log.d("SplashActivity","notification--- ${intent.getStringExtra("color_id")}")
        }
    }

    override fun start() {
        // The deep link is parsed first, so jumpPath and jumpId are set before either job can
        // navigate.
        parseIntentPath()

        if (App.isLowDevice) {
            // With no animation, completion of the init job alone triggers navigation.
            isSplashAnimEnd = true
        }else{
            initSplashAnim()
        }

        // The block runs once the lifecycle reaches CREATED. The storage, progress and preference
        // work runs on the IO dispatcher.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                App.imgPath = StorageUtils.getDirPath(this@SplashActivity, "puzzle")
                App.isSplashProgressInited = true
                ProgressManager.puzzleList2Progress()

                val halfQuitJson = AppSpUtil.getIntance().getString("half_quit_json","")
                if(halfQuitJson.isNotEmpty()){
                    val gson = Gson()
                    val halfQuitCacheBean = gson.fromJson<HalfQuitCacheBean>(halfQuitJson, HalfQuitCacheBean::class.java)
                    // The key is removed before the insert, so the same cached game is not
                    // migrated again on a later launch.
                    AppSpUtil.getIntance().remove("half_quit_json")

                    // 转存到新数据库
                    val resultDB = MatchGameResultManager()
                    // The record keeps the cached level and timestamp, is marked as a half-way
                    // quit and not a victory, and gets a fixed duration of 1.
                    val insertData = MatchGameResultBean()
                    insertData.level = halfQuitCacheBean.level
                    insertData.dateTs = halfQuitCacheBean.dateTs
                    insertData.isHalfWayQuit = true
                    insertData.isVictory = false
                    insertData.duration = 1
                    resultDB.insertResult(insertData)
                }

                // Switches back to the main thread, so this flag check and the animation listener
                // never run at the same time.
                launch(Dispatchers.Main){
                    isInitBusinessSuccess = true
                    if(isSplashAnimEnd && isInitBusinessSuccess){
                            // Listeners are removed first, so any end callback from cancelling
                            // cannot call startMainActivity a second time.
                            lottieDrawable?.removeAllAnimatorListeners()
                            lottieDrawable?.cancelAnimation()
                        startMainActivity()
                    }
                }
            }
        }
    }

    /**
     * These view callbacks are empty because this screen uses the presenter only to satisfy
     * MvpActivity.
     */
    override fun showLibrary(data: LibraryData) {
    }

    override fun showCategoty(banners: CategoryData) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCategoryError() {
        super.onCategoryError()
    }

    override fun onLibraryListError() {
        super.onLibraryListError()
    }

    /**
     * Supplies MainPresenter as the presenter that MvpActivity requires.
     */
    override fun createPresenter(): MainContract.Presenter = MainPresenter()

}
