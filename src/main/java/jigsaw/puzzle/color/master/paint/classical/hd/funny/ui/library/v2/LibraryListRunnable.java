/*
 * Runs one of two posted callbacks, picked by kind. Kind 0 treats the target as a
 * LibraryListFragment2; any other kind treats it as a View and hands it to
 * LibraryImageItemProvider2.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2;

import android.view.View;

public final class LibraryListRunnable implements Runnable {
    // 0 runs the list fragment callback, anything else the image item callback
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind, or run fails with a ClassCastException.
     */
    public LibraryListRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            LibraryListFragment2$showLibrary$1$2.onShowListPosted((LibraryListFragment2) this.target);
        } else {
            LibraryImageItemProvider2.onViewPosted((View) this.target);
        }
    }
}
