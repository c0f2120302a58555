/*
 * Runs one of eight no-argument static calls chosen by an int mode, so a single Runnable class can
 * be posted for several tasks. Modes 0 to 6 each map to one static call. Any other value,
 * including negatives, falls to the ToastUtils companion's runCustomLong.
 */
package app.dispatch;

import com.inmobi.media.Db;
import com.inmobi.media.E4;
import com.inmobi.media.Y1;
import com.inmobi.media.b3_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import io.bidmachine.t_2;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils;

public final class SdkInitRunnable implements Runnable {
    public final int mode;

    public SdkInitRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Db.b();
                return;
            case 1:
                E4.c();
                return;
            case 2:
                Y1.a();
                return;
            case 3:
                b3_2.I();
                return;
            case 4:
                InMobiUnifiedIdService.a();
                return;
            case 5:
                VungleThreadPoolExecutor.b();
                return;
            case 6:
                // Mode 6 calls a on t_2's static member b_2, not a static method of t_2 itself.
                t_2.b_2.a();
                return;
            default:
                // The companion is called through its static instance.
                ToastUtils.Companion companion = ToastUtils.Companion;
                companion.runCustomLong();
                return;
        }
    }
}
