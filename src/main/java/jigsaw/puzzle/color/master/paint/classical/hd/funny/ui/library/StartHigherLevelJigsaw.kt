/*
 * Opens the jigsaw screen for a library item at the given row count and SVG. It then sends the
 * "imageEnter" event through EventUtils.sendTimeLimitAdEvent on the default EventBus.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity

import analytics.EventUtils

import org.greenrobot.eventbus.EventBus

internal fun LibraryListFragment.startHigherLevelJigsaw(
    item: LibraryBean, newRows: Int,
    svg: String, hasHigherLevels: Boolean
) {
    val intentBean = JigsawIntentBean().apply {
        id = item.id
        resource = item.resource
        thumbnail = item.thumbnail
        source = "library"
        rows = newRows
        svgName = svg
        isShowBonusReward = hasHigherLevels
    }
    // This is skipped when the fragment has no context. The event below is sent either way.
    context?.let { ctx ->
        JigsawActivity.startActivity(ctx, intentBean)
    }
    val mEventId = "imageEnter"
    EventUtils.sendTimeLimitAdEvent(mEventId, eventBus = EventBus.getDefault())
}
