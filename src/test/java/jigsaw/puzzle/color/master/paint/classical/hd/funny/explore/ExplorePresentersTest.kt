/*
 * Runs the collection and daily presenters against a GameServer and records what they push to a
 * view. Each test attaches a Shown, starts one request and then pumps the main looper with until,
 * because answers come from an io thread and reach the view through the main looper. The server
 * URL is set before and cleared after each test, and the server is stopped afterwards. The retry
 * test also installs an io scheduler handler to count requests and resets RxJava's plugins when it
 * ends.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.explore

import android.os.Looper
import com.fenlazo.BidderApplication
import com.fenlazo.net.ServerUrl
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily.DailyContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily.DailyPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import server.GameServer
import java.time.Duration
import java.time.LocalDate

/** The explore tab's presenters and models on the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class ExplorePresentersTest {
    /**
     * A fresh server per test, since JUnit 4 makes a new instance for each test.
     */
    private val server = GameServer.start()

    @Before
    fun point() { System.setProperty(ServerUrl.PROPERTY, server.baseUrl) }

    @After
    fun stop() {
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    /**
     * Serves as the view of both presenters; keeps every collection list, detail, daily answer and
     * error message in the order shown, and ignores loading and plain messages.
     */
    private open class Shown : CollectionContract.View, DailyContract.View {
        val lists = mutableListOf<CollectionData>()
        val details = mutableListOf<CollectionDetailData>()
        val daily = mutableListOf<DailyData>()
        val errors = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMsg(msg: String) {}
        override fun showError(msg: String) { errors += msg }
        override fun showDefaultMsg(msg: String) {}
        override fun showCollectionList(data: CollectionData) { lists += data }
        override fun showCollectionDetail(data: CollectionDetailData) { details += data }
        override fun onDailyResponse(rsp: DailyData) { daily += rsp }
    }

    /** Runs the main looper until done holds (the requests answer on an io thread). */
    private fun until(done: () -> Boolean) {
        // Gives up after 30 s of wall-clock time, then fails with the message below.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // Running the main looper delivers what the presenters posted there; the short sleep
            // gives the io thread time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }

    @Test
    fun collectionListShowsTheServersCollections() {
        val view = Shown()
        CollectionPresenter().apply { attachView(view) }
            .getCollectionList(mapOf("skip" to "0", "includeMagic" to "true", "includeStory" to "true"))
        until { view.lists.isNotEmpty() }
        val list = view.lists.last().collectionList
        assertEquals(listOf("c1", "c2", "c3", "m4", "s5"), list.map { it.id })
        assertEquals(listOf("collection", "collection", "collection", "magic", "story"), list.map { it.type })
    }

    @Test
    fun aCollectionsCostIsSplitOverAllButItsFreeFirstPicture() {
        val view = Shown()
        CollectionPresenter().apply { attachView(view) }.getCollectionDetail("c2", false)
        until { view.details.isNotEmpty() }
        val detail = view.details.last()
        // Worked example: c2 costs 90 over four pictures; the first is free, so the 90 is split
        // over the other three at 30 each.
        assertEquals(90, detail.cost)
        assertEquals(listOf(true, false, false, false), detail.images.map { it.isFree })
        assertEquals(listOf(0, 30, 30, 30), detail.images.map { it.cost })
    }

    @Test
    fun aCollectionWhoseCachedCopyIsCutShortStillComesFromTheServer() {
        // A cut-off JSON under c2's detail cache key; the presenter must get past it and still
        // show all four pictures from the server.
        JsonCache.putJson("json_collection_detailc2", "{\"id\":\"c2\",\"images\":[")
        val view = Shown()
        CollectionPresenter().apply { attachView(view) }.getCollectionDetail("c2", false)
        until { view.details.isNotEmpty() }
        assertEquals(4, view.details.last().images.size)
    }

    @Test
    fun dailyPicturesOfAMonthComeFromTheServerTodayFirst() {
        val view = Shown()
        // Year and month as yyyy-MM, the first seven characters of the ISO date.
        val month = LocalDate.now().toString().substring(0, 7)
        DailyPresenter().apply { attachView(view) }.getDailyInfo(month)
        until { view.daily.isNotEmpty() }
        val days = view.daily[0].dailyList.map { it.online_date }
        // Today's date must come first; every other day must lie in the same month.
        assertEquals(LocalDate.now().toString(), days[0])
        assertTrue(days.all { it.startsWith(month) })
    }

    @Test
    fun aFailedDailyRequestIsRetriedAfterTwoThenFourSecondsUntilDetached() {
        // Each request asks for the io scheduler once, so this counts the requests made; only the
        // main looper's clock, moved here by hand, decides when a retry is made.
        var requests = 0
        // The handler returns the scheduler unchanged, so only the count is added.
        RxJavaPlugins.setIoSchedulerHandler { requests++; it }
        try {
            val view = Shown()
            val presenter = DailyPresenter().apply { attachView(view) }
            // A month the server cannot answer makes the first request fail and show one error.
            presenter.getDailyInfo("not-a-month")
            until { view.errors.size == 1 }
            val looper = shadowOf(Looper.getMainLooper())
            // Worked timing: the first retry is due 2000 ms after the error, so at 1999 ms there
            // is still one request and at 2000 ms there are two.
            looper.idleFor(Duration.ofMillis(1999))
            assertEquals(1, requests)
            looper.idleFor(Duration.ofMillis(1))
            assertEquals(2, requests)
            until { view.errors.size == 2 }
            // The second wait is 4000 ms, twice the first: still two requests at 3999 ms, three at
            // 4000 ms.
            looper.idleFor(Duration.ofMillis(3999))
            assertEquals(2, requests)
            looper.idleFor(Duration.ofMillis(1))
            assertEquals(3, requests)
            until { view.errors.size == 3 }
            // Detaching must stop the pending wait; 30 s later there is no fourth request and no
            // fourth error.
            presenter.detachView()
            looper.idleFor(Duration.ofSeconds(30))
            assertEquals(3, requests)
            assertEquals(3, view.errors.size)
        } finally {
            // In finally, so the counting handler does not carry over into later tests even when
            // an assert fails.
            RxJavaPlugins.reset()
        }
    }
}
