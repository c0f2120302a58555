/*
 * Runs one of four no-argument static calls chosen by mode: Hb.f, b3_2.M,
 * VungleThreadPoolExecutor.a, or, for any mode outside 0 to 2, retryLoadNativeAd on
 * NativeLandscapeManager$loadNativeAd$adLoader$2.
 */
package app.dispatch;

import com.inmobi.media.Hb;
import com.inmobi.media.b3_2;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeLandscapeManager$loadNativeAd$adLoader$2;

public final class StaticInitRunnable implements Runnable {
    public final int mode;

    public StaticInitRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Hb.f();
                return;
            case 1:
                b3_2.M();
                return;
            case 2:
                VungleThreadPoolExecutor.a();
                return;
            default:
                NativeLandscapeManager$loadNativeAd$adLoader$2.retryLoadNativeAd();
                return;
        }
    }
}
