package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import node.Node

/**
 * A leaf node, because getChildNode returns null, so it never has children.
 */
class DailyContent : Node() {
    var isHeader: Boolean = false
    var bean: DailyBean? = null
    override fun getChildNode(): List<Node>? = null
}
