/*
 * Stateless click listener that passes the clicked view to FirstFinishedActivity3.onActionClick
 * for kind 0, or to PuzzleRelativeLayout.onActionClick for every other kind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import android.view.View;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.PuzzleRelativeLayout;

public final class ImageClickListener implements View.OnClickListener {

  // Selects which handler the click is forwarded to
  public final int kind;

  /**
   * No target is held, so the handler gets only the clicked view.
   */
  public ImageClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        FirstFinishedActivity3.onActionClick(view);
        return;
      default:
        PuzzleRelativeLayout.onActionClick(view);
        return;
    }
  }
}
