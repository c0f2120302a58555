/*
 * Hosts the puzzle screen, showing one of three fragments in a single container: a difficulty
 * picker, a progress view or the puzzle board. The launch extras set by startActivity decide in
 * initView which fragment appears first. Later calls to showSelectDifficultyFragment or
 * startPuzzle switch between them. Each show method reads the same serialized bean from the
 * intent, passes it on as fragment arguments, removes the other two tracked fragments and adds the
 * new one. Users whose vipLevel is below 1 may also get a collapsible banner, which onDestroy
 * tears down, and key presses go to the puzzle fragment first.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.fenlazo.ad.admob.BannerAdListener
import com.fenlazo.ad.admob.BannerHolder
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.util.UUID

import app.ads.analytics.AdEventLogger
import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JigsawActivity : BaseActivity() {
    companion object {
        /**
         * Shared flag read only by initAdView; while it is false, no banner view is created at
         * all.
         */
        var isBannerCollapsible = false
        /**
         * In initView, isChoiceDifficulty wins over isProgress, and when both are false the
         * activity opens the puzzle board directly.
         */
        fun startActivity(context: Context, intentBean: JigsawIntentBean, isChoiceDifficulty: Boolean = false,
            isProgress: Boolean = false)
        {
            val intent = Intent(context, JigsawActivity::class.java).apply {
                putExtra("intentBean", intentBean)
                putExtra("isChoiceDifficulty", isChoiceDifficulty)
                putExtra("isProgress", isProgress)
            }
            context.startActivity(intent)
        }
    }
    /**
     * Lazy, so the holder is created on first use; onDestroy touches it, so it always exists by
     * then.
     */
    val collapsibleBannerManager by lazy {
        BannerHolder()
    }
    private var rootView: ActivityJigsawBinding? = null
    /**
     * These three fields hold the last fragment of each kind that was added, so the next switch
     * can remove it; they are only ever reassigned, never cleared.
     */
    private var selectDifficultyFragment: Fragment? = null
    private var progressFragment: Fragment? = null
    private var jigsawFragment: Fragment? = null


    override fun start() {
    }



    fun showSelectDifficultyFragment() {
        // The cast throws if the extra is missing; when called from initView, that exception is
        // caught and the activity finishes.
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        // LibraryActivity.useDifficultyUi chooses which of the two picker variants is shown.
        val fragment = if (LibraryActivity.useDifficultyUi) SelectDifficultyFragment2() else SelectDifficultyFragment()
        selectDifficultyFragment = fragment
        fragment.arguments = Bundle().apply {
            putSerializable("intentBean", intentBean)
        }
        // Each removal is committed in its own transaction before the new fragment is added.
        progressFragment?.let {
            supportFragmentManager.commit { remove(it) }
        }
        jigsawFragment?.let {
            supportFragmentManager.commit { remove(it) }
        }
        supportFragmentManager.commit {
            add(R.id.fragment_container, fragment)
            show(fragment)
        }
    }

    private fun showProgressFragment() {
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        val fragment = JigsawProgressFragment()
        progressFragment = fragment
        fragment.arguments = Bundle().apply {
            putSerializable("intentBean", intentBean)
        }
        selectDifficultyFragment?.let {
            supportFragmentManager.commit { remove(it) }
        }
        jigsawFragment?.let {
            supportFragmentManager.commit { remove(it) }
        }
        supportFragmentManager.commit {
            add(R.id.fragment_container, fragment)
            show(fragment)
        }
    }

    /**
     * Public entry that fragments use to move on to the puzzle board.
     */
    fun startPuzzle() {
        startJigsawFragment()
    }

    private fun startJigsawFragment() {
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        val fragment = JigsawFragment()
        jigsawFragment = fragment
        fragment.arguments = Bundle().apply {
            putSerializable("intentBean", intentBean)
        }
        progressFragment?.let {
            supportFragmentManager.commit { remove(it) }
        }
        selectDifficultyFragment?.let {
            supportFragmentManager.commit { remove(it) }
        }
        supportFragmentManager.commit {
            add(R.id.fragment_container, fragment)
            show(fragment)
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityJigsawBinding.inflate(layoutInflater)
        return rootView!!.root
    }

    override fun initView() {
        // Starts on Default but switches straight to Main, so all fragment transactions and ad
        // view setup run on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                try {
                    // Only users with vipLevel 0 or lower get the banner request.
                    if (App.vipLevel < 1) {
                        initAdView()
                    }
                    val isChoiceDifficulty = intent.getBooleanExtra("isChoiceDifficulty", false)
                    val isProgress = intent.getBooleanExtra("isProgress", false)
                    if (isChoiceDifficulty) {
                        showSelectDifficultyFragment()
                    } else {
                        if (isProgress) {
                            showProgressFragment()
                        } else {
                            startJigsawFragment()
                        }
                    }
                } catch (e: Exception) {
                    finish()
                }
            }
        }
    }
    internal fun initAdView() {
        if (isBannerCollapsible) {
            val manager = collapsibleBannerManager
            val adUnitId = "ca-app-pub-0000000000000000/0000000000"
            val adView = AdView(this)
            // The view is kept on the manager so onDestroy can reach it later.
            manager.adView = adView
            adView.adUnitId = adUnitId
            manager.adView?.setAdSize(AdSize.BANNER)
            // Request a banner that collapses towards the bottom edge
            val extras = Bundle()
            // Network extras ask for a banner that collapses towards the bottom, with a fresh
            // random request id on each call.
            extras.putString("collapsible", "bottom")
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            val request = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            // Paid events are forwarded to the manager together with the ad unit id.
            manager.adView?.setOnPaidEventListener { adValue ->
                manager.onPaidEvent(adValue, adUnitId)
            }
            manager.adView?.setAdListener(BannerAdListener(manager))
            Log.d(manager.tag, "request")
            manager.adView?.loadAd(request)
            AdEventLogger.logAdFailure("adsdk_request", adUnitId, adUnitId, "", "banner", "banner")
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // adView stays null when no banner was requested, in which case destroy is skipped.
        collapsibleBannerManager.adView?.destroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the puzzle fragment's onKeyDown returns false, the key is reported as unhandled and
        // the superclass never sees it.
        jigsawFragment?.let {
            if (it is JigsawFragment) {
                if (!it.onKeyDown(keyCode)) return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
