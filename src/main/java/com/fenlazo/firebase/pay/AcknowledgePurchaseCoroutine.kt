/*
 * Acknowledges a purchase as a suspending call: the token from the given params is set on a new
 * request, and a g_2 listener completes a CompletableDeferred. Each branch either feeds a result
 * straight to the listener or submits the request through client.a0, and await suspends until the
 * deferred is completed.
 */
package com.fenlazo.firebase.pay

import android.text.TextUtils
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.zzb
import json.g_2
import json.i0_2
import json.s0_2
import json.z_2
import kotlinx.coroutines.CompletableDeferred

class AcknowledgePurchaseCoroutine(private val acknowledgePurchaseParams: e0.a_2.a_3) {
	suspend operator fun invoke(): a_2? {
		BillingManager.logMessage("acknowledgePurchase")
		val client = BillingManager.billingClient ?: return null
		// A null token throws at once, so the caller gets an exception rather than a result.
		val purchaseToken = acknowledgePurchaseParams.a
			?: throw IllegalArgumentException("Purchase token must be set")
		val params = e0.a_2()
		params.a = purchaseToken
		// The listener completes the deferred with the billing result of the request
		val deferred = CompletableDeferred<a_2>()
		val listener = g_2(deferred)
		if (!client.U()) {
			val result = b_2.j
			client.b0(i0_2.a(2, 3, result))
			listener.a(result)
		} else if (TextUtils.isEmpty(params.a)) {
			zzb.zzk("BillingClient", "Please provide a valid purchase token.")
			val result = b_2.g
			client.b0(i0_2.a(26, 3, result))
			listener.a(result)
		} else if (!client.l) {
			val result = b_2.b
			client.b0(i0_2.a(27, 3, result))
			listener.a(result)
		} else if (client.a0(z_2(client, params, listener, 1), 30000L, s0_2(client, listener), client.W()) == null) {
			val result = client.Y()
			client.b0(i0_2.a(25, 3, result))
			listener.a(result)
		}
		return deferred.await()
	}
}
