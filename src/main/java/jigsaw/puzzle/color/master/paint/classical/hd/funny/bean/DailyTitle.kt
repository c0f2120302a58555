/*
 * Expandable list group labelled by a month string, holding the rows beneath it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class DailyTitle(
    private val childNodes: MutableList<BaseNode>,
    val month: String
) : BaseExpandNode() {
    /**
     * Returns the constructor list itself, so edits through either reference are shared.
     */
    override val childNode: MutableList<BaseNode> get() = childNodes
}
