/*
 * Maps the imageExit placement to one Admob interstitial unit with fill forced on, then calls
 * MyAdHelper.showInterstitialAd three times and counts the close callbacks. A VIP user and a user
 * still within the time limit are expected to get the callback while the ad stays unspent; past
 * the limit, canShow turns false.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ad

import android.os.Looper
import com.fenlazo.BidderApplication
import com.fenlazo.ad.AdManager
import com.fenlazo.ad.admob.AdmobInterstitialManager
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.AdUnit
import com.fenlazo.ad.bean.BaseGroup
import com.google.android.gms.ads.interstitial.InterstitialAd
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class InterstitialGateTest {
    @After
    fun noFill() {
        // fillForTests is static, so it is reset here to keep fill out of later tests.
        InterstitialAd.fillForTests = false
    }

    @Test
    fun interstitialIsSkippedForVipAndWithinTheTimeLimit() {
        val screen = Robolectric.buildActivity(RewardScreen::class.java).setup().get()
        InterstitialAd.fillForTests = true
        val group = BaseGroup("interstitial", listOf("imageExit"), listOf(AdUnit("Admob", "inter-unit")), 0)
        AdManager.applyConfig(AdManager.instance, RuntimeEnvironment.getApplication(), ADData(null, listOf(group), emptyList()), false, false, false)
        AdmobInterstitialManager.getInstance().loadAd(screen, "inter-unit", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        var closed = 0
        // Each show drains the main looper so that any posted callback has run before closed is
        // read.
        fun show() {
            MyAdHelper.showInterstitialAd(screen, "imageExit") { closed++ }
            shadowOf(Looper.getMainLooper()).idle()
        }

        App.vipLevel = 1
        show()
        assertEquals(1, closed)
        assertTrue(AdManager.getInstance().canShow("imageExit"))

        App.vipLevel = 0
        // Ten seconds ago counts as within the limit: the callback runs and canShow stays true.
        AppSpUtil.getIntance().putLong("last_time_limit", System.currentTimeMillis() - 10_000)
        show()
        assertEquals(2, closed)
        assertTrue(AdManager.getInstance().canShow("imageExit"))

        // Thirty-one seconds ago is past the limit, so the ad is used up and canShow becomes
        // false, while closed still reaches 3.
        AppSpUtil.getIntance().putLong("last_time_limit", System.currentTimeMillis() - 31_000)
        show()
        assertEquals(3, closed)
        assertFalse(AdManager.getInstance().canShow("imageExit"))
    }
}
