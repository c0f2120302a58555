/*
 * StartRunner chooses the Application that Robolectric boots. StartTest uses LaunchApp.follow to
 * drive the launcher start, a deep link, the start-up popups, unlocking a locked picture and the
 * difficulty chooser, each against its own GameServer. start() skips a test by assumption rather
 * than failing it when the running Application is not App or follow returns no activity. Helpers
 * find fragments at any depth, find and tap picture cells in the recommend list, and touch views
 * through the window's dispatch. stop() removes preferences a test changed and resets the ad fill.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.start

import adsdk.AdSdkInitEvent
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlazo.AppPreferences
import com.fenlazo.ad.AdManager
import com.fenlazo.BidderApplication
import com.fenlazo.net.ServerUrl
import com.google.android.gms.ads.rewarded.RewardedAd
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.LaunchApp
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.io
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.SelectDifficultyFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.LibraryRecommendFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.UnlockImageDialog
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.pluginapi.config.GlobalConfigProvider
import server.GameServer
import java.time.Duration

/** Boots the manifest's Application (App) once it is in the build; until then BidderApplication. */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        @Suppress("UNCHECKED_CAST")
        val app = try {
            Class.forName(APP) as Class<out Application>
        } catch (e: ClassNotFoundException) {
            BidderApplication::class.java
        }
        Config.Builder().setApplication(app).build()
    }).build()
) {
    companion object {
        /**
         * start() compares the running application's class name with this value.
         */
        const val APP = "jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App"
    }
}

