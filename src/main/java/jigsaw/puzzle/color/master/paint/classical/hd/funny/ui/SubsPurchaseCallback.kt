/*
 * Purchase callback for the billing manager that only logs success with the current thread's name
 * and changes no state.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.util.Log
import com.android.billingclient.api.Purchase
import com.fenlazo.firebase.pay.BillingManager

class SubsPurchaseCallback : BillingManager.PurchaseCallback {
    override fun onSuccess(purchase: Purchase) {
        Log.d("BillingManager", "OnPaySuccessCallback MainActivity success " + Thread.currentThread().name)
    }
}
