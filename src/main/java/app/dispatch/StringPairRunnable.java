/*
 * Defers a call on a p5_2 with two captured strings, text before label: mode 0 calls the
 * two-string overload p5_2.b, and any other mode calls p5_2.a.
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class StringPairRunnable implements Runnable {
    public final p5_2 target;
    public final String label;
    public final int mode;
    public final String text;

    public StringPairRunnable(p5_2 target, String text, String label, int i) {
        this.mode = i;
        this.target = target;
        this.text = text;
        this.label = label;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        p5_2 target = this.target;
        String label = this.label;
        String text = this.text;
        // These overloads share names with the one-string p5_2 calls in StringActionRunnable, and
        // Java chooses between them by the extra String argument.
        switch (mode) {
            case 0:
                p5_2.b(target, text, label);
                return;
            default:
                p5_2.a(target, text, label);
                return;
        }
    }
}