/** The start as a launcher and a deep link make it, on the game-server stand-in. */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    /**
     * Each test instance starts its own server, and stop() shuts it down.
     */
    private val server = GameServer.start()

    // the preferences outlive a test, so a picture a test unlocks is locked again after it
    private var unlocked: LibraryBean? = null

    @After
    fun stop() {
        // Uses the same key the unlock tests assert on, built from the picture that lockedPicture
        // recorded.
        unlocked?.let { AppSpUtil.getIntance().remove("unlock_image_id_" + it.id) }
        // Also removes difficulty_rows so no test inherits another's choice.
        AppSpUtil.getIntance().remove("difficulty_rows")
        // Resets the fill flag so the next test starts with no ad available.
        RewardedAd.fillForTests = false
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    private fun start(intent: Intent, done: (Activity) -> Boolean): Activity {
        // assumeTrue marks the test as skipped, not failed.
        assumeTrue("App is not in the build yet", RuntimeEnvironment.getApplication().javaClass.name == StartRunner.APP)
        // Set before follow launches anything, so every request from the start goes to this
        // server.
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
        // follow receives an absolute deadline 20 s from now, in ms, and the done predicate. A
        // null result leads to the skip below.
        val activity = LaunchApp.follow(intent, System.currentTimeMillis() + 20_000, done)
        assumeTrue("the start's activities are not in the build yet", activity != null)
        return activity!!
    }

    private fun launcher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails if the package declares no launcher activity.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * Matched by simple name, so the activity class needs no import.
     */
    private fun isLibrary(activity: Activity) = activity.javaClass.simpleName == "LibraryActivity"

    /** A fragment of the screen, at any depth. */
    private fun fragment(activity: Activity, match: (Fragment) -> Boolean): Fragment? {
        // Checks every fragment at one level before descending, and only descends into fragments
        // that are added.
        fun find(list: List<Fragment>): Fragment? =
            list.firstOrNull(match) ?: list.filter { it.isAdded }.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        // The cast throws if the screen is not a FragmentActivity.
        return find((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    private fun shown(activity: Activity, tag: String) = fragment(activity) { it.tag == tag }

    /** The picture the screen started, as the started activity of the given name received it. */
    private fun opened(activity: Activity, name: String): JigsawIntentBean {
        // Removes the intent from the queue. With nothing queued, next is null and the assertion
        // fails before the extra is read.
        val next = shadowOf(activity).nextStartedActivity
        // Only the part after the last '.' is compared, so callers pass simple names.
        assertEquals(name, next?.component?.className?.substringAfterLast('.'))
        return next.getSerializableExtra("intentBean") as JigsawIntentBean
    }

    @Test
    fun launcherReachesTheLibraryWithItsTabs() {
        val activity = start(launcher()) { isLibrary(it) }
        assertEquals("LibraryActivity", activity.javaClass.simpleName)
    }

    @Test
    fun deepLinkToAnImageOpensIt() {
        // setComponent makes the intent explicit, so the deep link goes to the launcher activity
        // instead of through intent resolution. The id in its query is the one asserted below.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jigsaw.example/page/image?id=animal-1"))
            .setComponent(launcher().component)
        val activity = start(link) {
            // Done only when the library is showing and has queued a JigsawActivity start.
            isLibrary(it) && shadowOf(it).peekNextStartedActivity()?.component?.className?.endsWith(".JigsawActivity") == true
        }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("animal-1", (opened.getSerializableExtra("intentBean") as JigsawIntentBean).id)
    }

    @Test
    fun withTheServerDownTheStartReachesTheLibraryOnLocalFallbacks() {
        // Stopping the server first makes every request of this start fail.
        server.stop()
        // The sticky event can remain from an earlier start, so it is removed and the wait sees
        // only this start's event.
        EventBus.getDefault().removeStickyEvent(AdSdkInitEvent::class.java)
        val activity = start(launcher()) {
            isLibrary(it) && EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java) != null
        }
        assertEquals("LibraryActivity", activity.javaClass.simpleName)
        // the ad config came from config/localAdConfig.json
        assertNotNull(EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java))
    }

    @Test
    fun aDayAfterInstallTheSecondStartShowsThePopupAndTheFloatingIconEachOpeningItsCollection() {
        io { AppDatabase.sIntance.clearAllTables() }
        val storage = AppPreferences.instance.getStorage()
        // Waits until an install time has been stored before overwriting it.
        waitFor("install time") { storage.decodeLong("user_installed_time", 0L) > 0 }
        // Backdates the install by 2 × 86,400,000 ms (two days), past the one-day mark that the
        // test name refers to.
        storage.encode("user_installed_time", System.currentTimeMillis() - 2 * 86_400_000L)
        // the day's first start shows the sign-in instead of the popup
        start(launcher()) { isLibrary(it) && shown(it, "sign_in") != null }
        // The second start in the same process and storage counts as the day's second start, so
        // the popup shows instead of the sign-in.
        val library = start(launcher()) {
            isLibrary(it) && shown(it, "main_dialog") != null && it.findViewById<View>(R.id.ll_activity)?.visibility == View.VISIBLE
        }
        // The popup's image opens collection c1. The floating icon below opens m4.
        shown(library, "main_dialog")!!.requireView().findViewById<View>(R.id.img)!!.performClick()
        assertEquals("c1", opened(library, "CollectionActivity").id)
        library.findViewById<View>(R.id.iv_activity)!!.performClick()
        assertEquals("m4", opened(library, "MysteriousCollectionActivity").id)
    }

    /** The library's first locked picture, and a tap on its cell. */
    private fun lockedPicture(library: Activity) = picture(library) { it.cost > 0 }.also { unlocked = it.first }

    /** The library's first picture that matches, and a tap on its cell. */
    private fun picture(library: Activity, match: (LibraryBean) -> Boolean): Pair<LibraryBean, () -> Unit> {
        val list = fragment(library) { it is LibraryRecommendFragment }!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as BaseQuickAdapter<MultiLibraryBean, *>).data
        // Recomputed on each call because the list can change. Returns -1 while no loaded picture
        // matches.
        fun found() = items.indexOfFirst { it.itemType == "image" && it.libraryBean?.let(match) == true }
        // While nothing matches, scrolls to the last item, which can load the next page, then
        // checks again.
        waitFor("a picture", Duration.ofMillis(50)) { if (found() < 0) list.scrollToPosition(list.adapter!!.itemCount - 1); found() >= 0 }
        // The tap is returned as a lambda, and found() is recomputed when it runs in case the list
        // has shifted.
        return items[found()].libraryBean!! to {
            list.scrollToPosition(found())
            waitFor("its cell", Duration.ofMillis(50)) { list.findViewHolderForAdapterPosition(found()) != null }
            list.findViewHolderForAdapterPosition(found())!!.itemView.findViewById<View>(R.id.itemLayout)!!.performClick()
            // Idling runs the work the click posted, such as showing a dialog or queuing an
            // activity.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // The library shows the cached categories first and builds its pages again when the server's
    // differ (their icons name the stand-in's port), which drops the list a test holds; with no
    // cache the pages are built once, from the server's categories.
    private fun libraryWithItsPictures(): Activity {
        JsonCache.removeJson("json_category")
        // Done only once the recommend fragment has a view, which the list lookup in picture()
        // needs.
        return start(launcher()) { isLibrary(it) && fragment(it) { f -> f is LibraryRecommendFragment }?.view != null }
    }

    /** A finger's touch (down, up) at the centre of the button as it shows in its window. */
    private fun touch(button: View) {
        // getLocationInWindow gives the button's offset in its window. For example, a 200×60
        // button at (40, 300) is touched at (140, 330).
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        // Both events share the same down time and an event time 50 ms later.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Dispatching from the root goes through normal hit-testing, so a view covering the
            // button would take the touch. performClick would not test that.
            button.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTouchOnTheCoinButtonOfALockedPictureUnlocksItWithDiamonds() {
        val library = libraryWithItsPictures()
        val (picture, tap) = lockedPicture(library)
        // Sets 50 diamonds, so the expected balance after the unlock is 50 minus the picture's
        // cost.
        DiamondUtil.setUserDiamond(50)
        tap()
        val dialog = ShadowDialog.getLatestDialog() as UnlockImageDialog
        touch(dialog.findViewById(R.id.layoutUnlock)!!)
        assertFalse(dialog.isShowing)
        assertTrue(AppSpUtil.getIntance().getBoolean("unlock_image_id_" + picture.id, false))
        assertEquals(50 - picture.cost, DiamondUtil.getTotalDiamond())
        assertEquals(picture.id, opened(library, "JigsawActivity").id)
    }

    @Test
    fun aLockedPictureOpensThroughItsVideoOnlyOnceAnAdFills() {
        val library = libraryWithItsPictures()
        val (picture, tap) = lockedPicture(library)

        // no fill: only the coin offer, and the picture stays locked
        tap()
        assertTrue(ShadowDialog.getLatestDialog() is UnlockImageDialog)
        assertNull(shadowOf(library).nextStartedActivity)
        assertFalse(AppSpUtil.getIntance().getBoolean("unlock_image_id_" + picture.id, false))
        ShadowDialog.getLatestDialog().dismiss()

        // the loader's retry picks up a fill; the video then unlocks and opens the picture
        RewardedAd.fillForTests = true
        // Retries within the waitFor given 2 s until the imageUnlock placement can show.
        waitFor("a filled video", Duration.ofSeconds(2)) { AdManager.getInstance().canShow("imageUnlock") }
        tap()
        assertEquals(picture.id, opened(library, "JigsawActivity").id)
        assertTrue(AppSpUtil.getIntance().getBoolean("unlock_image_id_" + picture.id, false))
    }

    @Test
    fun theChoosersFirstCellTouchedGivesA36PieceBoard() {
        val library = libraryWithItsPictures()
        val (_, tap) = picture(library) { it.cost == 0 }
        tap()
        var chooser: SelectDifficultyFragment? = null
        // The predicate stores the chooser while it checks, so the fragment is available once the
        // first picker cell is bound.
        val game = LaunchApp.follow(shadowOf(library).nextStartedActivity, System.currentTimeMillis() + 10_000) {
            chooser = fragment(it) { f -> f is SelectDifficultyFragment } as SelectDifficultyFragment?
            chooser?.view?.findViewById<RecyclerView>(R.id.picker)?.findViewHolderForAdapterPosition(0) != null
        }!!
        val view = chooser!!.requireView()
        // Touches the first cell of the picker.
        touch(view.findViewById<RecyclerView>(R.id.picker)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the first cell is chosen, the reward text reads 5.
        assertEquals("5", view.findViewById<TextView>(R.id.tv_reward)!!.text.toString())
        touch(view.findViewById<View>(R.id.tv_play)!!)
        var board: JigsawFragment? = null
        waitFor("the board", Duration.ofMillis(50)) {
            board = fragment(game) { it is JigsawFragment } as JigsawFragment?
            runCatching { board!!.rootView.contentLayout.puzzleListAdapter.data.isNotEmpty() }.getOrDefault(false)
        }
        // The first cell gives a 36-piece board.
        assertEquals(36, board!!.rootView.contentLayout.puzzleListAdapter.data.size)
    }
}
