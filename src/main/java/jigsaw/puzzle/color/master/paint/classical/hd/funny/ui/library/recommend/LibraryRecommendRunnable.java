/*
 * Wraps one of two posted callbacks in a Runnable and picks one by kind at run time. The target is
 * cast to LibraryRecommendFragment or RankListActivity to match.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend;

public final class LibraryRecommendRunnable implements Runnable {
    // 0 runs the recommend fragment callback, anything else the rank list callback
    public final int kind;
    public final Object target;

    public LibraryRecommendRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            // The cast throws ClassCastException if the target does not match the kind given to
            // the constructor.
            LibraryRecommendFragment$showLibrary$1$3.onShowLibraryPosted((LibraryRecommendFragment) this.target);
        } else {
            RankListActivity$showLibraryDetail$1$1.onShowDetailPosted((RankListActivity) this.target);
        }
    }
}
