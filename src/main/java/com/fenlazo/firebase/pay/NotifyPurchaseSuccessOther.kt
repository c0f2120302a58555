/*
 * Like NotifyPurchaseSuccess, calls onSuccess with the purchase on each BillingManager callback.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.Purchase

class NotifyPurchaseSuccessOther(private val purchase: Purchase) {
	operator fun invoke() {
		for (callback in BillingManager.callbacks)
			callback.onSuccess(purchase)
	}
}
