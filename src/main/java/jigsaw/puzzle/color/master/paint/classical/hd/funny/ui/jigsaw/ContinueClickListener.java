/*
 * Forwards a continue or restart click, with a JigsawIntentBean, to one of four screen handlers
 * selected by kind, casting the stored target to that screen's type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import android.view.View;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean;

public final class ContinueClickListener implements View.OnClickListener {

  // Selects the target type and the handler the click is forwarded to
  public final int kind;

  public final Object target;

  public final JigsawIntentBean bean;

  public ContinueClickListener(Object target, JigsawIntentBean bean, int kind) {
    this.kind = kind;
    this.target = target;
    this.bean = bean;
  }

  /**
   * Fixes kind to 3, which falls to the default branch, so a listener built here always reaches
   * JigsawProgressActivity2.onContinueClick.
   */
  public ContinueClickListener(JigsawIntentBean bean, JigsawProgressActivity2 target) {
    this.kind = 3;
    this.bean = bean;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        SelectDifficultyFragment2$initView$2.onContinueClick((SelectDifficultyFragment2) target, bean, view);
        return;
      case 1:
        JigsawFinishedActivity.onRestartClick((JigsawFinishedActivity) target, bean, view);
        return;
      case 2:
        JigsawFinishedActivity2.onContinueClick((JigsawFinishedActivity2) target, bean, view);
        return;
      default:
        // Unlike the other branches, this handler takes the bean before the target.
        JigsawProgressActivity2.onContinueClick(bean, (JigsawProgressActivity2) target, view);
        return;
    }
  }
}
