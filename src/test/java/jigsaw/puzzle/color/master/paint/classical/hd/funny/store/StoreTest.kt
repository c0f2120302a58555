/*
 * Checks the store and subscription screens under Robolectric by clicking them as a user would,
 * reading the outcome from DiamondUtil's coin total and App.vipLevel. A purchase completes only
 * after PlayBillingStandIn.pay for that product id; otherwise nothing is granted. Each opened
 * screen is kept in screens and taken through pause, stop and destroy after the test. settle()
 * pumps the main looper so queued billing and UI work runs before the assertions.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.store

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PlayBillingStandIn
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.host
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.show
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.HomeFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter.StoreAdapter2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StoreTest {
    // A screen left open stays in BillingManager.callbacks and would take each later purchase too.
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        PlayBillingStandIn.reset()
        // vipLevel is static app state that the purchase tests assert on, so each test starts from
        // 0.
        App.vipLevel = 0
    }

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun <T : android.app.Activity> open(type: Class<T>): T {
        val controller = Robolectric.buildActivity(type).setup()
        screens += controller
        settle()
        return controller.get()
    }

    private fun settle() {
        // Thirty rounds of idle plus a 10 ms sleep, about 300 ms, give work posted from other
        // threads time to reach the main looper.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The cell at [position] of the store's coin grid, as laid out on screen. */
    private fun coinCell(store: StoreActivity, position: Int): View {
        val rows = store.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The adapter's data holds one key per row. A missing "coins" gives -1, then no view
        // holder and a failing !! below.
        val coins = (rows.adapter as StoreAdapter2).data.indexOf("coins")
        // RecyclerView returns no view holder for a row that is not laid out, so the row is
        // scrolled into view and settled first.
        rows.scrollToPosition(coins)
        settle()
        val row = rows.findViewHolderForAdapterPosition(coins)!!
        // The row holds its own grid, whose list also has the id recyclerView, so it is looked up
        // inside the row's view.
        val grid = row.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theGoldCounterOfTheLibraryAndMineTabsOpensTheStore() {
        for (tab in listOf(LibraryFragment(), HomeFragment())) {
            // Each tab gets a fresh host activity, so nextStartedActivity sees only the start
            // caused by that tab's click.
            val activity = host()
            show(activity, tab).requireView().findViewById<View>(R.id.layoutGold)!!.performClick()
            assertEquals(StoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun dailyFreeCoinsAreGrantedOnceADay() {
        val store = open(StoreActivity::class.java)
        val before = DiamondUtil.getTotalDiamond()
        coinCell(store, 0).performClick()
        settle()
        assertEquals(before + 10, DiamondUtil.getTotalDiamond())
        // A second click on the same day must leave the total at before + 10.
        coinCell(store, 0).performClick()
        settle()
        assertEquals(before + 10, DiamondUtil.getTotalDiamond())
    }

    @Test
    fun removeAdsOpensTheStoreAtTheAdsFreeRow() {
        // a remove-ads purchase in another test hides the row
        AppSpUtil.intance.putBoolean("is_dismiss_remove_ads", false)
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java)
            .putExtra("scrollType", "removeAds")
        val controller = Robolectric.buildActivity(StoreActivity::class.java, intent).setup()
        screens += controller
        settle()
        val rows = controller.get().findViewById<RecyclerView>(R.id.recyclerView)!!
        val adsFree = (rows.adapter as StoreAdapter2).data.indexOf("ads_free")
        val shown = rows.layoutManager as LinearLayoutManager
        // The row counts as shown when its index falls between the first visible row and the last
        // fully visible one.
        assertTrue(adsFree in shown.findFirstVisibleItemPosition()..shown.findLastCompletelyVisibleItemPosition())
    }

    @Test
    fun unpaidPurchaseGrantsNothing() {
        open(StoreActivity::class.java)
        val before = DiamondUtil.getTotalDiamond()
        // The purchase is requested by posting the event directly, with nothing paid for
        // diamond_2.
        EventBus.getDefault().post(LaunchBillingEvent("diamond_2", "inapp"))
        settle()
        assertEquals(before, DiamondUtil.getTotalDiamond())
        assertEquals(0, App.vipLevel)
    }

    @Test
    fun paidCoinPackGrantsItsAmountOnce() {
        val store = open(StoreActivity::class.java)
        val before = DiamondUtil.getTotalDiamond()
        PlayBillingStandIn.pay("diamond_2")
        // the third cell sells diamond_2, 500 coins
        coinCell(store, 2).performClick()
        settle()
        assertEquals(before + 500, DiamondUtil.getTotalDiamond())
    }

    @Test
    fun paidRemoveAdsSetsVipLevelOne() {
        open(StoreActivity::class.java)
        PlayBillingStandIn.pay("remove_ads_2")
        EventBus.getDefault().post(LaunchBillingEvent("remove_ads_2", "inapp"))
        settle()
        assertEquals(1, App.vipLevel)
    }

    @Test
    fun paidSubscriptionSetsVipLevelTwo() {
        val subscription = open(SubscriptionActivity::class.java)
        // the plan the screen has selected
        PlayBillingStandIn.pay(subscription.subsId)
        subscription.findViewById<View>(R.id.cl_btn)!!.performClick()
        settle()
        assertEquals(2, App.vipLevel)
    }
}
