/*
 * Runs BillingManager's buy path under Robolectric against PlayBillingStandIn, whose ledger owns
 * only what a test has paid for with pay(). buy() opens a fresh activity and initializes
 * BillingManager. Once setup completes it launches the purchase, then queries owned purchases of
 * the same type. A callback registered for that span records each product id delivered, and the
 * tests compare those ids and the owned list with what was paid.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.store

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.fenlazo.BidderApplication
import com.fenlazo.firebase.pay.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class BillingManagerTest {
    /**
     * Holds product ids from every onSuccess during one test. JUnit builds a new instance per test
     * method, so the list starts empty each time.
     */
    private val delivered = mutableListOf<String>()
    private val callback = object : BillingManager.PurchaseCallback {
        override fun onSuccess(productDetailsResult: Purchase) {
            delivered += productDetailsResult.products
        }
    }

    @Before
    fun setUp() {
        PlayBillingStandIn.reset()
    }

    /** Buys [productId] as the store and subscription screens do; returns what was owned of [type] afterwards. */
    private fun buy(productId: String, type: String, isConsume: Boolean): List<Purchase> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var launched: Boolean? = null
        var owned: List<Purchase>? = null
        // The callback goes into BillingManager's shared callbacks list and is removed in finally,
        // so a failing buy leaves no extra receiver for later purchases.
        BillingManager.callbacks.add(0, callback)
        try {
            BillingManager.initialize(activity, activity.lifecycleScope) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    launched = BillingManager.buyProduct(activity, productId, type, isConsume)
                }
            }
            // The billing client posts its setup and purchase results to the main looper, which
            // Robolectric runs only when idled, so waiting means pumping it.
            waitFor { launched != null }
            assertEquals(true, launched)
            activity.lifecycleScope.launch {
                if (type == "subs") BillingManager.queryAutoRenewingSubs { owned = it }
                else BillingManager.queryPurchaseHistory { owned = it }
            }
            waitFor { owned != null }
        } finally {
            BillingManager.callbacks.remove(callback)
            controller.destroy()
        }
        // owned is not null here, because waitFor returns only once it was set and throws
        // otherwise.
        return owned!!
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds of at least 10 ms, roughly 3 s, before failing; a met condition gets 10
        // more pumps 20 ms apart.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                // let the purchase update run to its end before the test looks
                repeat(10) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun unpaidPurchaseDeliversNothing() {
        assertTrue(buy("diamond_1", "inapp", true).isEmpty())
        assertTrue(delivered.isEmpty())
    }

    @Test
    fun paidConsumableIsDeliveredOnceAndConsumed() {
        // an earlier screen that bought nothing and closed must not take later purchases with it
        buy("hint_1", "inapp", true)
        PlayBillingStandIn.pay("diamond_1")
        assertTrue(buy("diamond_1", "inapp", true).isEmpty())
        assertEquals(listOf("diamond_1"), delivered)
    }

    @Test
    fun paidSubscriptionIsAcknowledgedAndStaysActive() {
        PlayBillingStandIn.pay("jigsaw_weekly_vip")
        val subs = buy("jigsaw_weekly_vip", "subs", false)
        assertEquals(listOf("jigsaw_weekly_vip"), delivered)
        assertEquals(listOf("jigsaw_weekly_vip"), subs.single().products)
        assertTrue(subs.single().isAcknowledged)
    }
}
