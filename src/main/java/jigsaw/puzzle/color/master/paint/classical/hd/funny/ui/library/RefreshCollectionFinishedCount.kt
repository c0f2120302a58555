/*
 * Recomputes the finished-image count for the collection named by the event, then redraws only
 * that row. Progress records are indexed by image id, each image id of the matching row is looked
 * up, and the loop returns at the first row whose id matches.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.text.TextUtils
import android.util.ArrayMap

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent

internal fun LibraryListFragment.refreshCollectionFinishedCount(userJigsawProgressList: List<UserJigsawProgressBean>?, event: RefreshHomeListEvent) {
    // A null progress list leaves the map empty, so the count becomes 0.
    val map = ArrayMap<String?, UserJigsawProgressBean?>().apply {
        userJigsawProgressList?.forEach {
            this[it.imageId] = it
        }
    }
    adapter.data?.forEachIndexed { index, libraryBean: LibraryBean ->
        if (TextUtils.equals(libraryBean.id, event.collectionId)) {
            var doneCount = 0
            libraryBean.images?.forEach { imageId ->
                val progress = map[imageId]
                // An image with no progress record counts as unfinished.
                if (progress?.isFinished == true) {
                    doneCount++
                }
            }
            libraryBean.collectionFinishedCount = doneCount
            adapter.notifyItemChanged(index)
            return
        }
    }
}
