/*
 * Hands the result's b list, or null for a null result, to the callback.
 */
package com.fenlazo.firebase.pay

import json.o_2
import json.p_2

class DeliverPurchasesCoroutine(
	private val queryPurchaseListCall: (List<o_2>?) -> Unit,
	private val billingResult: p_2?
) {
	operator fun invoke() {
		queryPurchaseListCall.invoke(billingResult?.b)
	}
}
