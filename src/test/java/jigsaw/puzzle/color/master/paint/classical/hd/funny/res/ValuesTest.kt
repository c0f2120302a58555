/*
 * Checks resources against the code that reads them, under Robolectric with BidderApplication. One
 * test builds a SaleProgressView from an attribute set, lays it out at 200×40, and captures the
 * Paint passed to drawRoundRect during onDraw. The other formats each listed string with the
 * arguments its callers pass and requires every argument to appear in the result.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.res

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SaleProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class ValuesTest {
    /**
     * A getter, so each use fetches the running application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // SaleProgressView reads its side colour and width at styleable indices 3 and 4.
    @Test
    fun saleProgressViewReadsSideColourAndWidth() {
        // Builds the attributes as inflating XML would, so the view reads them through its
        // styleable array.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sideColor, "#FF0000")
            .addAttribute(R.attr.sideWidth, "6px")
            .build()
        val view = SaleProgressView(app, attrs)
        // An exact 200×40 measure and layout give the view a nonzero size before onDraw.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 40)
        var side: Paint? = null
        // Only drawRoundRect is overridden, so every other draw call goes to the base Canvas.
        // Paint(paint) takes a copy in case the view later changes the same object. side keeps the
        // last round rect's paint, so the side stroke must be drawn last.
        view.onDraw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                side = Paint(paint)
            }
        })
        // #FF0000 parses to opaque red 0xFFFF0000. toInt() is needed because that literal is a
        // Long outside the Int range.
        assertEquals(0xFFFF0000.toInt(), side!!.color)
        // A px value is applied without density scaling, so the stroke width must be exactly 6.
        assertEquals(6f, side!!.strokeWidth, 0f)
    }

    // The format strings take the String arguments their callers pass, each one shown.
    @Test
    fun formatStringsTakeTheirCallersArguments() {
        // Maps each string id to the same kind and count of arguments its call sites pass.
        val calls = mapOf(
            R.string.claim_timer_s to listOf("9"), R.string.loading_timer_s to listOf("9"),
            R.string.matching_desc to listOf("7"), R.string.match_season_desc to listOf("3"),
            R.string.level_1_completed to listOf("12"), R.string.rank_over to listOf("95%"),
            R.string.surprise_box_progress_add to listOf("4"),
            R.string.free_trail_desc_3_day to listOf("$69.99", "year"),
            R.string.first_period_discount_description to listOf("week", "$0.99", "$4.99", "week"),
            R.string.trial_and_first_period_discount_description to listOf("month", "$1.99", "$9.99", "month"),
        )
        for ((id, args) in calls) {
            // A specifier that cannot take a String, such as %d, throws here. A missing or
            // misnumbered placeholder drops an argument from the text.
            val text = app.getString(id, *args.toTypedArray())
            // The formatted text is the failure message, so a failure shows what was produced.
            args.forEach { assertTrue(text, text.contains(it)) }
        }
    }
}
