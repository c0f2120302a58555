/*
 * Routes a view click to one of two static CollectionActivity handlers, passing the activity held
 * at construction and the clicked view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection;

import android.view.View;

public final class CollectionClickListener implements View.OnClickListener {

  // Selects which handler the click is forwarded to
  public final int kind;

  public final CollectionActivity activity;

  public CollectionClickListener(CollectionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Kind 0 selects onPrimaryClick, and every other value, not just 1, selects onSecondaryClick.
    switch (kind) {
      case 0:
        CollectionActivity.onPrimaryClick(activity, view);
        return;
      default:
        CollectionActivity.onSecondaryClick(activity, view);
        return;
    }
  }
}
