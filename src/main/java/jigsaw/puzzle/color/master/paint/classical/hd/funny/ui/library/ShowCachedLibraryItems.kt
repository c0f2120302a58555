/*
 * Shows cached library items, possibly with a daily mystery item spliced in. After layout it
 * reports impressions for the visible range, then starts a load-more round.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

internal fun LibraryListFragment.showCachedLibraryItems(convertImageBean: MutableList<LibraryBean>) {
    if (convertImageBean.isNotEmpty()) {
        isCacheDataShowing = true
    }
    // The item is inserted only when the list is longer than its index: with index 3, a list of 4
    // gets it at position 3, and a list of 3 does not.
    if (convertImageBean.size > dailyMysteryIndex) {
        addDailyMysteryItem()?.let {
            convertImageBean.add(dailyMysteryIndex, it)
        }
    }
    adapter.setList(convertImageBean)
    // Report impressions once the list has been laid out
    rootView.recyclerView.post {
        val firstVisibleItems = staggeredGridLayoutManager?.findFirstCompletelyVisibleItemPositions(null)?.get(0) ?: 0
        // Reads the second span's last position and falls back to 3 when there is no layout
        // manager.
        val lastVisibleItems = staggeredGridLayoutManager?.findLastCompletelyVisibleItemPositions(null)?.get(1) ?: 3

        imageImpressionHelper.reportImageImpressionByIndex(
            adapter.data,
            firstVisibleItems,
            lastVisibleItems
        )
    }
    adapter.loadMoreModule.loadMoreToLoading()
}
