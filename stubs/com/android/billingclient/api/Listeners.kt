// Stand-in for Google Play Billing's listener interfaces BillingClientStateListener and
// PurchasesUpdatedListener (see BillingClient.kt: the Play Store is not reached).
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
