/*
 * Mutable record of one achievement's progress, type, resource, title, description and item list;
 * numbers start at zero and the rest at null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class AchievementBean {

    var receivedLevel: Int = 0

    var current: Int = 0

    var type: Int = 0

    var res: Int = 0

    var title: String? = null

    var desc: String? = null

    var list: List<AchievementItem>? = null
}
