/*
 * Opens the daily screen against a StandInServer rule and checks that, once the locked header is
 * visible, the locked thumbnail shows and the day's thumbnail does not.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.explore

import android.view.View
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.StandInServer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily list's header, while today's picture is still locked, shows the locked picture and not the day's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DailyHeaderTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun aLockedDayHidesTheDaysPicture() {
        val screen = Robolectric.buildActivity(DailyActivity::class.java).setup().get()
        // The wait ends only when the locked layout is visible, so a header that never shows as
        // locked fails here rather than at the asserts.
        waitFor("header") { screen.findViewById<View>(R.id.cl_locked)?.visibility == View.VISIBLE }
        assertTrue(screen.findViewById<View>(R.id.iv_thumb_locked)!!.isShown)
        // isShown also needs every ancestor visible, so this passes whether the thumbnail itself
        // or a container of it is hidden.
        assertFalse(screen.findViewById<View>(R.id.iv_thumb)!!.isShown)
    }
}
