/*
 * Passes a permission grant result, the granted list and whether all requested permissions were
 * granted, to the stored CreateFragment through its static onPermissionGranted handler.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class CreatePermissionCallback implements OnPermissionCallback {

  public final CreateFragment fragment;

  public CreatePermissionCallback(CreateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onGranted(List permissions, boolean all) {
    CreateFragment.onPermissionGranted(fragment, permissions, all);
  }
}
