package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowJigsawProgressRewardEvent
import lc.c_2

/**
 * Each run sends a fresh ShowJigsawProgressRewardEvent built with no arguments.
 */
internal val showProgressRewardAction: () -> Unit = {
    c_2.b().e(ShowJigsawProgressRewardEvent())
}
