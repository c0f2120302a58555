/*
 * Builds a u_2 query from the params and returns the client's result, or null without a client.
 */
package com.fenlazo.firebase.pay

import json.a
import json.p_2
import json.u_2

class QueryProductDetailsCoroutine(private val params: u_2.a_2) {
	suspend operator fun invoke(): p_2? {
		val client = BillingManager.billingClient ?: return null
		val queryParams = u_2(params)
		return client.a(queryParams)
	}
}
