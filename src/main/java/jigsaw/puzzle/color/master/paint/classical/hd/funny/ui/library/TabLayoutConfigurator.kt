package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.Typeface

import com.angcyo.tablayout.s_2

class TabLayoutConfigurator(
    private val fontSelected: Typeface,
    private val fontNormal: Typeface,
    private val fragment: LibraryFragment
) : (s_2) -> Unit {
    /**
     * Installs the item styler and the handler that moves the ViewPager when a tab is chosen.
     */
    override fun invoke(config: s_2) {
        config.c_4 = TabItemStyler(fontSelected, fontNormal)
        config.e = TabSelectionHandler(fragment)
    }
}
