/*
 * Forwards a play or continue click, carrying a JigsawIntentBean and a time value fixed at
 * construction, to a difficulty-screen or progress-screen handler. Each constructor takes a
 * different fragment type and sets kind to match it, so the cast in onClick always fits.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

import android.view.View;

import base.AppBaseFragment;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean;

public final class PlayOrContinueClickListener implements View.OnClickListener {

  // 0 for the difficulty screen, 1 for the progress screen
  public final int kind;

  public final JigsawIntentBean bean;

  public final AppBaseFragment fragment;

  /**
   * Stored as given and handed to the handler unchanged on each click.
   */
  public final long currentTime;

  public PlayOrContinueClickListener(JigsawIntentBean bean, JigsawProgressFragment fragment, long currentTime) {
    this.kind = 1;
    this.bean = bean;
    this.fragment = fragment;
    this.currentTime = currentTime;
  }

  public PlayOrContinueClickListener(SelectDifficultyFragment fragment, JigsawIntentBean bean, long currentTime) {
    this.kind = 0;
    this.fragment = fragment;
    this.bean = bean;
    this.currentTime = currentTime;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        SelectDifficultyFragment$initView$2.onPlayClick((SelectDifficultyFragment) fragment, bean, currentTime, view);
        return;
      default:
        // Here the bean comes before the fragment in the argument order.
        JigsawProgressFragment.onContinueClick(bean, (JigsawProgressFragment) fragment, currentTime, view);
        return;
    }
  }
}
