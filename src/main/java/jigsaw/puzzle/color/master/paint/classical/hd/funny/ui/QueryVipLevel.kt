/*
 * Sets App.vipLevel from two billing queries: an active auto-renewing subscription gives 2, while
 * none gives 0 unless the level is already 1. A purchase in the history for remove_ads or
 * remove_ads_2 sets level 0 or 1 to 1, leaving 2 unchanged.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import com.fenlazo.firebase.pay.BillingManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

suspend fun queryVipLevel() {
    BillingManager.queryAutoRenewingSubs { purchases: List<Purchase>? ->
        Log.d("BillingManager", (purchases?.size ?: 0).toString())
        if (purchases.isNullOrEmpty()) {
            if (App.vipLevel != 1) {
                App.vipLevel = 0
            }
        } else {
            App.vipLevel = 2
        }
    }
    BillingManager.queryPurchaseHistory { p: List<Purchase>? ->
        p?.forEach {
            // Only the first product of each purchase is checked.
            val sku = it.products[0]
            Log.d("queryPurchaseHistory", sku)
            if (App.vipLevel <= 1) {
                if (TextUtils.equals("remove_ads_2", sku)) {
                    App.vipLevel = 1
                } else if (TextUtils.equals("remove_ads", sku)) {
                    App.vipLevel = 1
                }
            }
        }
    }
}
