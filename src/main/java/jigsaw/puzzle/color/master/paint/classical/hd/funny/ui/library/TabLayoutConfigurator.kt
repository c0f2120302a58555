/*
 * Configuration block for the tab layout. It installs TabItemStyler for the look of each item and
 * TabSelectionHandler to move the fragment's pager when the selection changes.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.Typeface

import com.angcyo.tablayout.DslTabLayoutConfig

class TabLayoutConfigurator(
    private val fontSelected: Typeface,
    private val fontNormal: Typeface,
    private val fragment: LibraryFragment
) : (DslTabLayoutConfig) -> Unit {
    override fun invoke(config: DslTabLayoutConfig) {
        config.onStyleItemView = TabItemStyler(fontSelected, fontNormal)
        config.onSelectIndexChange = TabSelectionHandler(fragment)
    }
}
