// Part of the Google Play Billing stand-in (see BillingClient.kt); it replaces the Play Store's record of
// the user's purchases. It starts empty and stays empty: only a test's own call to pay() lets the next
// billing flow for that product be paid. Consumed purchases leave the record, acknowledged ones stay.
package com.android.billingclient.api

object PlayBillingStandIn {
    private class Entry(val productId: String, val type: String, val token: String, val orderId: String) {
        var acknowledged = false

        fun snapshot() = Purchase(
            listOf(productId), token, orderId, Purchase.PurchaseState.PURCHASED, acknowledged,
            type == BillingClient.ProductType.SUBS
        )
    }

    private val paidFor = mutableListOf<String>()
    private val owned = linkedMapOf<String, Entry>()
    private var orders = 0

    /** A test's own call: the next billing flow for [productId] is paid. */
    @Synchronized
    fun pay(productId: String) {
        paidFor.add(productId)
    }

    /** Forgets every payment and purchase, as on a new Play account. */
    @Synchronized
    fun reset() {
        paidFor.clear()
        owned.clear()
    }

    @Synchronized
    internal fun owns(productId: String) = owned.values.any { it.productId == productId }

    /** The purchase a billing flow ends with, or null when nobody paid for it. */
    @Synchronized
    internal fun checkout(details: ProductDetails, oldPurchaseToken: String?): Purchase? {
        if (!paidFor.remove(details.productId)) return null
        // A replaced subscription (CHARGE_FULL_PRICE) ends when the new one starts.
        oldPurchaseToken?.let { owned.remove(it) }
        orders++
        val entry = Entry(details.productId, details.productType, "standin-token-$orders", "GPA.STANDIN-$orders")
        owned[entry.token] = entry
        return entry.snapshot()
    }

    @Synchronized
    internal fun consume(token: String?): Int {
        val entry = owned[token]
        if (entry == null || entry.type != BillingClient.ProductType.INAPP) {
            return BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        }
        owned.remove(token)
        return BillingClient.BillingResponseCode.OK
    }

    @Synchronized
    internal fun acknowledge(token: String?): Int {
        val entry = owned[token] ?: return BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        entry.acknowledged = true
        return BillingClient.BillingResponseCode.OK
    }

    @Synchronized
    internal fun purchases(type: String) = owned.values.filter { it.type == type }.map { it.snapshot() }

    internal fun details(product: QueryProductDetailsParams.Product): ProductDetails {
        val offers = if (product.productType == BillingClient.ProductType.SUBS) {
            listOf(
                ProductDetails.SubscriptionOfferDetails(
                    "standin-offer-${product.productId}",
                    ProductDetails.PricingPhases(emptyList())
                )
            )
        } else {
            null
        }
        return ProductDetails(product.productId, product.productType, offers)
    }
}
