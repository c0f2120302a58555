/*
 * Explore item carrying a nullable daily list, a nullable collection and a daily-list flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class ExploreBean {
    var dailyList: List<DailyBean>? = null
    var collection: LibraryBean? = null
    var isDailyList = false
}
