/*
 * Dispatches store item clicks to one of two static handlers, picked by kind. The adapter is
 * stored as a plain BaseAdapter and cast on each click: to StoreCoinsAdapter2 for the
 * StoreCoinsProvider2 handler when kind is 0, and to StoreCoinsAdapter for
 * StoreStoreItemsProvider.onLibraryItemClick otherwise.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter;

import android.view.View;

import adapterbase.BaseAdapter;
import adapterlistener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class StoreItemClickListener implements ItemClickListener {
    // 0 dispatches to StoreCoinsProvider2, anything else to StoreStoreItemsProvider
    public final int kind;
    public final List items;
    public final BaseAdapter adapter;

    /**
     * The adapter passed in must match the subclass that kind's branch casts to; a mismatch is
     * only detected on click.
     */
    public StoreItemClickListener(ArrayList arrayList, BaseAdapter baseAdapter, int i) {
        this.kind = i;
        this.items = arrayList;
        this.adapter = baseAdapter;
    }

    @Override // adapterlistener.ItemClickListener
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        int i2 = this.kind;
        List list = this.items;
        BaseAdapter baseAdapter2 = this.adapter;
        switch (i2) {
            case 0:
                // Throws ClassCastException here if the stored adapter is not a
                // StoreCoinsAdapter2.
                StoreCoinsProvider2.onCoinsItemClick(list, (StoreCoinsAdapter2) baseAdapter2, baseAdapter, view, i);
                return;
            default:
                // Throws ClassCastException here if the stored adapter is not a StoreCoinsAdapter.
                StoreStoreItemsProvider.onLibraryItemClick(list, (StoreCoinsAdapter) baseAdapter2, baseAdapter, view, i);
                return;
        }
    }
}
