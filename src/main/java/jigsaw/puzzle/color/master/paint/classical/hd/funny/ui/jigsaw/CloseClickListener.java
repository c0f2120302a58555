/*
 * Forwards a close click to the onCloseClick handler of one of seven screens, casting the stored
 * target to the type that kind names.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

  // Selects the target type and the handler the click is forwarded to
  public final int kind;

  /**
   * Its runtime type must match kind, for example a JigsawFragment for kind 5; otherwise the cast
   * in onClick throws ClassCastException.
   */
  public final Object target;

  public CloseClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        SelectDifficultyFragment2$initView$2.onCloseClick((SelectDifficultyFragment2) target, view);
        return;
      case 1:
        CalendarFinishedActivity.onCloseClick((CalendarFinishedActivity) target, view);
        return;
      case 2:
        FirstFinishedActivity.onCloseClick((FirstFinishedActivity) target, view);
        return;
      case 3:
        FirstFinishedActivity2.onCloseClick((FirstFinishedActivity2) target, view);
        return;
      case 4:
        JigsawFinishedActivity2.onCloseClick((JigsawFinishedActivity2) target, view);
        return;
      case 5:
        JigsawFragment.onCloseClick((JigsawFragment) target, view);
        return;
      // Kind 6 and any other value outside 0 to 5 land here.
      default:
        JigsawProgressActivity2.onCloseClick((JigsawProgressActivity2) target, view);
        return;
    }
  }
}
