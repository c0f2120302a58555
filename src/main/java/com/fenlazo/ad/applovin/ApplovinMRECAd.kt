/*
 * Lifecycle observer whose only action is to unregister itself when its owner is destroyed; every
 * other event is ignored.
 */
package com.fenlazo.ad.applovin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ApplovinMRECAd:LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
