// Pending: compiles only once App, LibraryActivity, TipsUtil/SimplifyAccountUtil and DataReportUtil are in the build (not yet run).
package jigsaw.puzzle.color.master.paint.classical.hd.funny.store

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PlayBillingStandIn
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class StoreTest {
    @Before
    fun setUp() {
        PlayBillingStandIn.reset()
    }

    private fun openStore(): StoreActivity {
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        settle()
        return store
    }

    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun unpaidPurchaseGrantsNothing() {
        openStore()
        val before = DiamondUtil.getTotalDiamond()
        EventBus.getDefault().post(LaunchBillingEvent("diamond_2", "inapp"))
        settle()
        assertEquals(before, DiamondUtil.getTotalDiamond())
        assertEquals(0, App.vipLevel)
    }

    @Test
    fun paidRemoveAdsSetsVipLevelOne() {
        openStore()
        PlayBillingStandIn.pay("remove_ads_2")
        EventBus.getDefault().post(LaunchBillingEvent("remove_ads_2", "inapp"))
        settle()
        assertEquals(1, App.vipLevel)
    }
}
