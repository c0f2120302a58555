/*
 * Turns billing outcomes into a Boolean callback: a result whose a is 0 reports true, while any
 * other value or a service disconnect reports false, each followed by a log tag.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.a_2
import json.i_2

class BillingCollectionListener(val callback: (Boolean) -> Unit) : i_2 {
	override fun a(billingResult: a_2) {
		if (billingResult.a == 0) {
			callback.invoke(true)
			BillingManager.logMessage("collection-ok")
		} else {
			callback.invoke(false)
			BillingManager.logMessage("collection-error")
		}
	}

	override fun onBillingServiceDisconnected() {
		callback.invoke(false)
		BillingManager.logMessage("onBillingServiceDisconnected")
	}
}
