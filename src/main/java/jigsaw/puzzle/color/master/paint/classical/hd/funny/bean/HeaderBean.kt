/*
 * Entry of avatarList: an id, resource string and cost, defaulting to empty and zero.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class HeaderBean {
    var id: String = ""
    var resource: String = ""
    var cost: Int = 0
}
