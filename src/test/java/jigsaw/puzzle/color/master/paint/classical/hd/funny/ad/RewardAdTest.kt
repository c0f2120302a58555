/*
 * A RewardScreen activity collects the placements it is paid for. loadRewardUnit installs a
 * one-group config for a placement through AdManager.applyConfig, then loads that unit through
 * RewardedAdManager for Admob, or through the AppLovin SDK and MaxRewardManager otherwise. Each
 * test sets the SDKs' fillForTests switches to decide whether a load fills, then checks readiness,
 * showReward's result and screen.rewarded.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ad

import android.app.Activity
import android.os.Looper
import adsdk.AdSdkInitEvent
import com.fenlazo.BidderApplication
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.AdManager
import com.fenlazo.ad.RewardAdCallback
import com.fenlazo.ad.admob.RewardedAdManager
import com.fenlazo.ad.applovin.ApplovinSdkManager
import com.fenlazo.ad.applovin.MaxRewardManager
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.AdUnit
import com.fenlazo.ad.bean.BaseGroup
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.rewarded.RewardedAd
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration

/** A screen that asks for rewarded ads, as LibraryActivity does. */
class RewardScreen : Activity(), AdEventListener {
    /**
     * Placements are kept in arrival order; a callback with rewarded false adds nothing.
     */
    val rewarded = ArrayList<String?>()
    override fun reward(placement: String?, rewarded: Boolean, extras: HashMap<String, Any>?) {
        if (rewarded) this.rewarded.add(placement)
    }
    /**
     * The remaining AdEventListener callbacks do nothing here.
     */
    override fun loadAd(placement: String?) {}
    override fun loadAd(extras: HashMap<String, Any>?) {}
    override fun close(placement: String?) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class RewardAdTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own screen and an
     * empty list.
     */
    private val screen = Robolectric.buildActivity(RewardScreen::class.java).setup().get()

    /** The app's config path: placement -> reward unit; then the unit is loaded as createAd does. */
    private fun loadRewardUnit(placement: String, unitId: String, channel: String = "Admob") {
        val group = BaseGroup("reward", listOf(placement), listOf(AdUnit(channel, unitId)), 0)
        AdManager.applyConfig(AdManager.instance, RuntimeEnvironment.getApplication(), ADData(null, listOf(group), emptyList()), false, false, false)
        // applyConfig is expected to post a sticky AdSdkInitEvent; failing here stops the test
        // before any load.
        assertNotNull(EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java))
        if (channel == "Admob") {
            RewardedAdManager.getInstance().loadRewardedAd(screen, unitId, null)
        } else {
            // The Max path initialises the AppLovin SDK with the unit and drains the looper before
            // the load is requested.
            ApplovinSdkManager.singleton.getInstance().initialize(screen, "key", arrayListOf(unitId))
            shadowOf(Looper.getMainLooper()).idle()
            MaxRewardManager.getInstance().loadAd(WeakReference(screen), unitId, null, null)
        }
        // Draining the looper delivers the load result before readiness is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun noFill() {
        // Both switches are static; resetting them keeps one test's fill out of the next.
        RewardedAd.fillForTests = false
        MaxRewardedAd.fillForTests = false
    }

    @Test
    fun withoutFillNothingShowsAndNoRewardIsGranted() {
        // fillForTests is false here, so the first load comes back empty.
        loadRewardUnit("hint", "unit-empty")
        assertFalse(AdManager.getInstance().isRewardAdReady("hint"))
        assertFalse(AdManager.getInstance().showReward("hint", RewardAdCallback("hint", null, screen)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.rewarded.isEmpty())
        // The loader retries after a no-fill: 2 s later a fill is picked up.
        RewardedAd.fillForTests = true
        // idleFor moves the looper clock 2 s ahead, so the delayed retry runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(AdManager.getInstance().isRewardAdReady("hint"))
    }

    @Test
    fun filledRewardedAdGrantsTheRewardThroughTheAppCallback() {
        RewardedAd.fillForTests = true
        loadRewardUnit("store", "unit-filled")
        assertTrue(AdManager.getInstance().isRewardAdReady("store"))
        // The screen given to RewardAdCallback is where the reward is expected to land.
        assertTrue(AdManager.getInstance().showReward("store", RewardAdCallback("store", null, screen)))
        shadowOf(Looper.getMainLooper()).idle()
        // One entry means a single show pays once.
        assertEquals(listOf("store"), screen.rewarded)
        // The shown ad is spent until the next load fills.
        assertFalse(AdManager.getInstance().isAdReady("store"))
    }

    @Test
    fun maxRewardedAdPaysThroughItsRewardEvent() {
        MaxRewardedAd.fillForTests = true
        loadRewardUnit("bonus", "max-unit", "Max")
        // The Max path is judged only by showReward's result and the paid placement.
        assertTrue(AdManager.getInstance().showReward("bonus", RewardAdCallback("bonus", null, screen)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("bonus"), screen.rewarded)
    }
}
