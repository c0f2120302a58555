/*
 * Reacts to a tab selection by recording the first selected index as the current page and moving
 * the pager to that page.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import kotlin.math.abs

class TabSelectionHandler(private val fragment: LibraryFragment) :
    (Int, List<Int>, Boolean, Boolean) -> Unit {
    override fun invoke(index: Int, selectIndexList: List<Int>, reselect: Boolean, fromClick: Boolean) {
        if (selectIndexList[0] != LibraryFragment.currentPage) {
            // Only selectIndexList[0] is used, so the list must not be empty. For example, a
            // selection of [2] with index 0 jumps to page 2 without animation, because |2 - 0| =
            // 2.
            LibraryFragment.currentPage = selectIndexList[0]
            // Animate only when moving to a neighbouring page
            fragment.rootView.viewPager.setCurrentItem(
                LibraryFragment.currentPage,
                abs(LibraryFragment.currentPage - index) <= 1
            )
        }
    }
}
