/*
 * Runnable that applies a stored margin value to a SelectDifficultyFragment for kind 0, or to a
 * JigsawProgressActivity2 for any other kind, through each one's static applyMargin.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw;

public final class MarginRunnable implements Runnable {

  // Selects the target type and the handler that is run
  public final int kind;

  public final Object target;

  /**
   * Captured at construction and passed on unchanged when run executes.
   */
  public final int margin;

  public MarginRunnable(Object target, int margin, int kind) {
    this.kind = kind;
    this.target = target;
    this.margin = margin;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        SelectDifficultyFragment$initView$2.applyMargin((SelectDifficultyFragment) target, margin);
        return;
      default:
        JigsawProgressActivity2.applyMargin((JigsawProgressActivity2) target, margin);
        return;
    }
  }
}
