/*
 * Defers one of two static calls on an M6, with the order reversed from the letters: mode 0 calls
 * M6.b, and every other mode calls M6.a.
 */
package app.dispatch;

import com.inmobi.media.M6;

public final class ObjectActionRunnable implements Runnable {
    public final int mode;
    public final M6 target;

    public ObjectActionRunnable(M6 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                M6.b(this.target);
                return;
            default:
                M6.a(this.target);
                return;
        }
    }
}
