/*
 * Opens JigsawActivity on a 360×640 dp xhdpi screen with a temporary blue PNG and a 6-row bean. It
 * waits until the JigsawFragment's tray adapter has pieces, then checks the laid-out views. The
 * challenge panel and the ad tag must not be shown. The settings bar, the zoom board and the tray
 * must stack top to bottom in that order without overlapping.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import jigsaw.puzzle.color.master.paint.classical.hd.funny.StandInServer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The board of a puzzle outside a match, on the game-server stand-in (no banner fills). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
class BoardScreenTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun toolsBoardAndTrayLieApartWithNoMatchPanelOrAdTag() {
        val picture = File.createTempFile("picture", ".png")
        picture.outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bean = JigsawIntentBean().apply { id = "img"; resource = picture.path; thumbnail = picture.path; rows = 6; svgName = "jigsaw_6.svg" }
        val game = Robolectric.buildActivity(JigsawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), JigsawActivity::class.java).putExtra("intentBean", bean)).setup().get()
        var puzzle: JigsawFragment? = null
        // The fragment is looked up again on each poll. runCatching turns a missing fragment or an
        // uninitialised view into false, so polling continues.
        waitFor("board", Duration.ofMillis(20)) {
            puzzle = game.supportFragmentManager.fragments.firstOrNull() as? JigsawFragment
            runCatching { puzzle!!.rootView.contentLayout.puzzleListAdapter.data.isNotEmpty() }.getOrDefault(false)
        }
        val view = puzzle!!.rootView
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // parent also passes.
        assertFalse(view.challengeSetting.root.isShown)
        assertFalse(view.tvAdTag.isShown)
        // Top and bottom on screen: the tools above the board, the board above the tray.
        fun View.span() = IntArray(2).also { getLocationInWindow(it) }[1].let { it to it + height }
        val (toolsTop, toolsBottom) = view.settingLayout.span()
        val (boardTop, boardBottom) = view.zoomLayout.span()
        val (trayTop, _) = view.recyclerView.span()
        // Touching edges pass because <= allows them to be equal. On failure, the message prints
        // every span.
        assertTrue("$toolsTop-$toolsBottom, $boardTop-$boardBottom, $trayTop", toolsTop < toolsBottom && toolsBottom <= boardTop && boardTop < boardBottom && boardBottom <= trayTop)
    }
}
