/*
 * Forwards a dialog button click to R9.b with the geolocation callback and origin captured at
 * construction, plus the dialog and the pressed button index.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.R9;

public final class GeolocationDialogClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The constructor takes origin first, while TrackDialogClickListener mode 0 stores the
     * callback as target and the origin as payload.
     */
    public GeolocationDialogClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        R9.b(this.callback, this.origin, dialogInterface, i);
    }
}
