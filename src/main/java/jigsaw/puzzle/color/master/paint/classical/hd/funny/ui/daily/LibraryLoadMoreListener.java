package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2.LibraryListFragment2;

import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

public final class LibraryLoadMoreListener implements OnLoadMoreListener, OnDatabaseResetListener {

    // Selects both the target type and the handler that is called
    public final int kind;

    public final Object target;

    public LibraryLoadMoreListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 casts target to DailyFragment; every other kind, including 2, casts it to
     * LibraryListFragment2.
     */
    @Override
    public final void onLoadMore() {
        switch (kind) {
            case 0:
                DailyFragment.onLoadMore((DailyFragment) target);
                return;
            default:
                LibraryListFragment2.onLoadMore((LibraryListFragment2) target);
                return;
        }
    }

    @Override
    public final void onDatabaseReset() {
        // Here only 2 means DBManager and every other kind, including 0, means
        // SessionImpressionPrefs, so kind values do not line up with those in onLoadMore(); a mismatched
        // target throws ClassCastException.
        switch (kind) {
            case 2:
                ((DBManager) target).nukeTable();
                return;
            default:
                ((SessionImpressionPrefs) target).nukePrefs();
                return;
        }
    }
}
