/*
 * Clears the cache-showing flag and ends the adapter's current load-more round.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

internal fun LibraryListFragment.finishCacheDisplay() {
    isCacheDataShowing = false
    adapter.loadMoreModule.loadMoreComplete()
}
