package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter;

import android.view.View;

/**
 * Holds no state. Both handlers are static and get only the clicked view; kind 0 goes to ads-free,
 * every other value to the beginner package.
 */
public final class StoreProviderClickListener implements View.OnClickListener {
    // 0 dispatches to the ads-free provider, anything else to the beginner package provider
    public final int kind;

    public StoreProviderClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            StoreAdsFreeProvider2.onAdsFreeClick(view);
        } else {
            StoreBeginnerPackageProvider2.onBeginnerPackageClick(view);
        }
    }
}
