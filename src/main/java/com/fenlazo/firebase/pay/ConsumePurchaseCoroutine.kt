/*
 * Consumes a purchase as a suspending call whose result arrives through an e_2 listener that
 * completes a CompletableDeferred. There is no token check before submitting; the listener also
 * receives consumeParams.a, and the caller suspends on await until a branch or the submitted
 * request calls it.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.b_2
import json.a0_2
import json.e_2
import json.i0_2
import json.k_2
import json.l_2
import json.z_2
import kotlinx.coroutines.CompletableDeferred

class ConsumePurchaseCoroutine(private val consumeParams: k_2) {
	suspend operator fun invoke(): l_2? {
		BillingManager.logMessage("consumePurchase")
		val client = BillingManager.billingClient ?: return null
		// The listener completes the deferred with the consume result of the request
		val deferred = CompletableDeferred<l_2>()
		val listener = e_2(deferred)
		if (!client.U()) {
			val result = b_2.j
			client.b0(i0_2.a(2, 4, result))
			listener.a(result, consumeParams.a)
		} else if (client.a0(z_2(client, consumeParams, listener, 0), 30000L, a0_2(client, listener, consumeParams), client.W()) == null) {
			val result = client.Y()
			client.b0(i0_2.a(25, 4, result))
			listener.a(result, consumeParams.a)
		}
		return deferred.await()
	}
}
