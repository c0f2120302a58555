/*
 * Checks that each page of the mine tab lists what its Room manager holds (progress in
 * HomeListFragment, favourites in FavoriteFragment, created pictures in CreateFragment) and that
 * HomeFragment opens a tab chosen while it was hidden. Each test inserts rows through the managers
 * on an IO dispatcher, adds the page to a fresh host activity, then polls with waitFor, because
 * the pages load off the main thread and post back to the main looper.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.home

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.CreateImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.FavoriteImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.CreateFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.HomeFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.HomeListFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.favorite.FavoriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mine tab's pages show what the Room managers hold; each from its own manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MinePagesTest {
    @Before
    fun clear() {
        // Wipes every table before each test so counts such as the two rows expected below include
        // no rows from earlier tests.
        io { AppDatabase.sIntance.clearAllTables() }
    }

    /**
     * Stores one progress row: finished rows get progress 1f and unfinished ones 0.5f, and both
     * get updateTs 1, so their timestamps cannot separate them.
     */
    private fun progress(id: String, done: Boolean) = io {
        UserJigsawManager().insertNewProgress(UserJigsawProgressBean().apply {
            imageId = id; currentProgress = if (done) 1f else 0.5f; isFinished = done; updateTs = 1
        })
    }

    @Test
    fun inProgressPuzzlesListBeforeFinishedOnes() {
        // The finished row is inserted first, so the order expected below is the reverse of
        // insertion order.
        progress("done", true)
        progress("half", false)
        val page = show(host(), HomeListFragment(0))
        waitFor("list") { page.progressAdapter!!.data.size == 2 }
        assertEquals(listOf("half" to false, "done" to true),
            page.progressAdapter!!.data.map { it.id to it.isFinished })
    }

    @Test
    fun favouriteAndCreatedImagesShowInTheirTabs() {
        io {
            FavoriteImageManager().insert(FavoriteImageBean("fav", 1, "thumb", "res"))
            CreateImageManager().insert(CreateImageBean().apply { imageId = "own"; path = "/p.jpg" })
        }
        val activity = host()
        val favourites = show(activity, FavoriteFragment())
        waitFor("favourites") { favourites.adapter.data.isNotEmpty() }
        assertEquals(listOf("fav" to true), favourites.adapter.data.map { it.id to it.isFavorite })

        val created = show(activity, CreateFragment())
        // The adapter is reached by reflection on a field named progressAdapter; renaming that
        // field makes getDeclaredField throw NoSuchFieldException at run time.
        val list = created.javaClass.getDeclaredField("progressAdapter").apply { isAccessible = true }
        // The lambda re-reads the field on every poll, so an adapter assigned after the page
        // starts is still seen.
        val adapter = { list.get(created) as com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
        waitFor("created") { adapter().data.size == 2 }
        // The create tile comes first, then the user's own picture.
        assertEquals("own", (adapter().data[1] as jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean).id)
    }

    /**
     * HomeFragment is added already hidden, told to switch to tab 2, and only then shown; the test
     * passes once a resumed CreateFragment child appears.
     */
    @Test
    fun createTabAskedForWhileTheMineTabIsHiddenShowsOnceItIsShown() {
        val activity = host()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).hide(home).commitNow()
        home.setCurrentTab(2)
        activity.supportFragmentManager.beginTransaction().show(home).commitNow()
        waitFor("create page") { home.childFragmentManager.fragments.any { it is CreateFragment && it.isResumed } }
    }
}
