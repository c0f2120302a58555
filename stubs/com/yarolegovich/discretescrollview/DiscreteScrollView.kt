// Stand-in for discrete-scrollview's DiscreteScrollView (com.yarolegovich:discrete-scrollview, not
// served by any registry): a horizontal RecyclerView that snaps one item to the centre, applies the
// item transformer while scrolling and reports the centred item.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val snapHelper = LinearSnapHelper()
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private var slideOnFling = false
    private val itemChangedListeners = ArrayList<OnItemChangedListener<ViewHolder>>()
    /**
     * Used here only to skip repeated notices; discrete-scrollview also exposes the current item
     * through getCurrentItem, which this class lacks.
     */
    private var currentItem = NO_POSITION

    init {
        // Always lays out horizontally here, while discrete-scrollview can switch to vertical
        // through setOrientation.
        layoutManager = CentringLayoutManager(context)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyTransformation()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyCurrentItem()
            }
        })
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        applyTransformation()
    }

    /** Without it a fling moves one item at most. */
    fun setSlideOnFling(result: Boolean) {
        slideOnFling = result
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val limited = if (slideOnFling) velocityX else velocityX.coerceIn(-MAX_SINGLE_FLING, MAX_SINGLE_FLING)
        return super.fling(limited, velocityY)
    }

    /** The listener is told of this view's own holders, of whatever type its adapter makes. */
    @Suppress("UNCHECKED_CAST")
    fun addOnItemChangedListener(listener: OnItemChangedListener<*>) {
        itemChangedListeners.add(listener as OnItemChangedListener<ViewHolder>)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        post { centre(position) }
    }

    override fun smoothScrollToPosition(position: Int) {
        val view = layoutManager?.findViewByPosition(position)
        // A position that is not laid out yet is jumped to without animation here, while
        // discrete-scrollview animates to any position.
        if (view == null) {
            scrollToPosition(position)
            return
        }
        smoothScrollBy(view.left + view.width / 2 - width / 2, 0)
    }

    private fun centre(position: Int) {
        val view = layoutManager?.findViewByPosition(position)
        if (view != null) scrollBy(view.left + view.width / 2 - width / 2, 0)
        applyTransformation()
        notifyCurrentItem()
    }

    private fun applyTransformation() {
        val transformer = itemTransformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.width == 0) continue
            val childCentre = child.left + child.width / 2f
            transformer.transformItem(child, (childCentre - centre) / child.width)
        }
    }

    private fun notifyCurrentItem() {
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = getChildAdapterPosition(view)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(view)
        for (listener in itemChangedListeners) listener.onCurrentItemChanged(holder, position)
    }

    /**
     * A horizontal list with room on both sides of half the view less half an item, so the first
     * and the last item can stand in the centre too, as every other does.
     */
    private class CentringLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        private var side = 0

        override fun getPaddingLeft() = side

        override fun getPaddingRight() = side

        override fun onLayoutChildren(recycler: Recycler, state: State) {
            if (state.itemCount > 0 && !state.isPreLayout) {
                val first = recycler.getViewForPosition(0)
                measureChildWithMargins(first, 0, 0)
                side = ((width - getDecoratedMeasuredWidth(first)) / 2 - (first.layoutParams as LayoutParams).leftMargin).coerceAtLeast(0)
                recycler.recycleView(first)
            }
            super.onLayoutChildren(recycler, state)
        }
    }

    fun interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    private companion object {
        const val MAX_SINGLE_FLING = 2000
    }
}
