/*
 * Deferred call that stores a target, a value, an Int argument and a kind code, and when run casts
 * target and value to the types the chosen helper needs. Both constructors set the same four
 * fields and take kind last; they differ only in whether the Int comes second or third, so a
 * caller must match that order. Each helper places the Int differently, and kinds 9 and above all
 * reach the else branch.
 */
package androidx.profileinstaller

import com.applovin.impl.fc_2
import com.applovin.impl.gc_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet
import com.inmobi.media.S9
import com.inmobi.media.q1_2

import java.util.concurrent.CopyOnWriteArraySet

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment

import kotlin.jvm.internal.h0_2

/** Runnable that performs the captured call chosen by [kind]. */
class a_2 : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 passes the Int and the value, in that order, to a member of the writer. The
            // target must be a DeviceProfileWriter.
            0 -> {
                (target as DeviceProfileWriter).b.a(arg, value)
                return
            }

            // Kind 1 reads ProfileInstaller.a before calling the callback with the Int and the
            // value.
            1 -> {
                val callback = target as ProfileInstaller.DiagnosticsCallback
                ProfileInstaller.a
                callback.a(arg, value)
                return
            }

            // For kinds 2 to 8 the Int goes last for most helpers but in the middle for kinds 3, 5
            // and 7, which take a listener set first.
            2 -> fc_2.v(target as AppLovinAdRewardListener, value as AppLovinAd, arg)
            3 -> gc_2.b(target as CopyOnWriteArraySet<*>, arg, value as gc_2.a_2)
            4 -> DrmSessionEventListener.EventDispatcher.f(
                target as DrmSessionEventListener.EventDispatcher,
                value as DrmSessionEventListener,
                arg
            )

            5 -> ListenerSet.a(target as CopyOnWriteArraySet<*>, arg, value as ListenerSet.Event<*>)
            6 -> q1_2.a(target as q1_2, value as S9, arg)
            7 -> io.bidmachine.media3.common.util.ListenerSet.b(
                target as CopyOnWriteArraySet<*>,
                arg,
                value as io.bidmachine.media3.common.util.ListenerSet.Event<*>
            )
            8 -> io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.a(
                target as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher,
                value as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener,
                arg
            )

            else -> JigsawFragment.updateSimplifyCountWidth(target as JigsawFragment, value as h0_2, arg)
        }
    }

    /**
     * Only this field is typed Int, and every kind passes it to its helper without a cast.
     */
    val arg: Int
    val kind: Int
    val target: Any?
    val value: Any?


    constructor(target: Any?, arg: Int, value: Any?, kind: Int) {
        this.target = target
        this.arg = arg
        this.value = value
        this.kind = kind
    }

    /**
     * Target, then the value, then the Int argument.
     */
    constructor(target: Any?, value: Any?, arg: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.arg = arg
    }
}
