/*
 * Adapts the adapterlistener ItemClickListener interface to a static handler. Each item click is
 * forwarded, with the item list and StoreCoinsAdapter2 captured at construction, to
 * StoreStoreItemsProvider2.onHintItemClick.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter;

import android.view.View;

import adapterbase.BaseAdapter;
import adapterlistener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class StoreCoinsForwardListener implements ItemClickListener {
    public final List items;
    public final StoreCoinsAdapter2 adapter;

    public StoreCoinsForwardListener(ArrayList arrayList, StoreCoinsAdapter2 storeCoinsAdapter2) {
        this.items = arrayList;
        this.adapter = storeCoinsAdapter2;
    }

    @Override // adapterlistener.ItemClickListener
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        // The captured list and adapter come first, then the clicked adapter, view and position,
        // all unchanged.
        StoreStoreItemsProvider2.onHintItemClick(this.items, this.adapter, baseAdapter, view, i);
    }
}
