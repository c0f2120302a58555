/*
 * Forwards a dialog click to one of two handlers chosen by mode. Mode 0 passes a geolocation
 * callback and an origin String to R9.a. Any other mode passes a TrackSelectionDialogBuilder and a
 * TrackSelectionView to TrackSelectionDialogBuilder.a. Both handlers also receive the dialog and
 * the clicked button index.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.R9;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

public final class TrackDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int mode;

    /**
     * Mode comes first, then target and payload, whose types must match the casts in that mode's
     * branch.
     */
    public TrackDialogClickListener(int i, Object target, Object payload) {
        this.mode = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                R9.a((GeolocationPermissions.Callback) target, (String) payload, dialogInterface, i);
                return;
            default:
                TrackSelectionDialogBuilder.a((TrackSelectionDialogBuilder) target, (TrackSelectionView) payload, dialogInterface, i);
                return;
        }
    }
}
