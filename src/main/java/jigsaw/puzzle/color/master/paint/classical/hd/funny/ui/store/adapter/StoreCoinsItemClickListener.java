/*
 * Lets one ItemClickListener class serve two store item handlers. It captures an item list and a
 * StoreCoinsAdapter and, on each click, passes both with the clicked adapter, view and position to
 * StoreCoinsProvider.onCoinsItemClick for kind 0, or to StoreStoreItemsProvider.onPuzzleItemClick
 * otherwise.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter;

import android.view.View;

import adapterbase.BaseAdapter;
import adapterlistener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class StoreCoinsItemClickListener implements ItemClickListener {
    // 0 dispatches to StoreCoinsProvider, anything else to StoreStoreItemsProvider
    public final int kind;
    public final List items;
    public final StoreCoinsAdapter adapter;

    /**
     * Both branches receive the same typed list and adapter, so kind alone decides the handler and
     * no cast can fail here.
     */
    public StoreCoinsItemClickListener(ArrayList arrayList, StoreCoinsAdapter storeCoinsAdapter, int i) {
        this.kind = i;
        this.items = arrayList;
        this.adapter = storeCoinsAdapter;
    }

    @Override // adapterlistener.ItemClickListener
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        // The fields are copied to locals once, so both branches get the same captured values.
        int i2 = this.kind;
        StoreCoinsAdapter storeCoinsAdapter = this.adapter;
        List list = this.items;
        switch (i2) {
            case 0:
                StoreCoinsProvider.onCoinsItemClick(list, storeCoinsAdapter, baseAdapter, view, i);
                return;
            default:
                StoreStoreItemsProvider.onPuzzleItemClick(list, storeCoinsAdapter, baseAdapter, view, i);
                return;
        }
    }
}
