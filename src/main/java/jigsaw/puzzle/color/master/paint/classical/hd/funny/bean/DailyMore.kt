/*
 * Childless list node with no data, used as its own row type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class DailyMore : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
