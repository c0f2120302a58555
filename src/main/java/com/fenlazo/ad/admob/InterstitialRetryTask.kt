/*
 * A Runnable that scheduleRetry posts with a delay. Running it calls loadAd again with the same
 * arguments, which closes the fail-and-retry loop.
 */
package com.fenlazo.ad.admob

import android.content.Context
import com.fenlazo.ad.AdEventListener

class InterstitialRetryTask(
    private val context: Context,
    private val listener: AdEventListener?,
    private val manager: AdmobInterstitialManager,
    private val placement: String,
    private val extraData: HashMap<String, Any>?
) : Runnable {
    override fun run() {
        manager.loadAd(context, placement, listener, extraData)
    }
}
