/*
 * Tests LibraryListFragment and PersonalizedListActivity against a local GameServer. The cases
 * cover paging by load-more until an empty page, a full reload on RefreshHomeListEvent, a category
 * surviving activity recreation, a same-day reopening that continues past cached pictures, the
 * bundled fallback when the server is down, and a paid picture's lock. Each test instance starts
 * its own server and host activity when constructed; the server address is set as a system
 * property before each test and cleared after. The pages load on other threads, so each check
 * first polls with idleUntil.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.library

import android.content.Intent
import dateutil.DateUtils2
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fenlazo.BidderApplication
import com.google.gson.Gson
import com.fenlazo.net.ServerUrl
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryListFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.PersonalizedListActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AssetsUtil
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.GameServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class LibraryListFragmentTest {
    private val server = GameServer.start()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun pointAtServer() {
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    /**
     * Adds the page without idling the looper; callers wait for data with idleUntil.
     */
    private fun show(category: CategoryBean): LibraryListFragment {
        val fragment = LibraryListFragment(category)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until the condition holds; the network and Room work run on their own threads. */
    private fun idleUntil(condition: () -> Boolean) {
        // The condition is tested before any idling, so one that already holds returns at once;
        // after 10 seconds, check throws IllegalStateException.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun mainListShowsAPageAndTheNextOnLoadMoreUntilAnEmptyPage() {
        val fragment = show(CategoryBean("", "ALL", "", "All"))
        // Pages hold 12 pictures here: 12 after the first load, then 24 and 36 after two load-more
        // calls.
        idleUntil { fragment.adapter.data.size == 12 }
        // loadMoreToLoading starts a load as if the list had been scrolled to its end.
        fragment.adapter.loadMoreModule.loadMoreToLoading()
        idleUntil { fragment.adapter.data.size == 24 }
        fragment.adapter.loadMoreModule.loadMoreToLoading()
        idleUntil { fragment.adapter.data.size == 36 }
        fragment.adapter.loadMoreModule.loadMoreToLoading()
        // The fourth request brings an empty page, which puts load-more in End.
        idleUntil { fragment.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // 36 distinct ids means no page was added twice.
        assertEquals(36, fragment.adapter.data.map { it.id }.distinct().size)
    }

    @Test
    fun aFullReloadReplacesTheListedPicturesWithTheFirstPage() {
        val fragment = show(CategoryBean("", "ALL", "", "All"))
        idleUntil { fragment.adapter.data.size == 12 }
        val shown = fragment.adapter.data.map { it.id }
        // as posted after restored user data or a remove-ads purchase
        EventBus.getDefault().post(RefreshHomeListEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // After the reload the list must match the first page, with ids in the same order.
        idleUntil { fragment.skip == 12 }
        assertEquals(shown, fragment.adapter.data.map { it.id })
    }

    @Test
    fun aCategoryPageTheSystemRecreatesKeepsItsCategory() {
        // A separate controller is kept so recreate can rebuild the activity; the restored page is
        // made by the fragment manager, not by the constructor that received the category.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = LibraryListFragment(CategoryBean("1", "ANIMAL", "", "Animal"))
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { page.adapter.data.isNotEmpty() }
        val animals = page.adapter.data.map { it.id }

        controller.recreate()
        // single throws unless exactly one page was restored.
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<LibraryListFragment>().single()
        idleUntil { restored.adapter.data.isNotEmpty() }
        assertEquals(animals, restored.adapter.data.map { it.id })
    }

    @Test
    fun theMorePageOpenedAgainTheSameDayContinuesAfterItsCachedPictures() {
        val intent = Intent(activity, PersonalizedListActivity::class.java)
            .putExtra("title", "For you").putExtra("id", "recommend").putExtra("type", "recommend")
        // The cache key carries today's yyyyMMdd date; removing it makes the first opening start
        // from the server.
        JsonCache.removeJson("json_personalized_list_" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")))
        val first = Robolectric.buildActivity(PersonalizedListActivity::class.java, intent).setup()
        idleUntil { first.get().adapter.data.size == 12 }
        // The first screen is destroyed before the second opens, so the second starts from what
        // the first cached.
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(PersonalizedListActivity::class.java, intent).setup().get()
        // More than 12 pictures means the second screen loaded beyond its cached page; the
        // distinct check below rejects repeated ids.
        idleUntil { again.adapter.data.size > 12 }
        val ids = again.adapter.data.map { it.id }
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun categoryFallsBackToTheBundledListWhenTheServerFails() {
        // With the server stopped, requests to it fail.
        server.stop()
        // JsonCache outlives a test; no copy of this category may be cached from another one.
        JsonCache.removeJson("json_library_1")
        val fragment = show(CategoryBean("1", "ANIMAL", "", "Animal"))
        idleUntil { fragment.adapter.data.isNotEmpty() }
        // The expected ids come, in file order, from the bundled cache/ANIMAL/list.json asset.
        val bundled = AssetsUtil.readStringFromAssets(activity, "cache/ANIMAL/list.json")
        val expected = Gson().fromJson(bundled, LibraryData::class.java).galleryList.map { it.id }
        assertEquals(expected, fragment.adapter.data.map { it.id })
    }

    @Test
    fun paidPictureStaysLockedWithoutVipAndOpensOnceUnlocked() {
        val fragment = show(CategoryBean("1", "ANIMAL", "", "Animal"))
        idleUntil { fragment.adapter.data.isNotEmpty() }
        // Needs at least one picture with cost above 0; with none, index is -1 and the view
        // lookups below fail.
        val index = fragment.adapter.data.indexOfFirst { it.cost > 0 }
        val recyclerView = fragment.rootView.recyclerView
        // Scrolls to the picture and waits until its holder is bound before clicking its
        // itemLayout; returns the row view for the checks.
        fun clickPicture(): View {
            shadowOf(Looper.getMainLooper()).idle()
            recyclerView.scrollToPosition(index)
            idleUntil { recyclerView.findViewHolderForAdapterPosition(index) != null }
            val item = recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
            item.findViewById<View>(R.id.itemLayout)!!.performClick()
            return item
        }

        val locked = clickPicture()
        // Locked: the layoutVideo overlay shows and no screen is started.
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.layoutVideo)!!.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The unlock flag is keyed by picture id; notifyItemChanged rebinds the row so the overlay
        // is redrawn.
        AppSpUtil.intance.putBoolean("unlock_image_id_" + fragment.adapter.data[index].id, true)
        fragment.adapter.notifyItemChanged(index)
        val unlocked = clickPicture()
        assertEquals(View.GONE, unlocked.findViewById<View>(R.id.layoutVideo)!!.visibility)
        assertEquals(JigsawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
