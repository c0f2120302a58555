/*
 * Wraps one shared Google Play BillingClient in a process-wide object that starts purchases,
 * finishes them and queries what the user owns. initialize builds the client once and connects it.
 * buyProduct fetches one product's details and passes them to startBillingFLow, which either
 * launches a plain purchase or replaces the first auto-renewing subscription it finds.
 * handlePurchase consumes or acknowledges a completed purchase, and the oneTimeProducts map that
 * buyProduct fills decides which of the two it does. Every client call goes through a safe call,
 * so any call made before initialize quietly finds a null client.
 */
package com.fenlazo.firebase.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager {
    private const val TAG = "BillingManager"
    private var billingClient: BillingClient? = null
    /**
     * Maps a product id to whether it should be consumed. buyProduct writes it and handlePurchase
     * reads it. Entries are never removed, and a later buyProduct for the same id overwrites the
     * flag.
     */
    private val oneTimeProducts = mutableMapOf<String, Boolean>()
    /**
     * Only the size of this list is read here, and only in log lines.
     */
    val callbacks = mutableListOf<PurchaseCallback>()
    // The scope of the latest initialize call; the client is built once, so its listener must not keep
    // the first caller's scope, which ends with that activity.
    private var purchaseScope: LifecycleCoroutineScope? = null

    interface PurchaseCallback {
        fun onSuccess(productDetailsResult: Purchase)
    }

    private fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Pending or other non-PURCHASED states are ignored. Only the first product id of the purchase
     * picks the path. A consumable is consumed; anything else is acknowledged unless it already
     * was. On success a notification is sent on Main, and on failure there is only a log line. An
     * already-acknowledged purchase produces no notification at all.
     */
    suspend fun handlePurchase(purchase: Purchase?) {
        if (purchase == null) {
            return
        }
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            // 非已支付状态
            return
        }
        val productId = purchase.products[0]
        logMessage("handlePurchase $productId")
        // The comparison with true makes an id with no entry count as non-consumable, for example
        // a purchase that was not started through buyProduct in this process.
        val isConsume = oneTimeProducts[productId] == true
        if (isConsume) {
            logMessage("handlePurchase 一次性商品")
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // consumePurchase is the suspending extension from the billing KTX library. If the
            // client is null the result is null, and the failure branch below logs it.
            val consumeResult = withContext(Dispatchers.IO) {
                billingClient?.consumePurchase(
                    consumeParams
                )
            }
            // Response code 0 is BillingResponseCode.OK. Any other code, or a null result, goes to
            // the log branch.
            if (consumeResult?.billingResult?.responseCode == 0) {
                logMessage("callback ${callbacks.size} ${purchase.orderId}")
                // Builds a NotifyPurchaseSuccess from the purchase and invokes it on the main
                // thread.
                withContext(Dispatchers.Main) {
                    NotifyPurchaseSuccess(purchase)()
                }
            } else {
                logMessage("consumePurchase-error  ${consumeResult?.billingResult?.responseCode} , ${consumeResult?.billingResult?.debugMessage}")
            }
        } else {
            logMessage("handlePurchase 订阅或非消耗型商品")
            val hasAcknowledged = purchase.isAcknowledged
            if (!hasAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                acknowledgePurchaseParams
                    .setPurchaseToken(purchase.purchaseToken)
                val ackPayResult =
                    withContext(Dispatchers.IO) {
                        billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams.build()
                        )
                    }
                // A null result from a missing client fails this check, just like a non-OK code.
                if (ackPayResult?.responseCode == 0) {
                    logMessage("callback ${callbacks.size} ${purchase.orderId}")
                    withContext(Dispatchers.Main){
                        NotifyPurchaseSuccessOther(purchase)()
                    }

                } else {
                    logMessage("consumePurchase-error  ${ackPayResult?.responseCode} , ${ackPayResult?.debugMessage}")
                }
            }
        }
    }
    /**
     * purchaseScope is replaced on every call, but the client and its listener are created only
     * once. startConnection runs on every call, and the callback gets each setup result.
     */
    fun initialize(context: Context, lifecycleScope: LifecycleCoroutineScope, callback: (BillingResult) -> Unit) {
        purchaseScope = lifecycleScope
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                .setListener { _, purchases ->
                    purchaseScope?.launch {
                        purchases?.forEach { PurchaseUpdateCoroutine(it)() }
                    }
                }
                .enablePendingPurchases()
                .build()
        }
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                callback(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                // No reconnection is attempted here.
            }
        })
    }

    /**
     * Records the consume flag before querying, so handlePurchase can later choose consume or
     * acknowledge. A true result only means the billing flow was started; it does not mean the
     * purchase completed. The call returns false for a non-OK response or an empty details list.
     */
    suspend fun buyProduct(activity: Activity, productId: String, productType: String, isConsume: Boolean): Boolean {
        oneTimeProducts[productId] = isConsume

        logMessage("queryProductDetails $productId")

        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        )

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)

        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryProductDetailsParams.build())
        }
        if (productDetailsResult?.billingResult?.responseCode == 0 && !productDetailsResult.productDetailsList.isNullOrEmpty()) {
            // Only one product was requested, so only the first details entry is used.
            startBillingFLow(activity, productDetailsResult.productDetailsList!![0])
            return true
        } else {
            logMessage("${productDetailsResult?.billingResult?.responseCode} , ${productDetailsResult?.billingResult?.debugMessage}")
            return false
        }
    }
    // 查询订阅
    suspend fun queryProductDetails(callback: (List<ProductDetails>)->Unit, products: List<String>) {
        // Every id is queried as a subscription. The query runs on the caller's dispatcher, while
        // the callback runs on Main and receives an empty list when the client or the returned
        // list is null.
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        products.forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType("subs")
                    .build())
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)

        val details = billingClient?.queryProductDetails(
            queryProductDetailsParams.build()
        )
        withContext(Dispatchers.Main){
            callback(details?.productDetailsList ?: emptyList())
        }
    }
    // 查询已经订阅数据
    suspend fun queryAutoRenewingSubs(callback: (List<Purchase>) -> Unit) {
        // When the client is null or the response is not OK, this returns without calling back.
        // Otherwise only auto-renewing subscriptions are passed on, on Main.
        val queryPurchaseHistory = QueryPurchasesParams.newBuilder().setProductType("subs")
        val queryPurchasesAsync = billingClient?.queryPurchasesAsync(
            queryPurchaseHistory.build()
        ) ?: return
        if (queryPurchasesAsync.billingResult.responseCode == 0) {
            val filterList = queryPurchasesAsync.purchasesList.filter {
                it.isAutoRenewing
            }
            withContext(Dispatchers.Main){
                callback(filterList)
            }
        }
    }
    // 查询一次性商品购买历史数据
    suspend fun queryPurchaseHistory(callback: (List<Purchase>) -> Unit) {
        // Unlike the other queries, this one does not switch to Main before the callback. On
        // failure there is no callback, and pending purchases are filtered out.
        val queryPurchaseHistory = QueryPurchasesParams.newBuilder().setProductType("inapp")
        val purchasesResult = billingClient?.queryPurchasesAsync(
            queryPurchaseHistory.build()
        )
        if (purchasesResult?.billingResult?.responseCode == 0) {
            val valuableList =
                purchasesResult.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            callback(valuableList)
        }

    }
    suspend fun startBillingFLow(
        activity: Activity,
        result: ProductDetails
    ) {
        logMessage("startBillingFLow")
        val productDetailsParamsBuilder =
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(result)
        // A subscription needs an offer token, and the first offer's token is used. If
        // subscriptionOfferDetails is null the chain stops and no token is set. On an empty offer
        // list, first() throws NoSuchElementException.
        if (TextUtils.equals(result.productType, "subs")) {
            result.subscriptionOfferDetails
                ?.first()
                ?.offerToken
                ?.also {
                    if (!android.text.TextUtils.isEmpty(it)) {
                        productDetailsParamsBuilder.setOfferToken(it)
                    } else {
                        throw java.lang.IllegalArgumentException("offerToken can not be empty")
                    }
                }
        }
        val parms = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    productDetailsParamsBuilder.build()
                )
            )

        // A one-time product launches straight away, on the caller's context, without the
        // subscription lookup below.
        if (!TextUtils.equals(result.productType, "subs")) {
            billingClient?.launchBillingFlow(activity, parms.build())
            return
        }

        // 升级或降级以前的订阅
        val queryPurchaseHistory = QueryPurchasesParams.newBuilder().setProductType("subs")
        val purchasesResult = billingClient?.queryPurchasesAsync(
            queryPurchaseHistory.build()
        )
        // If this query fails, no flow is launched for the subscription. Otherwise the first
        // auto-renewing subscription found is replaced with CHARGE_FULL_PRICE. When there is none,
        // a fresh subscription flow starts.
        if (purchasesResult?.billingResult?.responseCode == 0) {
            val oldPaiedPurchase =
                purchasesResult.purchasesList.firstOrNull { it.isAutoRenewing }
            if (null != oldPaiedPurchase) {
                oldPaiedPurchase.purchaseToken.also { purchaseToken ->
                    val subUpdateParms = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(purchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                    .build()
                    parms.setSubscriptionUpdateParams(
                        subUpdateParms
                    )
                }
            }
            // launchBillingFlow starts UI from the activity, so it is called on the main thread.
            withContext(Dispatchers.Main) {
                logMessage("do-launcher")
                billingClient?.launchBillingFlow(
                    activity,
                    parms.build()
                )
            }
        }
    }

}
