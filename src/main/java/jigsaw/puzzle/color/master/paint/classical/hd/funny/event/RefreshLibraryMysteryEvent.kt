/*
 * Holds a mutable nullable DailyBean, which callers must pass, and a mutable nullable isUnlocked
 * flag defaulting to false.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean

class RefreshLibraryMysteryEvent(
    var dailyBean: DailyBean?,
    var isUnlocked: Boolean? = false
)
