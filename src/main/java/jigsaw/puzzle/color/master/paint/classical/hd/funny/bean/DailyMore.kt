package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import node.Node

/**
 * Has no fields, and getChildNode returns null, so it is always a leaf.
 */
class DailyMore : Node() {
    override fun getChildNode(): List<Node>? = null
}
