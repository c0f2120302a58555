/*
 * Drives the match feature end to end under Robolectric, with the app's server calls sent to a
 * local GameServer through the ServerUrl system property. Each test starts from emptied database
 * tables. It moves between screens by clicking and then building whichever activity the previous
 * screen asked to start, and it polls with waitFor until asynchronous loading shows. The two match
 * tests either place every piece through the piece list's move listener or shorten the opponent's
 * time, and then read the single MatchGameResultBean stored for the match. The remaining tests
 * check the opponent level, name updates, the season page and the avatar lookup through AppSpUtil
 * preferences.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.match

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenlazo.net.ServerUrl
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchSettingsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDialogEditUserInfoBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.start.StartRunner
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.MatchActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.MatchGameResultActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.MatchSettingsActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.NewMatchOpponentActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.PlayerInfoActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.SeasonFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.game.GameFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.GameServer
import java.time.Duration

/** A match from the game tab to the result screen, on the game-server stand-in; the win is the whole path. */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * stop() shuts down.
     */
    private val server = GameServer.start()

    @Before
    fun setUp() {
        // Must be set before any screen loads data, or the app's requests go to its configured
        // host instead of this server.
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
        // Runs on the IO dispatcher. Emptying every table lets results() see only what this test
        // stores, and resultOf depends on that through single().
        runBlocking(Dispatchers.IO) { AppDatabase.sIntance.clearAllTables() }
    }

    @After
    fun stop() {
        // Cleared so a later test class does not inherit the URL of a server that is stopped on
        // the next line.
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    /**
     * Passes 100 ms as the Duration argument of the shared home.waitFor for every wait in this
     * class.
     */
    private fun waitFor(what: String, done: () -> Boolean) = waitFor(what, Duration.ofMillis(100), done)

    /** Waits for activity to start the next one and starts it. */
    private fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        // Peeking leaves the intent queued. nextStartedActivity then removes it, so a later next()
        // on the same activity sees the following start.
        waitFor("${cls.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Fails with both class names if the screen started a different activity.
        assertEquals(cls.name, intent.component?.className)
        // setup() runs the lifecycle through resume and visibility, so the returned screen has its
        // views. The recorded intent is passed along so its extras arrive.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The binding of a screen's content view. */
    private fun <B> viewOf(screen: Activity, bind: (View) -> B) = bind(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    /** Game tab → match screen. */
    private fun openMatch(): MatchActivity {
        // A bare AppCompatActivity hosts GameFragment. The AppCompat theme is set before setup
        // because AppCompat widgets refuse to inflate under a non-AppCompat theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.Theme_AppCompat_Light)
        }.setup().get()
        // commitNow attaches the fragment synchronously, so cl_match exists for the click on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GameFragment()).commitNow()
        host.findViewById<View>(R.id.cl_match)!!.performClick()
        return next(host, MatchActivity::class.java)
    }

    /** Game tab → match screen (36 pieces chosen) → play → the opponent screen once the match is on. */
    private fun startMatch(): JigsawFragment {
        val match = openMatch()
        val matchView = viewOf(match, ActivityMatchBinding::bind)
        // The banner fills only after the collections load. The elvis covers an adapter that is
        // not set yet, because (itemCount ?: 0) is evaluated before the comparison.
        waitFor("the match collections") { matchView.banner.adapter?.itemCount ?: 0 > 0 }
        // Tab 0 is the choice that gives the 36-piece board that the fixedCount assertion expects.
        matchView.selectorView.tabSwitch(0)
        matchView.tvPlay.performClick()
        val opponent = next(match, NewMatchOpponentActivity::class.java)
        // The content layout going GONE is the signal this test uses to know the search has ended
        // and the board is up.
        waitFor("the opponent found") { opponent.rootView.rlContent.visibility == View.GONE }
        // The !! fails if the opponent screen has not created its jigsaw fragment.
        return opponent.jigsawFragment!!
    }

    /**
     * A null result from getResult becomes an empty list and null entries are dropped. The read
     * runs on the IO dispatcher.
     */
    private fun results() = runBlocking(Dispatchers.IO) { MatchGameResultManager().getResult().orEmpty().filterNotNull() }

    /** The result screen the match opens, once it shows the outcome (text), and the record it stored. */
    private fun resultOf(fragment: JigsawFragment, text: Int): MatchGameResultBean {
        // The result screen is started by the fragment's host activity, so its queue is the one
        // checked.
        val screen = next(fragment.requireActivity(), MatchGameResultActivity::class.java)
        // Compares against getString(text) so the check holds in whatever locale the resources
        // resolve to.
        waitFor("the result shown") { screen.rootView.tvResult.text == screen.getString(text) }
        // single() fails on zero records as well as on duplicates. Because setUp empties the
        // tables, exactly one match record is expected.
        return results().single()
    }

    @Test
    fun finishingBeforeTheOpponentRecordsAWin() {
        val fragment = startMatch()
        // The board must be in its match layout before any piece is placed.
        assertEquals(View.VISIBLE, fragment.rootView.challengeSetting.clMatchSetting.visibility)
        val board = fragment.rootView.contentLayout
        val list = fragment.rootView.recyclerView
        // tray is the adapter's live list. The loop ends only because each placed piece leaves it,
        // so a drop that misses keeps the loop running until the test times out.
        val tray = board.puzzleListAdapter.data
        // A piece holds only on the border or beside a held one: the border first, then row by row.
        while (tray.isNotEmpty()) {
            // Edge pieces score imgIndex and inner pieces score 1000 + imgIndex. For example, edge
            // piece 35 scores 35 and inner piece 7 scores 1007, so every edge piece goes first and
            // then the lowest index within each group.
            val position = tray.indices.minBy { (if (tray[it].isEdge) 0 else 1000) + tray[it].imgIndex }
            val piece = tray[position]
            // Scrolling and then idling the looper lets the list bind the piece's row. Without it,
            // findViewHolderForAdapterPosition returns null and the !! throws.
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val listener = list.itemMoveListener
            // The three listener calls play a finger's drag: take the piece out of the list, move
            // it, release it.
            listener.onItemRemove(list.findViewHolderForAdapterPosition(position)!!, 10f, 10f)
            // Aims at the centre of the piece's slot. For example, xCord 100, scale 2 and
            // pieceWidth 40 give x = 140. y also adds board.topHeight, the height above the board
            // in the listener's coordinates.
            val x = piece.xCord + board.scale * piece.pieceWidth / 2
            val y = piece.yCord + board.topHeight + (board.scale * piece.pieceHeight / 2).toInt()
            listener.onItemMove(x, y)
            listener.onItemUp(x, y, x, y)
            // One simulated second lets the drop's delayed work finish before the next piece is
            // chosen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Every piece of the 36-piece board is fixed, which is the win condition.
        assertEquals(36, board.fixedCount)
        val result = resultOf(fragment, R.string.you_win)
        assertEquals(true, result.isVictory)
        // The win is recorded at level 1 for this player.
        assertEquals(1, result.level)
    }

    @Test
    fun theOpponentFinishingFirstRecordsALoss() {
        val fragment = startMatch()
        // The opponent's pace: the whole board in about 5 s instead of the 6-row match's 2.5 to 3 minutes.
        fragment.challengeDuration = 10
        // No piece is placed, so only the opponent's clock can bring up the losing text.
        val result = resultOf(fragment, R.string.you_lose)
        assertEquals(false, result.isVictory)
        // Losing on time must not be recorded as quitting halfway.
        assertEquals(false, result.isHalfWayQuit)
    }

    @Test
    fun aPlayerHalfwayThroughLevelThreeMeetsALevelThreeOpponent() {
        // Sets the level and points count under the preference keys the match screen reads before
        // it picks an opponent.
        AppSpUtil.getIntance().putInt("user_points_level", 3)
        AppSpUtil.getIntance().putInt("user_points_count", 2000)
        val match = openMatch()
        val matchView = viewOf(match, ActivityMatchBinding::bind)
        waitFor("the match collections") { matchView.banner.adapter?.itemCount ?: 0 > 0 }
        matchView.selectorView.tabSwitch(0)
        matchView.tvPlay.performClick()
        // Waits only for the intent to be queued and does not start the game screen. The opponent
        // level is read from its JigsawIntentBean extra.
        waitFor("the match started") { shadowOf(match).peekNextStartedActivity() != null }
        val bean = shadowOf(match).nextStartedActivity.getSerializableExtra("intentBean") as JigsawIntentBean
        assertEquals(3, bean.opponentLevel)
    }

    @Test
    fun aNameChangedInTheMatchSettingsShowsOnTheMatchScreen() {
        val match = openMatch()
        // The screen's own name row: a banner page also holds a tv_name, met first by a search from the root.
        val root = match.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Searches only the root's direct children. single() fails if none, or more than one,
        // carries tv_name.
        val name = (0 until root.childCount).map(root::getChildAt).single { it.id == R.id.tv_name } as TextView
        // Clicking the user row opens the match settings screen that next() builds.
        viewOf(match, ActivityMatchBinding::bind).clUser.performClick()
        val settings = next(match, MatchSettingsActivity::class.java)
        val settingsView = viewOf(settings, ActivityMatchSettingsBinding::bind)
        settingsView.ivHeader.performClick()
        // Idling runs the transaction that adds the edit dialog, so the tag lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("edit_profile")!!
        val edit = LayoutDialogEditUserInfoBinding.bind(dialog.requireView())
        edit.etName.setText("Rival Ann")
        edit.tvConfirm.performClick()
        // Idling lets the confirm's posted work reach the preferences and both screens.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rival Ann", AppSpUtil.getIntance().getString("nick_name", ""))
        assertEquals("Rival Ann", settingsView.tvName.text.toString())
        // The view was found before the settings screen opened, so the match screen must update
        // its existing view without being rebuilt.
        assertEquals("Rival Ann", name.text.toString())
    }

    @Test
    fun thePlayersSeasonPageShowsThisMonthsWinsAndWinRates() {
        // a level-1 win, stored as the result screen stores it
        runBlocking(Dispatchers.IO) {
            MatchGameResultManager().insertResult(MatchGameResultBean().apply {
                // dateTs is in seconds and set to now, so the record falls in the current month
                // that the season page counts.
                id = 1; level = 1; isVictory = true; dateTs = System.currentTimeMillis() / 1000
            })
        }
        // as the match tab's player card opens it
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PlayerInfoActivity.startActivity(host, 3, 10, 1)
        val info = next(host, PlayerInfoActivity::class.java)
        // Takes the first SeasonFragment that is visible among the screen's fragments.
        val season = info.supportFragmentManager.fragments.filterIsInstance<SeasonFragment>().first { it.isVisible }
        // The count shows 1 for the single stored win.
        waitFor("the season's counts") { season.rootView.item1.tvCount.text.toString() == "1" }
        // 1 win out of 1 level-1 game gives 100%. The cast is nullable because the banner may not
        // have bound tv_ratio yet.
        waitFor("the level-1 win rate") { (season.rootView.banner.findViewById<View>(R.id.tv_ratio) as TextView?)?.text?.toString() == "100%" }
    }

    @Test
    fun theSavedAvatarIsFoundByItsWholeId() {
        // the server's avatar list, once it holds more than nine
        AppSpUtil.getIntance().putString("header_json", """[{"id":"2","resource":"two.webp"},{"id":"12","resource":"twelve.webp"}]""")
        // The list holds id "2" before id "12". Only a comparison of the whole id returns
        // twelve.webp for a stored id of "12".
        AppSpUtil.getIntance().putString("user_icon", Gson().toJson(UserIcon("12", "twelve.webp", true)))
        assertEquals("twelve.webp", UserHeaderUtil.getUserHeaderRes())
    }
}
