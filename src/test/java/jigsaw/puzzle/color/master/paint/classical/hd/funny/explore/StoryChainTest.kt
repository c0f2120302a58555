/*
 * Checks how the pictures of a story collection unlock one after another. The storyDetail helper
 * asks CollectionPresenter for a story against the StandInServer rule. It pumps the main looper
 * until the view callback receives the detail. The first test gives those images to a StoryAdapter
 * in a bare RecyclerView and reads each row's lock overlay, before and after an unlock flag is
 * written to AppSpUtil. The second test opens StoryActivity on the same story and posts a finish
 * event for a picture from another collection, then checks that none of the later pictures' unlock
 * flags changed.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.StandInServer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A story collection from the game-server stand-in, its pictures shown by StoryAdapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class StoryChainTest {
    @get:Rule
    val server = StandInServer()

    /**
     * The view ignores every callback except showCollectionDetail. The helper polls for up to 10
     * s; if no detail arrives, the final !! throws a NullPointerException instead of failing an
     * assertion.
     */
    private fun storyDetail(id: String): CollectionDetailData {
        var shown: CollectionDetailData? = null
        val view = object : CollectionContract.View {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showMsg(msg: String) {}
            override fun showError(msg: String) {}
            override fun showDefaultMsg(msg: String) {}
            override fun showCollectionList(data: CollectionData) {}
            override fun showCollectionDetail(data: CollectionDetailData) { shown = data }
        }
        // attachView runs before getStoryDetail so the presenter already has a view to deliver the
        // result to.
        CollectionPresenter().apply { attachView(view) }.getStoryDetail(id)
        val end = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < end) {
            // Idling the paused main looper runs the callbacks queued on it, and the short sleep
            // gives work on other threads time to finish between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shown!!
    }

    @Test
    fun onlyTheFirstPictureAndThoseUnlockedInTurnAreOpen() {
        val images = storyDetail("s5").images
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = StoryAdapter(activity).also { list.adapter = it }
        activity.setContentView(list)
        // Each call binds the list again so the adapter reads the current unlock flags. It then
        // measures and lays out a 1080×20000 px area, which is tall enough that every row gets a
        // view holder; findViewHolderForAdapterPosition returns null for rows that are not laid
        // out.
        fun locks(): List<Boolean> {
            adapter.setList(images)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return images.indices.map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.rl_lock)!!.visibility == View.VISIBLE
            }
        }
        // With no flags saved, only position 0 has its rl_lock overlay hidden. Story "s5" must
        // have exactly four images for the lists to match.
        assertEquals(listOf(false, true, true, true), locks())
        // the second picture is opened once the first is finished (StoryActivity saves this key)
        AppSpUtil.getIntance().putBoolean("unlock_image_id_${images[1].id}", true)
        assertEquals(listOf(false, false, true, true), locks())
    }

    @Test
    fun finishingAPictureOutsideTheStoryOpensNoneOfIt() {
        // The keys follow the unlock_image_id_<id> form for ids s5-2 to s5-4. Each key is first
        // forced to false, so a value left behind by another test cannot make the final check
        // pass.
        val later = (2..4).map { "unlock_image_id_s5-$it" }
        later.forEach { AppSpUtil.getIntance().putBoolean(it, false) }
        val intent = Intent(RuntimeEnvironment.getApplication(), StoryActivity::class.java)
            .putExtra("intentBean", JigsawIntentBean().apply { id = "s5"; collectionSource = "explore" })
        val screen = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The event is posted only after the adapter holds all four pictures, so the screen has
        // loaded the story before it can react.
        waitFor("pictures") { list.adapter?.itemCount == 4 }
        // "c1-1" is not one of this story's pictures; the event reports it as finished with a
        // progress of 1.
        EventBus.getDefault().post(RefreshHomeListEvent("c1-1", isFinish = true, progress = 1f))
        assertEquals(listOf(false, false, false), later.map { AppSpUtil.getIntance().getBoolean(it, false) })
    }
}
