/*
 * Forwards a click on a tab or difficulty entry to a static handler, along with the container it
 * belongs to and the entry's index, so one listener class serves both the home tabs and
 * MatchDifficultyView.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.MatchDifficultyView;

public final class TabClickListener implements View.OnClickListener {

  // Selects which handler the click is forwarded to
  public final int kind;

  /**
   * Cast to ViewPager2 for kind 0 and to MatchDifficultyView otherwise.
   */
  public final ViewGroup container;

  public final int index;

  public TabClickListener(ViewGroup container, int index, int kind) {
    this.kind = kind;
    this.container = container;
    this.index = index;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        HomeFragment$initMagicIndicator$1.onTabClick((ViewPager2) container, index, view);
        return;
      default:
        MatchDifficultyView.onDifficultyClick((MatchDifficultyView) container, index, view);
        return;
    }
  }
}
