/*
 * Removing both stored keys gives a fresh account, so getTotalDiamond falls back to the starting
 * grant of 50; the test then traces consumeDiamond, which returns the new total.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import com.fenlazo.BidderApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Coins: a positive amount grants, a negative one spends (starting grant first), never below 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class DiamondUtilTest {
    private val sp get() = AppSpUtil.getIntance()

    @Before
    fun freshAccount() {
        sp.remove("diamond_default")
        sp.remove("account_diamond_consume")
    }

    @Test
    fun grantsSpendsFromStartingGrantFirstAndNeverGoesBelowZero() {
        assertEquals(50, DiamondUtil.getTotalDiamond())
        assertEquals(70, DiamondUtil.consumeDiamond(20))
        // From 50 starting plus 20 granted, spending 60 empties the starting 50 first and takes 10
        // from the grant, leaving 10.
        assertEquals(10, DiamondUtil.consumeDiamond(-60))
        assertEquals(0, sp.getInt("diamond_default", 50))
        assertEquals(10, DiamondUtil.getTotalDiamond())
        assertEquals(0, DiamondUtil.consumeDiamond(-30))
        assertEquals(0, DiamondUtil.getTotalDiamond())
        // After the clamp to 0, granting 5 gives 5, so the overspend is not carried as debt.
        assertEquals(5, DiamondUtil.consumeDiamond(5))
    }
}
