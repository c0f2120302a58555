// Stand-in for Google Play Billing's BillingResult: a response code (BillingClient.BillingResponseCode)
// and a debug message.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String)
