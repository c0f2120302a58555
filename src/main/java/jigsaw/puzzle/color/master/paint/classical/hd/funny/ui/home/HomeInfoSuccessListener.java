/*
 * Hands a Play services task result and a stored Kotlin Function1 to either a download or an
 * update success handler.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
public final class HomeInfoSuccessListener implements OnSuccessListener {

  // Selects which handler the result is forwarded to
  public final int kind;

  public final Function1 callback;

  public HomeInfoSuccessListener(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object o) {
    // Kind 0 picks the download handler and every other value picks the update handler; the result
    // object is passed on uncast.
    switch (kind) {
      case 0:
        HomeFragment$downloadInfo$2.onDownloadSuccess(callback, o);
        return;
      default:
        HomeFragment$updateInfo$1.onUpdateSuccess(callback, o);
        return;
    }
  }
}
