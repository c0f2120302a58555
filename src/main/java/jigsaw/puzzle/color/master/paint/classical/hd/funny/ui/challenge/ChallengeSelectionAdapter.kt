/*
 * Shows challenge levels as buttons. Each button's piece-count label and the grid size it reports
 * on click are chosen by the holder's adapter position, not by the item value. The grid size goes
 * to a listener that the host sets.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.widget.Button

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class ChallengeSelectionAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_challenge_level, data) {

    interface OnLevelItemClickListener {
        fun onLevelClick(clickLevel: Int)
    }

    /**
     * This must be set before any button is tapped, because reading an unset lateinit field
     * throws.
     */
    private lateinit var onLevelItemClickListener: OnLevelItemClickListener

    fun setOnLevelItemClickListener(onLevelItemClickListener: OnLevelItemClickListener) {
        this.onLevelItemClickListener = onLevelItemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        with(helper.getView<Button>(R.id.btn_level)) {
            // Each label is the square of the size sent on click. Position 1 shows 64 pieces (8 x
            // 8) and reports 8. Any position outside 1 to 5 shows 36 and reports 6.
            this.text = "Lv.$item" + when (helper.adapterPosition) {
            1 -> " (64pcs)"
            2 -> " (100pcs)"
            3 -> " (144pcs)"
            4 -> " (225pcs)"
            5 -> " (400pcs)"
            else -> " (36pcs)"
            }
            this.setOnClickListener {
                // The position is read when the button is clicked, not when it is bound.
                val clickLevel = when (helper.adapterPosition) {
                    1 -> 8
                    2 -> 10
                    3 -> 12
                    4 -> 15
                    5 -> 20
                    else -> 6
                }
                onLevelItemClickListener.onLevelClick(clickLevel)
            }
        }
    }
}
