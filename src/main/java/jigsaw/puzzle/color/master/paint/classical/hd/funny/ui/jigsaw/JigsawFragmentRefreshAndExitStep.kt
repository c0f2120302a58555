/*
 * Posts RefreshHomeListEvent with the fragment's id, collection id and progress, shows the back
 * ad, sets LibraryActivity's notification dialog flag, then finishes the host activity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

internal fun JigsawFragment.refreshAndExitStep(progress: Ref.FloatRef) {
    // The third and fourth event arguments keep their defaults
    EventBus.getDefault().post(
        RefreshHomeListEvent(
            id,
            intentBean.collectionId,
            progress = progress.element
        )
    )
    showBackAd()
    LibraryActivity.isShowNotificationPermissionDialog = true
    // This call is skipped when the fragment is not attached to an activity.
    activity?.finish()
}
