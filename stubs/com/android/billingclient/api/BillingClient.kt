// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, served only from
// Google's Maven): no Play Store is reached. It answers from PlayBillingStandIn's ledger, which holds no
// purchase unless a test's own call pays for one; an unpaid billing flow ends as USER_CANCELED.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    @Volatile
    var isReady = false
        private set

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    /** Connects at once (the stand-in needs no service) and answers on the main thread, as Play does. */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        onMain { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    /**
     * Starts the purchase of the first product in [params]. The purchase is paid only if the test called
     * PlayBillingStandIn.pay for that product; otherwise the flow ends unpaid (USER_CANCELED, no purchases).
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
        val item = params.productDetailsParamsList.firstOrNull()
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "no product")
        val details = item.productDetails
        if (details.productType == ProductType.SUBS && item.offerToken.isNullOrEmpty()) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "offerToken is required for subscriptions")
        }
        if (details.productType == ProductType.INAPP && PlayBillingStandIn.owns(details.productId)) {
            return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "item already owned")
        }
        val purchase = PlayBillingStandIn.checkout(details, params.subscriptionUpdateParams?.oldPurchaseToken)
        onMain {
            if (purchase == null) {
                listener?.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.USER_CANCELED, "Play Billing stand-in: nothing was paid"),
                    null
                )
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase))
            }
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    internal fun notReady(): BillingResult? =
        if (isReady) null else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
