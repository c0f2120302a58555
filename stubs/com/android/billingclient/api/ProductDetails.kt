// Stand-in for Google Play Billing's ProductDetails. The stand-in knows no prices: a subscription has one
// base-plan offer with an offer token and no pricing phases, so the app keeps the prices it configures itself.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val priceAmountMicros: Long, val formattedPrice: String)
}
