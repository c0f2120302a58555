// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx): the suspend calls and their result
// classes, answered from PlayBillingStandIn's ledger (see BillingClient.kt).
package com.android.billingclient.api

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

private fun result(code: Int) = BillingResult(code, "")

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val failed = notReady()
    if (failed != null) return ConsumeResult(failed, null)
    return ConsumeResult(result(PlayBillingStandIn.consume(params.purchaseToken)), params.purchaseToken)
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    notReady() ?: result(PlayBillingStandIn.acknowledge(params.purchaseToken))

/** Details for every product asked for, of the type asked; the stand-in knows no price (ProductDetails.kt). */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val failed = notReady()
    if (failed != null) return ProductDetailsResult(failed, null)
    return ProductDetailsResult(result(BillingClient.BillingResponseCode.OK), params.productList.map { PlayBillingStandIn.details(it) })
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val failed = notReady()
    if (failed != null) return PurchasesResult(failed, emptyList())
    return PurchasesResult(result(BillingClient.BillingResponseCode.OK), PlayBillingStandIn.purchases(params.productType))
}
