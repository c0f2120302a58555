/*
 * A tab row that inflates its layout into itself and wires each child of the tab container to
 * tabSwitch. It keeps at most one tab selected and records which one in currentIndex. The optional
 * listener hears every switch, whether from a tap or from code.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDifficultySelectorBinding

/**
 * Difficulty tabs: each child of ll_tab is a tab, index 0..5 for 6..20 rows. Tapping a tab or
 * calling tabSwitch selects it and tells the listener.
 */
class DifficultySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnTabSelectedListener {
        fun onTabSelected(index: Int)
    }

    private val binding = LayoutDifficultySelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private var onTabSelectedListener: OnTabSelectedListener? = null

    /**
     * Stays -1 until the first tabSwitch.
     */
    var currentIndex: Int = -1
        private set

    init {
        // Click listeners are set only on the children present at construction; a tab added later
        // does not respond to taps.
        for (i in 0 until binding.llTab.childCount) {
            binding.llTab.getChildAt(i).setOnClickListener {
                tabSwitch(i)
            }
        }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        onTabSelectedListener = listener
    }

    /**
     * The index is not checked against the child count. An out-of-range index deselects every tab
     * but is still stored and reported.
     */
    fun tabSwitch(index: Int) {
        for (i in 0 until binding.llTab.childCount) {
            binding.llTab.getChildAt(i).isSelected = i == index
        }
        currentIndex = index
        // The listener is notified even when index equals the previous currentIndex.
        onTabSelectedListener?.onTabSelected(index)
    }
}
