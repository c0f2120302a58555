/*
 * Leaf list node wrapping one daily entry or marking a header row.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class DailyContent : BaseNode() {
    var isHeader: Boolean = false
    var bean: DailyBean? = null
    override val childNode: MutableList<BaseNode>? = null
}
