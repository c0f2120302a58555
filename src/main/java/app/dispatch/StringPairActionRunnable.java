/*
 * Defers a call on a p5_2 with two captured strings, passed as text then label: mode 0 calls
 * p5_2.c, and any other mode calls p5_2.e.
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class StringPairActionRunnable implements Runnable {
    public final p5_2 target;
    public final String label;
    public final int mode;
    public final String text;

    /**
     * Text and label reach p5_2 in the order the constructor receives them, so swapping the
     * arguments here swaps them in the call.
     */
    public StringPairActionRunnable(p5_2 target, String text, String label, int i) {
        this.mode = i;
        this.target = target;
        this.text = text;
        this.label = label;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String label = this.label;
        String text = this.text;
        p5_2 target = this.target;
        switch (mode) {
            case 0:
                p5_2.c(target, text, label);
                return;
            default:
                p5_2.e(target, text, label);
                return;
        }
    }
}
