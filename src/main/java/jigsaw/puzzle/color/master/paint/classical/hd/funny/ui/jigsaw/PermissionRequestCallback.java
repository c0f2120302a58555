/*
 * Passes a permission grant result to FirstFinishedActivity or JigsawFinishedActivity, casting the
 * stored BaseActivity to the subclass that kind picks.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import base.BaseActivity;

public final class PermissionRequestCallback implements OnPermissionCallback {

  // Selects which activity handles the granted permissions
  public final int kind;

  public final BaseActivity activity;

  public PermissionRequestCallback(BaseActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onGranted(List permissions, boolean all) {
    switch (kind) {
      case 0:
        FirstFinishedActivity.onPermissionGranted((FirstFinishedActivity) activity, permissions, all);
        return;
      default:
        // Every kind other than 0 lands here, so the activity must be a JigsawFinishedActivity or
        // the cast throws ClassCastException.
        JigsawFinishedActivity.onSaveImagePermissionResult((JigsawFinishedActivity) activity, permissions, all);
        return;
    }
  }
}
