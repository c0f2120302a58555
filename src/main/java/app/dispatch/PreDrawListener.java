/*
 * Hands the pre-draw callback to S2.a in mode 0, or to VisibilityTracker.a otherwise, and returns
 * that call's boolean.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.inmobi.media.S2;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int mode;

    public PreDrawListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                // ViewTreeObserver uses this return value to decide whether the current drawing
                // pass goes ahead; false cancels it.
                return S2.a((S2) this.target);
            default:
                return VisibilityTracker.a((VisibilityTracker) this.target);
        }
    }
}
