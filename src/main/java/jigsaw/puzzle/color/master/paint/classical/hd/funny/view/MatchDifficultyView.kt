/*
 * Inflates a difficulty selector layout into this FrameLayout and gives each child of the ll_diff
 * container a click listener that calls tabSwitch with that child's index. tabSwitch sets the
 * count label and moves the rl_current marker along cl_group by changing its horizontal bias in a
 * ConstraintSet. It then records the index in currentIndex. Every constructor runs initView, so
 * the listeners are in place as soon as the view exists.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class MatchDifficultyView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Stays -1 until the first tabSwitch call, and only tabSwitch changes it.
     */
    var currentIndex: Int = -1
        private set
    private var view: View? = null
    private fun initView() {
        // The layout is inflated with a null root, so layout attributes on its root are not
        // applied; addView below attaches it with default parameters.
        LayoutInflater.from(context).inflate(R.layout.layout_match_difficulty_selector, null)
            .apply {
                view = this
                val llPuzzleTab = this.findViewById<ViewGroup>(R.id.ll_diff)!!
                val count: Int = llPuzzleTab.childCount
                // Each listener captures its own i, so the order of children inside ll_diff
                // decides which index a tap sends.
                for (i in 0 until count) {
                    llPuzzleTab.getChildAt(i).setOnClickListener {
                        tabSwitch(i)
                    }
                }
                addView(this)
            }
    }

    fun tabSwitch(i: Int) {
        val clGroup = view?.findViewById<ConstraintLayout>(R.id.cl_group)
        val dragButton = view?.findViewById<View>(R.id.rl_current)
        val tvcurrent = view?.findViewById<TextView>(R.id.tv_current)
        // Cloning copies cl_group's current constraints, so applying the set changes only the
        // marker's bias.
        val set = ConstraintSet()
        set.clone(clGroup)
        // The bias steps by 0.2 per index. For example, index 3 gives label "144" and bias 0.6. An
        // index outside 0..5 leaves the label unchanged, puts the marker at bias 0 and is still
        // stored in currentIndex.
        var bias = 0f
        if (i == 0) {
            tvcurrent?.text = "36"
        } else if (i == 1) {
            tvcurrent?.text="64"

            bias = 0.2f

        }else if (i==2){
            tvcurrent?.text="100"
            bias = 0.4f
        }else if (i==3){
            tvcurrent?.text="144"
            bias = 0.6f
        }else if (i==4){
            tvcurrent?.text="225"
            bias = 0.8f
        }else if (i==5){
            tvcurrent?.text="400"
            bias = 1f

        }

        if (dragButton != null) {
            set.setHorizontalBias(dragButton.id, bias)
        }

        set.applyTo(clGroup)
        currentIndex = i
    }
}
