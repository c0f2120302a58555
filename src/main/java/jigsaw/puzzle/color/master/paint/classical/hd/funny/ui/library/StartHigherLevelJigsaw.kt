package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import kotlin.jvm.internal.Ref

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity

import ads.AdPlacementProvider

import analytics.EventUtils

internal fun LibraryListFragment.startHigherLevelJigsaw(
    item: LibraryBean, newRows: Ref.IntRef,
    svg: Ref.ObjectRef<String?>, hasHigherLevels: Boolean
) {
    val intentBean = JigsawIntentBean().apply {
        id = item.id
        resource = item.resource
        thumbnail = item.thumbnail
        source = "library"
        // The refs are read once here, so later changes to them do not reach this launch.
        rows = newRows.element
        svgName = svg.element
        showBonusReward = hasHigherLevels
    }
    // With no context, no activity starts, but the event below is still sent.
    context?.let { ctx ->
        JigsawActivity.startActivity(ctx, intentBean)
    }
    val mEventId = "imageEnter"
    EventUtils.sendTimeLimitAdEvent(mEventId, 0, 2, null, AdPlacementProvider.getPlacement())
}
