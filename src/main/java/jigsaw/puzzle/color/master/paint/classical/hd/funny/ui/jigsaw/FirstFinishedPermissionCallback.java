/*
 * Passes the granted permission list and the all-granted flag to FirstFinishedActivity3's static
 * onPermissionGranted, with the activity given at construction as its first argument.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class FirstFinishedPermissionCallback implements OnPermissionCallback {

  public final FirstFinishedActivity3 activity;

  public FirstFinishedPermissionCallback(FirstFinishedActivity3 activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted(List permissions, boolean all) {
    FirstFinishedActivity3.onPermissionGranted(activity, permissions, all);
  }

}
