// Stand-in for Google Play Billing's Purchase: a snapshot of one entry of PlayBillingStandIn's ledger
// (later consume/acknowledge calls change the ledger, not this object, as with Play).
package com.android.billingclient.api

class Purchase internal constructor(
    val products: List<String>,
    val purchaseToken: String,
    val orderId: String?,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
