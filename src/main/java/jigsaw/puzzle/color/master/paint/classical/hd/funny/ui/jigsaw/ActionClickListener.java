/*
 * Stateless click listener that forwards the clicked view to one of three static onActionClick
 * handlers, chosen only by kind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import android.view.View;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter.StoreAdsFreeProvider;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter.StoreBeginnerPackageProvider;

public final class ActionClickListener implements View.OnClickListener {

  // Selects which handler the click is forwarded to
  public final int kind;

  public ActionClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    // Kind 0 goes to FirstFinishedActivity, 1 goes to StoreAdsFreeProvider, and every other value,
    // such as 2, goes to StoreBeginnerPackageProvider.
    switch (kind) {
      case 0:
        FirstFinishedActivity.onActionClick(view);
        return;
      case 1:
        StoreAdsFreeProvider.onActionClick(view);
        return;
      default:
        StoreBeginnerPackageProvider.onActionClick(view);
        return;
    }
  }
}
