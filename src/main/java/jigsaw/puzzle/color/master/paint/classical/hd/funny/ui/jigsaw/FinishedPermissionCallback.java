/*
 * Hands a permission grant result to one of two finished-screen activities, casting the stored
 * BaseActivity to the subclass that kind selects.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import base.BaseActivity;

public final class FinishedPermissionCallback implements OnPermissionCallback {

  // Selects which activity handles the granted permissions
  public final int kind;

  public final BaseActivity activity;

  public FinishedPermissionCallback(BaseActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onGranted(List permissions, boolean all) {
    // Kind 0 needs a FirstFinishedActivity2 and every other value needs a JigsawFinishedActivity2;
    // the wrong subclass makes the cast throw ClassCastException.
    switch (kind) {
      case 0:
        FirstFinishedActivity2.onPermissionGranted((FirstFinishedActivity2) activity, permissions, all);
        return;
      default:
        JigsawFinishedActivity2.onPermissionGranted((JigsawFinishedActivity2) activity, permissions, all);
        return;
    }
  }
}
