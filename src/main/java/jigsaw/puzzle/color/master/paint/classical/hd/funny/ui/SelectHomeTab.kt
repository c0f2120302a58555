/*
 * Switches the HomeFragment at index 3 to tab 2, and does nothing when that index yields null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.HomeFragment

internal fun LibraryActivity.selectHomeTab() {
    (getFragmentByIndex(3) as HomeFragment?)?.setCurrentTab(2)
}
