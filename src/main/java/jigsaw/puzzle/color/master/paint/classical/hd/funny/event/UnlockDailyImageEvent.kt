/*
 * Immutable holder of three required, non-null values: a placement string, a JigsawIntentBean and
 * a DailyBean, all fixed at construction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean

class UnlockDailyImageEvent(
    val placement: String,
    val jigsawIntentBean: JigsawIntentBean,
    val libraryBean: DailyBean
) {
}
