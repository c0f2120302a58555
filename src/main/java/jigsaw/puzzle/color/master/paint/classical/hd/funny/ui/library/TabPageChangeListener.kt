/*
 * Keeps the shared LibraryFragment.currentPage in step with pager swipes. It sends a report event
 * when page 1 or page 2 is selected; other pages are only recorded.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import androidx.viewpager.widget.ViewPager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil

class TabPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // TabSelectionHandler moves the pager only when the tab differs from currentPage, so
        // updating the value here keeps a later matching tab selection from moving the pager
        // again.
        LibraryFragment.currentPage = position
        
        if (LibraryFragment.currentPage == 1) {
            DataReportUtil.getInstance().report("tab_album_click")
        } else if (LibraryFragment.currentPage == 2) {
            DataReportUtil.getInstance().report("tab_create_click")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
