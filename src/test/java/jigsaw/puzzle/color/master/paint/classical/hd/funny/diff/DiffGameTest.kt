package jigsaw.puzzle.color.master.paint.classical.hd.funny.diff

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.net.ServerUrl
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DiffLevelManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffCountAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffGameActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffGameFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffResultFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.host
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.io
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.show
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.game.GameFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiffFileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.GameServer
import java.time.Duration

/** A spot-the-difference level opened from the game tab's series list, on the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiffGameTest {
    private val server = GameServer.start()

    @Before
    fun setUp() {
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
        // no level fetched or unpacked yet: Room, the first series' paging offset, the level folders
        io { AppDatabase.sIntance.clearAllTables() }
        AppSpUtil.getIntance().remove("key_diff_level_skip" + "s1")
        DiffFileUtil.getFileDir("").deleteRecursively()
    }

    @After
    fun stop() {
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    /** Game tab → series list → first series: its first level downloaded, unpacked and shown. */
    private fun openLevel(): DiffGameFragment {
        val tab = show(host(), GameFragment())
        tab.requireView().findViewById<View>(R.id.cl_diff)!!.performClick()
        val list = Robolectric.buildActivity(
            DiffCollectionActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity
        ).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("series") { rows.childCount > 1 }
        rows.getChildAt(0).performClick()
        waitFor("level") { shadowOf(list).peekNextStartedActivity() != null }
        val game = Robolectric.buildActivity(DiffGameActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        val level = game.supportFragmentManager.fragments.filterIsInstance<DiffGameFragment>().single()
        waitFor("pictures") { level.rootView.diffView1.isInitSuccess && level.rootView.diffView2.isInitSuccess }
        return level
    }

    /** A tap on picture point (x, y) of the upper picture, through the layout's own touch handling. */
    private fun tap(level: DiffGameFragment, x: Int, y: Int) {
        val picture = level.rootView.diffView1
        val at = floatArrayOf(x.toFloat(), y.toFloat()).also { picture.mMatrix.mapPoints(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, picture.left + at[0], picture.top + at[1], 0)
            level.rootView.diffLayout.dispatchTouchEvent(event)
            event.recycle()
        }
        // past the double-tap window, so the next tap is a tap of its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun found(level: DiffGameFragment) =
        (level.rootView.rvDiffCount.adapter as DiffCountAdapter).data.count { it.isFinished }

    @Test
    fun aTapInsideARegionFindsItOnceAndATapOutsideIsAMiss() {
        val level = openLevel()
        val region = level.rootView.diffLayout.getRegionMap()!!.values.first().rect
        tap(level, region.centerX(), region.centerY())
        tap(level, region.centerX(), region.centerY())
        assertEquals(1, found(level))
        assertEquals(0, level.missCount)
        tap(level, 5, 5)
        assertEquals(1, found(level))
        assertEquals(1, level.missCount)
        assertEquals("2", level.rootView.tvHart.text.toString())
    }

    @Test
    fun findingAllRegionsShowsTheResultAndStoresTheLevelAsDone() {
        val level = openLevel()
        val regions = level.rootView.diffLayout.getRegionMap()!!.values
        regions.forEach { tap(level, it.rect.centerX(), it.rect.centerY()) }
        val activity = level.requireActivity()
        waitFor("result") { activity.supportFragmentManager.fragments.any { it is DiffResultFragment } }
        assertEquals(regions.size, found(level))
        var done = false
        io { done = DiffLevelManager().getLevelBean(level.diffImageBean!!.id)!!.isFinished }
        assertTrue(done)
    }
}
