/*
 * Removing both stored hint keys makes TipsUtil start at its 3 starting hints; the test then
 * traces consumeTips with positive grants and negative spends. The static
 * LibraryActivity.isHintFree is reset after each test so a free window cannot leak into the other
 * test.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Hints: the 3 starting hints are spent first, the total never shows below 0, free hints cost nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class TipsUtilTest {
    private val sp get() = AppSpUtil.getIntance()

    @Before
    fun freshAccount() {
        sp.remove("tip_default")
        sp.remove("account_tip_consume")
    }

    @After
    fun endFreeWindow() {
        LibraryActivity.isHintFree = false
    }

    @Test
    fun spendsStartingHintsFirstAndNeverShowsBelowZero() {
        assertEquals(3, TipsUtil.getTotalTips())
        TipsUtil.consumeTips(5)
        // With 3 starting plus 5 granted, spending 4 empties the starting 3 and takes 1 from the
        // grant, leaving 4.
        TipsUtil.consumeTips(-4)
        assertEquals(0, sp.getInt("tip_default", 3))
        assertEquals(4, TipsUtil.getTotalTips())
        TipsUtil.consumeTips(-9)
        assertEquals(0, TipsUtil.getTotalTips())
    }

    @Test
    fun whileHintsAreFreeSpendingCostsNothing() {
        LibraryActivity.isHintFree = true
        // With isHintFree set, spending 2 leaves the total at 3, while granting 2 still raises it
        // to 5.
        TipsUtil.consumeTips(-2)
        assertEquals(3, TipsUtil.getTotalTips())
        TipsUtil.consumeTips(2)
        assertEquals(5, TipsUtil.getTotalTips())
    }
}
