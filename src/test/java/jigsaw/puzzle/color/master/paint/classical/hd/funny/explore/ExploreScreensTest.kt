/*
 * Walks the explore tab and the screens it opens under Robolectric, with a StandInServer rule
 * supplying the data. A click only records the started intent; opens checks which screen was asked
 * for, builds it from that intent and waits until a given condition holds, and listing uses lists
 * to look for any RecyclerView in the window with enough items. row scrolls a list until a
 * position has a bound view holder. The other tests start collection screens directly with the
 * intent a row would send, then check diamond costs, stored unlock keys, card flips and the mine
 * tab's owned list.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.explore

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.StandInServer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserCollectionManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.host
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.io
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.show
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionListFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.MyCollectionFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.MysteryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The explore tab's rows and cells open their screens on the game-server stand-in's data; a collection's bundle is bought with diamonds and then shows on the mine tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the window shows, so the mystery animation plays
@Config(application = App::class)
class ExploreScreensTest {
    @get:Rule
    val server = StandInServer()

    /**
     * Walks the view tree depth first and gathers every RecyclerView; it does not look inside a
     * RecyclerView's own children.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the screen the click asked for and waits until it shows what [shown] looks for. */
    private fun opens(from: Activity, screen: Class<out Activity>, shown: (Activity) -> Boolean): Intent {
        // nextStartedActivity takes the intent off Robolectric's queue, so each click is matched
        // to one call here; with no intent started, the line below fails the test.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        waitFor(screen.simpleName) { shown(activity) }
        return intent
    }

    /** One of its lists holds at least [count] items. */
    private fun listing(count: Int) = { activity: Activity ->
        lists(activity.window.decorView).any { (it.adapter?.itemCount ?: 0) >= count }
    }

    private fun row(list: RecyclerView, position: Int): View {
        // The holder exists only once the row is laid out and bound, so the wait covers the layout
        // pass after the scroll.
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun eachRowAndDailyCellOpensItsScreen() {
        val activity = host()
        val tab = show(activity, CollectionListFragment())
        // Six rows: the daily row at 0 and five collection rows; the daily row's own list must be
        // loaded too.
        waitFor("explore rows") { tab.adapter.data.size == 6 && tab.adapter.data[0].dailyList != null }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Screens for rows 1 to 5 in order; data index i + 1 matches list position i + 1 because
        // row 0 is the daily row.
        val screens = listOf(CollectionActivity::class.java, CollectionActivity::class.java,
            CollectionActivity::class.java, MysteriousCollectionActivity::class.java, StoryActivity::class.java)
        screens.forEachIndexed { i, screen ->
            row(list, i + 1).performClick()
            // Each screen must list at least four items, and the bean it got must carry the id of
            // that row's collection.
            val bean = opens(activity, screen, listing(4)).getSerializableExtra("intentBean") as JigsawIntentBean
            assertEquals(tab.adapter.data[i + 1].collection!!.id, bean.id)
        }
        // Scrolls back to the daily row at position 0.
        val daily = row(list, 0)
        daily.findViewById<View>(R.id.tv_more)!!.performClick()
        // The full daily screen must list at least two days.
        opens(activity, DailyActivity::class.java, listing(2))
        val cells = daily.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Cell 0 is taken as today's picture, the first entry of dailyList read next.
        cells.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemLayout)!!.performClick()
        val today = tab.adapter.data[0].dailyList!![0]
        // the day's picture is revealed once the opening animation ends
        val mystery = opens(activity, MysteryActivity::class.java) {
            // Moving the clock 100 ms on each check lets the opening animation run to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AppSpUtil.getIntance().getBoolean("unlock_image_id_${today.id}", false)
        }
        // The mystery screen must be given the id of today's picture.
        assertEquals(today.id, mystery.getStringExtra("id"))
    }

    @Test
    fun theBundleSpendsHalfTheLockedPicturesCostOnlyWhenTheDiamondsSuffice() {
        // as a collection row opens it; "c3" holds a free picture and three at 30 diamonds
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java)
            .putExtra("intentBean", JigsawIntentBean().apply { id = "c3"; collectionSource = "explore" })
        // Worked example: the three locked pictures cost 3 × 30 = 90 and the bundle asks half, 45;
        // with 44 diamonds nothing happens, with 50 the purchase leaves 5.
        val screen = Robolectric.buildActivity(CollectionActivity::class.java, intent).setup().get()
        waitFor("pictures") { screen.galleryAdapter.data.size == 4 }
        val buy = screen.findViewById<View>(R.id.rl_packagedUnlock)!!
        assertEquals(View.VISIBLE, buy.visibility)
        // The unlock key is the collection prefix joined with the id c3.
        fun unlocked() = AppSpUtil.getIntance().getBoolean("unlock_collection_idc3", false)

        DiamondUtil.setUserDiamond(44)
        buy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With too few diamonds no confirm dialog opens and nothing is spent.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(44, DiamondUtil.getTotalDiamond())
        assertFalse(unlocked())

        DiamondUtil.setUserDiamond(50)
        buy.performClick()
        // ll_btn is the button in the dialog the bundle click opened; tapping it carries out the
        // purchase.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_btn)!!.performClick()
        waitFor("unlock") { unlocked() }
        assertEquals(5, DiamondUtil.getTotalDiamond())
        // Once bought, the bundle button is gone and every picture in the gallery is unlocked.
        assertEquals(View.GONE, buy.visibility)
        assertTrue(screen.galleryAdapter.data.all { it.isUnlocked })
    }

    @Test
    fun aBoughtCollectionShowsOnTheMineCollectionPageWithItsFinishedCount() {
        // "c2" is bought as its bundle; one of its pictures is finished
        io {
            // Emptied first, so the only progress stored is the finished picture c2-2.
            AppDatabase.sIntance.clearAllTables()
            UserJigsawManager().insertNewProgress(UserJigsawProgressBean().apply {
                imageId = "c2-2"; currentProgress = 1f; isFinished = true; updateTs = 1
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java)
            .putExtra("intentBean", JigsawIntentBean().apply { id = "c2"; collectionSource = "explore" })
        val screen = Robolectric.buildActivity(CollectionActivity::class.java, intent).setup().get()
        waitFor("pictures") { screen.galleryAdapter.data.size == 4 }
        DiamondUtil.setUserDiamond(100)
        screen.findViewById<View>(R.id.rl_packagedUnlock)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_btn)!!.performClick()
        // Waits on the owned-collection table, read on the IO dispatcher, rather than on the
        // screen.
        waitFor("owned") { runBlocking(Dispatchers.IO) { UserCollectionManager().getAll() }!!.isNotEmpty() }

        // A new mine-tab fragment, so its list is built from what is stored now.
        val list = show(host(), MyCollectionFragment()).rootView.recyclerView
        // One finished picture out of c2's four reads "1 / 4".
        waitFor("row") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_pb)?.text == "1 / 4" }
        // The gold layout must be hidden for a collection that is already owned.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutGold)!!.visibility)
    }

    /**
     * Sets a 360 × 640 dp screen for this test alone.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun flippingACardRevealsItAndSpendsTheDaysOnlyChance() {
        // as the magic row opens it; "m4" holds nine locked cards
        val intent = Intent(RuntimeEnvironment.getApplication(), MysteriousCollectionActivity::class.java)
            .putExtra("intentBean", JigsawIntentBean().apply { id = "m4"; collectionSource = "explore" })
        val screen = Robolectric.buildActivity(MysteriousCollectionActivity::class.java, intent).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // the flip starts from the card's place on the grid, so all nine are laid out first
        waitFor("cards") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); grid.childCount == 9 }
        fun revealed() = screen.itemAdapter.data.filter { it.isUnlocked }

        screen.findViewById<View>(R.id.tv_flip_card)!!.performClick()
        // The flip must reveal exactly one card; its image unlock key is then stored and the
        // chance count reads 0.
        waitFor("reveal") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); revealed().size == 1 }
        assertTrue(AppSpUtil.getIntance().getBoolean("unlock_image_id_${revealed()[0].id}", false))
        assertEquals("0", screen.findViewById<TextView>(R.id.tv_chance_count)!!.text.toString())
        // Closes the reveal shown under the tag "mysterious" before the grid is tapped again.
        screen.supportFragmentManager.findFragmentByTag("mysterious")!!.requireView().findViewById<View>(R.id.iv_close)!!.performClick()

        // the day's chance is spent: tapping a locked card only offers more chances
        val locked = screen.itemAdapter.data.indexOfFirst { !it.isUnlocked }
        grid.findViewHolderForAdapterPosition(locked)!!.itemView.performClick()
        // Two seconds lets the tap's handling run before the chance offer is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With no chance left the tap opens the get_chance fragment and reveals no further card.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("get_chance"))
        assertEquals(1, revealed().size)
    }
}
