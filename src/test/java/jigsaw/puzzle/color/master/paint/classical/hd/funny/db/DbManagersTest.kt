/*
 * Each test starts from empty tables and runs its body in runBlocking on Dispatchers.IO. It writes
 * through one or two managers and checks what they read back, paying attention to repeated writes:
 * a progress row updated and then finished, a collection updated twice, a stamp inserted twice and
 * a level inserted twice.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Writes go through the app's managers into the Room file AppDatabase opens, and are read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class DbManagersTest {
    // Room refuses the main thread, as the app's own callers use Dispatchers.IO.
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * The tables are cleared before each test so counts and lists start from zero.
     */
    @Before
    fun clear() = io { AppDatabase.sIntance.clearAllTables() }

    @Test
    fun finishedProgressLeavesTheInProgressList() = io {
        val manager = UserJigsawManager()
        manager.insertNewProgress(UserJigsawProgressBean().apply { imageId = "a"; blocks = 36 })
        // queryProgress(true) is expected to list unfinished puzzles only.
        assertEquals(listOf("a"), manager.queryProgress(true)!!.map { it.imageId })
        // updatePuzzleOffset is expected to return the old blocks value, 36, while the row then
        // holds 64, as the last assert reads.
        assertEquals(36, manager.updatePuzzleOffset(UserJigsawProgressBean().apply { imageId = "a"; blocks = 64 }))
        // Once finished, a leaves the in-progress list and counts once among finished puzzles.
        manager.updatePuzzleFinishState("a", 95, true)
        assertTrue(manager.queryProgress(true)!!.isEmpty())
        assertEquals(1, manager.getUserFinishedCount())
        assertEquals(64, manager.queryById("a")!!.blocks)
    }

    @Test
    fun favouritesAndCreatedImages() = io {
        val favourites = FavoriteImageManager()
        favourites.insert(FavoriteImageBean("f", 1, "thumb", "res"))
        assertEquals("res", favourites.queryById("f")!!.resource)
        favourites.deleteById("f")
        assertNull(favourites.queryById("f"))
        // getList is expected to give an empty list, not null, once the only row is gone.
        assertTrue(favourites.getList()!!.isEmpty())

        val created = CreateImageManager()
        created.insert(CreateImageBean().apply { imageId = "c"; path = "/p"; width = 3 })
        assertEquals(3, created.queryById("c")!!.width)
        created.deleteById("c")
        assertNull(created.queryById("c"))
    }

    @Test
    fun collectionUpdateKeepsOneRowPerCollection() = io {
        val manager = UserCollectionManager()
        manager.update(UserCollectionBean().apply { collectionId = "k"; name = "one" })
        // With the same collectionId twice, the second update replaces the row, so getAll holds
        // one name and getLastCollection returns it.
        manager.update(UserCollectionBean().apply { collectionId = "k"; name = "two" })
        assertEquals(listOf("two"), manager.getAll()!!.map { it.name })
        assertEquals("two", manager.getLastCollection()!!.name)
    }

    @Test
    fun signedDaysAndStampsAreCounted() = io {
        val sign = UserSignManager()
        sign.insert(UserSignBean().apply { dayString = "2024-01-01" })
        assertTrue(sign.isDateLogin("2024-01-01"))
        // An inserted but unsigned day already counts for isDateLogin, yet getLoginCount stays 0
        // until the day is signed.
        assertEquals(0, sign.getLoginCount())
        sign.sign("2024-01-01")
        // LibraryActivity calls setOverdue each new day before it checks for 7 logins.
        sign.setOverdue()
        assertEquals(1, sign.getLoginCount())

        val stamps = DailyStampManager()
        stamps.insert("2024-01-02")
        // The same date inserted twice leaves one row.
        stamps.insert("2024-01-02")
        assertEquals(listOf("2024-01-02"), stamps.getAll()!!.map { it.date })
    }

    @Test
    fun matchResultsAndDiffLevels() = io {
        val match = MatchGameResultManager()
        // dateTs is in seconds: 2024-03-05 UTC.
        match.insertResult(MatchGameResultBean().apply { level = 3; duration = 40; isVictory = true; dateTs = 1709600000 })
        match.insertResult(MatchGameResultBean().apply { level = 3; duration = 25; dateTs = 1709600000 })
        // Both results fall in the month asked for, so both counts are 2.
        assertEquals(2, match.getResultCount("2024", "03"))
        assertEquals(2, match.getResultCountHigh("2024", "03"))
        // The best time is the lower duration, 25, even though that was the lost game; the ratio
        // is 1 win out of 2 results, 50.0.
        assertEquals(25, match.getBestTime(3))
        assertEquals(50.0, match.getVictoryRatio(3).toDouble(), 0.0)

        val diff = DiffLevelManager()
        diff.insertIfNotExists(DiffLevelBean().apply { id = "d1"; collectionId = "c" })
        // A second insert with id d1 is ignored, so its level 9 never lands and the stored level
        // stays 0.
        diff.insertIfNotExists(DiffLevelBean().apply { id = "d1"; collectionId = "c"; level = 9 })
        diff.updateState("d1", true)
        assertEquals(1, diff.getFinishedCount("c"))
        assertEquals(0, diff.getLevelBean("d1")!!.level)
    }
}
