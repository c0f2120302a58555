package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent

/**
 * Holds no state, so one shared instance serves; each call creates a new OnSaveImageEvent.
 */
object PostSaveImageEvent : () -> Unit {
    override fun invoke() {
        lc.c_2.b().e(OnSaveImageEvent())
    }
}
