/*
 * Packs four arguments into a Runnable so that one of two static calls can run later. Each
 * constructor fixes the mode: the W7 constructor sets 0 and routes to U7.a, and the A4 constructor
 * sets 1 and routes to Y1.a. The fields are typed Object so both argument sets share the same
 * slots, and run restores their types with casts.
 */
package app.dispatch;

import com.inmobi.media.A4;
import com.inmobi.media.D1;
import com.inmobi.media.U7;
import com.inmobi.media.W7;
import com.inmobi.media.Y1;
import com.inmobi.media.f8_2;

public final class ArgsRunnable implements Runnable {
    public final boolean flag;
    public final Object extra;
    public final int mode;
    public final Object target;
    /**
     * Holds a U7 in mode 0 and a String in mode 1.
     */
    public final Object text;

    public ArgsRunnable(W7 target, boolean flag, U7 text, f8_2 extra) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.text = text;
        this.extra = extra;
    }

    public ArgsRunnable(A4 target, String text, boolean flag, D1 extra) {
        this.mode = 1;
        this.target = target;
        this.text = text;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object text = this.text;
        Object target = this.target;
        // Only the constructors set mode, so only objects built with the A4 constructor reach the
        // default branch.
        switch (mode) {
            case 0:
                U7.a((W7) target, flag, (U7) text, (f8_2) extra);
                return;
            default:
                Y1.a((A4) target, (String) text, flag, (D1) extra);
                return;
        }
    }
}
