/*
 * Defers one of two static calls on a q1_2: mode 0 runs q1_2.c, and every other mode runs q1_2.g,
 * each given the stored target.
 */
package app.dispatch;

import com.inmobi.media.q1_2;

public final class FlagActionRunnable implements Runnable {
    public final int mode;
    public final q1_2 target;

    public FlagActionRunnable(q1_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                q1_2.c(this.target);
                return;
            default:
                q1_2.g(this.target);
                return;
        }
    }
}
