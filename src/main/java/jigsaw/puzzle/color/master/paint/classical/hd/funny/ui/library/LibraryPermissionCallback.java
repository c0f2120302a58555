/*
 * Hands a com.hjq.permissions request result to a LibraryFragment. A grant is forwarded to the
 * fragment's static photo permission handler together with the granted list and flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class LibraryPermissionCallback implements OnPermissionCallback {
    public final LibraryFragment fragment;

    public LibraryPermissionCallback(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onDenied(List list, boolean z) {
        // Denials go to the callback's default handling; only grants reach the fragment.
        OnPermissionCallback.super.onDenied(list, z);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(List list, boolean z) {
        // The handler is static, so the fragment goes in as the first argument; the list and
        // boolean pass through unchanged.
        LibraryFragment.onTakePhotoPermissionResult(this.fragment, list, z);
    }
}
