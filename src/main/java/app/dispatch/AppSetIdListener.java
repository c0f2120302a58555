/*
 * Turns one OnSuccessListener callback into a call to one of three receivers, chosen by the mode
 * given at construction. Mode 0 passes the result to K0.a with a Function1, and mode 1 passes it
 * to SettingActivity.invokeOnSuccess with a Function1. Any other mode hands an AndroidPlatform the
 * result cast to AppSetIdInfo.
 */
package app.dispatch;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.K0;
import com.vungle.ads.internal.platform.AndroidPlatform;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting.SettingActivity;

import kotlin.jvm.functions.Function1;
public final class AppSetIdListener implements OnSuccessListener {
    public final Object target;
    /**
     * Any value other than 0 or 1 selects the AndroidPlatform branch, so target must then be an
     * AndroidPlatform or the cast throws ClassCastException.
     */
    public final int mode;

    public AppSetIdListener(Object o, int i) {
        this.mode = i;
        this.target = o;
    }

    @Override
    public final void onSuccess(Object result) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                K0.a((Function1) target, result);
                return;
            case 1:
                SettingActivity.invokeOnSuccess((Function1) target, result);
                return;
            default:
                AndroidPlatform.a((AndroidPlatform) target, (AppSetIdInfo) result);
                return;
        }
    }
}
