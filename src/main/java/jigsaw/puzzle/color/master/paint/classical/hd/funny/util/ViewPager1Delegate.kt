package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout

/**
 * Keeps a ViewPager and a DslTabLayout on the same index: a page change selects its tab, and a tab
 * selection turns the pager to its page. Callbacks set on the tab layout before are kept.
 */
class ViewPager1Delegate(private val viewPager: ViewPager, private val tabLayout: DslTabLayout) :
    ViewPager.SimpleOnPageChangeListener() {

    init {
        viewPager.addOnPageChangeListener(this)
        val before = tabLayout.tabLayoutConfig.onSelectIndexChange
        tabLayout.tabLayoutConfig.onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
            before(fromIndex, selectIndexList, reselect, fromUser)
            val index = selectIndexList.firstOrNull()
            if (index != null && index != viewPager.currentItem) {
                viewPager.currentItem = index
            }
        }
    }

    override fun onPageSelected(position: Int) {
        tabLayout.setCurrentItem(position, true, false)
    }
}
