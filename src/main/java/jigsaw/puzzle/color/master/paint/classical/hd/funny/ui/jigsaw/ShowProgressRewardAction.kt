/*
 * Holds an action that posts a new ShowJigsawProgressRewardEvent to the default EventBus each time
 * it runs.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowJigsawProgressRewardEvent
import org.greenrobot.eventbus.EventBus

internal val showProgressRewardAction: () -> Unit = {
    EventBus.getDefault().post(ShowJigsawProgressRewardEvent())
}
