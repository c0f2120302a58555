/*
 * Reports one purchase to every callback registered in BillingManager, in iteration order.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.Purchase

class NotifyPurchaseSuccess(private val purchase: Purchase) {
	operator fun invoke() {
		for (callback in BillingManager.callbacks)
			callback.onSuccess(purchase)
	}
}
