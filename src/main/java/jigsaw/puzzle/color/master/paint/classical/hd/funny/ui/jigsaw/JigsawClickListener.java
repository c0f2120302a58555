/*
 * Forwards a button click to the onButtonClick handler of one of five jigsaw screens, casting the
 * stored target to the screen type that kind selects.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import android.view.View;

public final class JigsawClickListener implements View.OnClickListener {

  // Selects the target type and the handler the click is forwarded to
  public final int kind;

  /**
   * Must be a SelectDifficultyFragment for kind 0, up to a JigsawFinishedActivity2 for kind 3; any
   * other kind expects a JigsawProgressFragment.
   */
  public final Object target;

  public JigsawClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        SelectDifficultyFragment$initView$2.onButtonClick((SelectDifficultyFragment) target, view);
        return;
      case 1:
        FirstFinishedActivity3.onButtonClick((FirstFinishedActivity3) target, view);
        return;
      case 2:
        JigsawFinishedActivity.onButtonClick((JigsawFinishedActivity) target, view);
        return;
      case 3:
        JigsawFinishedActivity2.onButtonClick((JigsawFinishedActivity2) target, view);
        return;
      default:
        JigsawProgressFragment.onButtonClick((JigsawProgressFragment) target, view);
        return;
    }
  }
}
