/*
 * Singleton callback that posts a new OnSaveImageEvent on the default EventBus each time it is
 * invoked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import org.greenrobot.eventbus.EventBus

object PostSaveImageEvent : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(OnSaveImageEvent())
    }
}
