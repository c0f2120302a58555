/*
 * Exercises the screens that follow a completed puzzle. It covers JigsawActivity handing off to
 * FirstFinishedActivity or DailyFinishedActivity, diamond and tip grants from their dialogs, the
 * finished mark on the library tab, sharing through the FileProvider, saving, restarting, and
 * recommendations, including one unlocked by a rewarded video. Helpers write a new solid blue
 * 600×600 PNG for each JigsawIntentBean. They build screens through Robolectric controllers kept
 * in screens, so close can tear every one down after each test. finishPuzzle seeds the database so
 * that only one piece is left, fires the board's finish callback and returns the intent the game
 * starts next.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.finish

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.fenlazo.ad.AdManager
import com.fenlazo.ad.admob.RewardedAdManager
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.AdUnit
import com.fenlazo.ad.bean.BaseGroup
import com.google.android.gms.ads.rewarded.RewardedAd
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.StandInServer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.host
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.show
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.CalendarFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.DailyFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.FirstFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.RecommendAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryListFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A finished puzzle opens the finish screen; there its level's diamonds, and sharing the picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class)
class FinishScreenTest {
    @get:Rule
    val server = StandInServer()

    // The finish screen shows its bonus dialog 3 s after it opens; a screen left open would post it
    // into the next test's set-up.
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Each controller is paused, stopped and destroyed in that order, so every screen goes through
     * its normal close path. JUnit 4 creates a new test instance for each test method, so the list
     * starts empty every time.
     */
    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun waitFor(what: String, done: () -> Boolean) = waitFor(what, Duration.ofMillis(20), done)

    /**
     * Each call writes a new temp PNG, so resource and thumbnail point to a real file. svgName
     * follows jigsaw_<rows>.svg, so rows 6 gives jigsaw_6.svg. The id defaults to "img" to match
     * the rows that finishPuzzle seeds.
     */
    private fun bean(rows: Int): JigsawIntentBean {
        val picture = File.createTempFile("picture", ".png")
        picture.outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return JigsawIntentBean().apply { id = "img"; resource = picture.path; thumbnail = picture.path; this.rows = rows; svgName = "jigsaw_$rows.svg"; timeCount = 100 }
    }

    /**
     * The id parameter lets a test tie the finish screen to a library or server picture. The
     * controller is added to screens before get, so close destroys it even if the test fails
     * later.
     */
    private fun open(rows: Int, id: String = "img"): FirstFinishedActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FirstFinishedActivity::class.java).putExtra("intentBean", bean(rows).also { it.id = id })
        return Robolectric.buildActivity(FirstFinishedActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /** Opens the puzzle with all but one piece placed, finishes it as the board does, returns what it starts. */
    private fun finishPuzzle(bean: JigsawIntentBean): Intent {
        // All tables are cleared first, then rows × rows − 1 pieces are saved as fixed (canMove
        // false) with indices 1 up to rows²−1. For rows 6 that is 35 pieces, which leaves index 0
        // as the only tray piece. imageId is fixed to "img", so the bean's id must be "img" too.
        runBlocking(Dispatchers.IO) {
            AppDatabase.sIntance.clearAllTables()
            PuzzleManager().insert(ArrayList((1 until bean.rows * bean.rows).map { PuzzleDataBean().apply { imageId = "img"; imgIndex = it; canMove = false } }))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), JigsawActivity::class.java).putExtra("intentBean", bean)
        val game = Robolectric.buildActivity(JigsawActivity::class.java, intent).setup().get()
        var puzzle: JigsawFragment? = null
        // The fragment and its adapter appear asynchronously. runCatching turns a missing fragment
        // or an uninitialised property into false, so polling continues until the tray holds
        // exactly one piece.
        waitFor("board") {
            puzzle = game.supportFragmentManager.fragments.firstOrNull() as? JigsawFragment
            runCatching { puzzle!!.rootView.contentLayout.puzzleListAdapter.data.size == 1 }.getOrDefault(false)
        }
        // What the board calls when its last piece is placed.
        puzzle!!.rootView.contentLayout.onFinishListener.onJigsawFinish()
        // Waiting for isFinishing gives the finish path time to start its next screen before the
        // started intent is read.
        waitFor("puzzle closed") { game.isFinishing }
        // nextStartedActivity consumes a started intent and returns null when none is left;
        // callers then fail on component!!.
        return shadowOf(game).nextStartedActivity
    }

    @Test
    fun aFinishedPuzzleOpensTheFinishScreen() {
        // A bean without isToday leads to the plain first-finish screen.
        assertEquals(FirstFinishedActivity::class.java.name, finishPuzzle(bean(6)).component!!.className)
    }

    @Test
    fun todaysDailyPuzzleEndsOnTheDailyScreenWhichGrantsItsRewardAndOpensTheCalendar() {
        // isToday marks today's daily puzzle, which routes the finish to DailyFinishedActivity
        // instead.
        val next = finishPuzzle(bean(6).apply { isToday = true })
        assertEquals(DailyFinishedActivity::class.java.name, next.component!!.className)
        val daily = Robolectric.buildActivity(DailyFinishedActivity::class.java, next).setup().get()
        // The totals are read after the daily screen is set up, so anything granted while it
        // opened is not counted. The test then expects exactly 5 more diamonds and 1 more tip.
        val diamonds = DiamondUtil.getTotalDiamond()
        val tips = TipsUtil.getTotalTips()
        // The test expects back to open the reward dialog rather than close the screen. Clicking
        // tv_get, then idling, must grant the reward and start CalendarFinishedActivity.
        daily.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowDialog.getLatestDialog().click(R.id.tv_get)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(diamonds + 5, DiamondUtil.getTotalDiamond())
        assertEquals(tips + 1, TipsUtil.getTotalTips())
        assertEquals(CalendarFinishedActivity::class.java.name, shadowOf(daily).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFinishScreenMarksItsPictureFinishedOnTheLibraryTabWhoseCellThenOpensTheFinishedScreen() {
        // Shows the "ALL" library category in a host activity. The first entry of type "library"
        // is used, and entries of other types are skipped.
        val library = show(host(), LibraryListFragment(CategoryBean("", "ALL", "", "All")))
        waitFor("library") { library.adapter.data.isNotEmpty() }
        val index = library.adapter.data.indexOfFirst { it.type == "library" }
        open(6, library.adapter.data[index].id)
        // The cell is looked up again on each poll, because the list may rebind that position to a
        // different view holder.
        val cell = { library.rootView.recyclerView.findViewHolderForAdapterPosition(index)?.itemView }
        // iv_finished becoming visible shows that the library tab updated after the finish screen
        // opened, without the tab being reopened.
        waitFor("cell finished") { cell()?.findViewById<View>(R.id.iv_finished)?.visibility == View.VISIBLE }
        cell()!!.findViewById<View>(R.id.itemLayout)!!.performClick()
        assertEquals(JigsawFinishedActivity::class.java.name, shadowOf(library.requireActivity()).nextStartedActivity.component!!.className)
    }

    /**
     * The !! fails the test if the dialog has no view with that id.
     */
    private fun android.app.Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun finishingAtLevelTwoGrantsItsTenDiamondsOnce() {
        // A player past the easy levels: no surprise (due on the third finish) comes before the reward.
        AppSpUtil.getIntance().putBoolean("entered_high_level", true)
        // At 8 rows the reward is 10 diamonds. The first root click opens the reward dialog.
        // tv_get is clicked twice and the root is clicked again, and the total must still rise by
        // exactly 10, so repeated clicks grant nothing more.
        val screen = open(8)
        val before = DiamondUtil.getTotalDiamond()
        screen.rootView.root.performClick()
        val reward = ShadowDialog.getLatestDialog()
        reward.click(R.id.tv_get)
        reward.click(R.id.tv_get)
        screen.rootView.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 10, DiamondUtil.getTotalDiamond())
        // The dialog has had its turn: back closes the screen without another grant.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
        assertEquals(before + 10, DiamondUtil.getTotalDiamond())
    }

    @Test
    fun sharingSendsThePictureThroughTheFileProvider() {
        val screen = open(6)
        // An app that takes pictures shared to it.
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.target"; name = "Receive" } })
        // ivShare opens a dialog, and its tv_share button starts the share. The chooser is polled
        // because it need not be started during the click itself.
        screen.rootView.ivShare.performClick()
        ShadowDialog.getLatestDialog().click(R.id.tv_share)
        var chooser: Intent? = null
        waitFor("chooser") { chooser = shadowOf(screen).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must use the app's FileProvider authority and end in /Pictures/share.png.
        // Reading it back through the content resolver shows that the provider actually serves the
        // file.
        assertEquals(screen.packageName + ".fileprovider", uri.authority)
        assertTrue(uri.toString().startsWith("content://") && uri.path!!.endsWith("/Pictures/share.png"))
        val written = screen.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // A PNG file begins with byte 0x89 followed by 'P', 'N', 'G'. So byte 1 being 'P', plus a
        // size above 8 bytes, means more than an empty or bare header was written.
        assertTrue(written.size > 8 && written[1] == 'P'.code.toByte())
    }

    /**
     * Checks that the intent targets JigsawActivity with isChoiceDifficulty set to true, then
     * returns the picture id from its serialized JigsawIntentBean.
     */
    private fun Intent.puzzleOf(): String {
        assertEquals(JigsawActivity::class.java.name, component!!.className)
        assertTrue(getBooleanExtra("isChoiceDifficulty", false))
        @Suppress("DEPRECATION")
        return (getSerializableExtra("intentBean") as JigsawIntentBean).id
    }

    @Test
    fun restartAndTheFirstRecommendationOpenTheDifficultyChooserForTheirPicture() {
        // A picture already done: restart drops its saved board and opens it again.
        runBlocking(Dispatchers.IO) { PuzzleManager().insert(arrayListOf(PuzzleDataBean().apply { imageId = "img"; imgIndex = 1 })) }
        val done = Robolectric.buildActivity(JigsawFinishedActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), JigsawFinishedActivity::class.java).putExtra("intentBean", bean(6))).setup().get()
        done.findViewById<View>(R.id.btn_restart)!!.performClick()
        var next: Intent? = null
        waitFor("restart") { next = shadowOf(done).nextStartedActivity; next != null }
        assertEquals("img", next!!.puzzleOf())
        // After the restart, no saved pieces may remain for "img", whether the query returns null
        // or an empty list.
        assertTrue(runBlocking(Dispatchers.IO) { PuzzleManager().queryById("img") }.isNullOrEmpty())
        // The finish screen's recommendations, from the server.
        val screen = open(6)
        val list = screen.rootView.recyclerView
        // Row 0 exists only once the recommendations have loaded and been laid out.
        waitFor("recommendations") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val first = (list.adapter as RecommendAdapter).data[0]
        assertEquals(first.id, shadowOf(screen).nextStartedActivity.puzzleOf())
        // Opening a recommendation must also close the finish screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun savingTheFinishedPictureNeedsOnlyThePicturesPermission() {
        // Only READ_MEDIA_IMAGES is granted, so the save must succeed without any other storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = open(6)
        // App.imgPath is global state. It is saved here and restored in the finally block so that
        // later tests see the original value.
        val imgPath = App.imgPath
        // where the start keeps the pictures; the screen saves its picture from there
        App.imgPath = File(screen.imgPath).parent!!
        try {
            // The open screen must be subscribed to the default EventBus for this post to reach
            // it.
            EventBus.getDefault().post(OnSaveImageEvent())
            // The only sign of success checked is the latest toast text matching R.string.success.
            waitFor("saved") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.success) }
        } finally {
            App.imgPath = imgPath
        }
    }

    @Test
    fun aPaidRecommendationUnlockedByAVideoOpensWithItsOwnPicture() {
        // "animal-3" ties the screen to a server picture whose recommendations must include a paid
        // one (cost > 0).
        val screen = open(6, "animal-3")
        // fillForTests is set only around the load and looper idle, then reset, so it affects this
        // ad alone and not later tests.
        RewardedAd.fillForTests = true
        // The group links the "imageUnlock" placement to the AdMob unit "unlock-unit". applyConfig
        // installs this group before the rewarded ad is loaded.
        val group = BaseGroup("reward", listOf("imageUnlock"), listOf(AdUnit("Admob", "unlock-unit")), 0)
        AdManager.applyConfig(AdManager.instance, screen, ADData(null, listOf(group), emptyList()), false, false, false)
        RewardedAdManager.getInstance().loadRewardedAd(screen, "unlock-unit", null)
        shadowOf(Looper.getMainLooper()).idle()
        RewardedAd.fillForTests = false
        val list = screen.rootView.recyclerView
        // The adapter is read afresh on each call because it may not be attached yet; orEmpty
        // gives an empty list in that case.
        val data = { (list.adapter as? RecommendAdapter)?.data.orEmpty() }
        waitFor("a paid recommendation") { data().any { it.cost > 0 } }
        val index = data().indexOfFirst { it.cost > 0 }
        val item = data()[index]
        val picture = item.resource
        // The list scrolls first because the paid item may sit beyond the rows already laid out.
        list.scrollToPosition(index)
        waitFor("its cell") { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        try {
            var puzzle: Intent? = null
            waitFor("the puzzle") {
                // Consumes started intents until it finds the first one aimed at JigsawActivity,
                // and ignores any other screens started along the way.
                puzzle = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == JigsawActivity::class.java.name }
                puzzle != null
            }
            @Suppress("DEPRECATION")
            assertEquals(picture, (puzzle!!.getSerializableExtra("intentBean") as JigsawIntentBean).resource)
        } finally {
            // The unlock flag is removed in the finally block, so the picture is locked again for
            // later tests even when an assertion fails.
            AppSpUtil.getIntance().remove("unlock_image_id_" + item.id)
        }
    }
}
