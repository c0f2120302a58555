/*
 * Routes a dialog click, with the dialog and the pressed button index, to R9.b for a stored
 * JsResult in mode 0, or to NativeAdPresenter.a for a stored presenter in any other mode.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.R9;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public JsDialogClickListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Object target = this.target;
        // This R9.b overload takes a JsResult as its only captured value, unlike the
        // callback-and-origin form in GeolocationDialogClickListener.
        switch (mode) {
            case 0:
                R9.b((JsResult) target, dialogInterface, i);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) target, dialogInterface, i);
                return;
        }
    }
}
