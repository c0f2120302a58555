/*
 * Runs the app's two startups, BaseStartup and BaseSdkStartup, through StartupManager, with a
 * local GameServer either running or stopped. It checks the stored A/B test keys, the user id,
 * AbTestManager's label value, the stored ad placements and the sticky AdSdkInitEvent. startups()
 * initialises MMKV, sets the server URL and removes any earlier sticky event before running, so
 * each wait sees only the current run.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.start

import abtest.AbTestManager
import adsdk.AdSdkInitEvent
import app.ads.analytics.AdStorage
import android.os.Looper
import com.fenlazo.AppPreferences
import com.fenlazo.BaseSdkStartup
import com.fenlazo.BaseStartup
import com.fenlazo.BidderApplication
import com.fenlazo.abtest.bean.TestInfo
import com.fenlazo.net.ServerUrl
import com.google.gson.Gson
import com.rousetime.android_startup.StartupManager
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.GameServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class StartupTest {
    /**
     * Each test instance starts its own server, and stop() shuts it down.
     */
    private val server = GameServer.start()

    @After
    fun stop() {
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    /** Polls the main looper until done() holds, as the startups finish on worker threads. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 30 s. Each pass idles the main looper so callbacks posted from worker
        // threads run, then sleeps 20 ms.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks done() one more time, so the test fails if the deadline passed first.
        assertTrue(done())
    }

    private fun startups() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV is initialised before any startup touches stored values.
        MMKV.initialize(app)
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
        EventBus.getDefault().removeStickyEvent(AdSdkInitEvent::class.java)
        // await() returns when the startups report done. Work they hand to other threads can
        // finish later, hence the waits in the tests.
        StartupManager.Builder().addStartup(BaseStartup()).addStartup(BaseSdkStartup()).build(app).start().await()
    }

    @Test
    fun startupsSetTheUserAndApplyTheAbTestAndAdConfig() {
        startups()

        // the bundled and the server's test both arrive, in either order: the first applies now,
        // the second waits as "latest" until the next start
        val prefs = AppPreferences.instance
        // Waits until a latest key exists and differs from the current one, meaning both tests
        // have arrived.
        waitFor { prefs.getString("sp_latest_ab_test_key").let { it.isNotEmpty() && it != prefs.getString("sp_curr_ab_test_key") } }
        val applied = prefs.getString("sp_curr_ab_test_key")
        // Exactly one of the two holds "label_", whichever arrived first.
        assertEquals(1, listOf(applied, prefs.getString("sp_latest_ab_test_key")).count { it.contains("label_") })
        // The user id must equal the stored uuid.
        assertEquals(AppPreferences.instance.getString("uuid"), BidderApplication.userId)
        // The live value for "label" comes from the data map of the test applied now.
        assertEquals(Gson().fromJson(applied, TestInfo::class.java).data!!["label"], AbTestManager.getTestValue("label"))
        waitFor { EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java) != null }
    }

    @Test
    fun withTheServerDownTheBundledAbTestAndAdConfigApply() {
        server.stop()
        startups()
        waitFor { EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java) != null }
        waitFor { AppPreferences.instance.getString("sp_curr_ab_test_key").isNotEmpty() }
        // With no server, the bundled test applies and gives label 0.0.
        assertEquals(0.0, AbTestManager.getTestValue("label"))
    }

    @Test
    fun withTheServerDownACorruptStoredAdConfigGivesWayToTheBundledOne() {
        server.stop()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // "{" is stored as a mediation config that cannot be parsed.
        AdStorage.instance.putString("mediationConfig", "{")
        startups()
        waitFor { EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java) != null }
        // A non-empty placement list shows the bundled config was parsed and stored in place of
        // the corrupt one.
        assertTrue(AdStorage.instance.getString("placementAdUnitIdList").isNotEmpty())
    }
}
