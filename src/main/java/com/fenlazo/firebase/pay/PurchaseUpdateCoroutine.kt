/*
 * Lets a purchase be passed to BillingManager.handlePurchase from a suspending call.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.Purchase

class PurchaseUpdateCoroutine(private val purchase: Purchase) {
	suspend operator fun invoke() {
		BillingManager.handlePurchase(purchase)
	}
}
