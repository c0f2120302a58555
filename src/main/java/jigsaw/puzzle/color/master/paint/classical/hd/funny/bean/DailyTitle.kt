package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import node.Node
import node.ParentNode

/**
 * Its children are the list passed in, not a copy of it.
 */
class DailyTitle(
    private val childNodes: MutableList<Node>,
    val month: String
) : ParentNode() {
    /**
     * Returns the caller's list itself, so edits made here change that list.
     */
    override fun getChildNode(): MutableList<Node> = childNodes
}
