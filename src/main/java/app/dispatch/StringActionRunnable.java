/*
 * Defers a call on a p5_2 with one captured String: mode 0 calls p5_2.b(target, text), and any
 * other mode calls p5_2.a(target, text).
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class StringActionRunnable implements Runnable {
    public final p5_2 target;
    public final int mode;
    public final String text;

    /**
     * Mode comes last among the parameters, after the string.
     */
    public StringActionRunnable(p5_2 target, String text, int i) {
        this.mode = i;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String text = this.text;
        p5_2 target = this.target;
        switch (mode) {
            case 0:
                p5_2.b(target, text);
                return;
            default:
                p5_2.a(target, text);
                return;
        }
    }
}
