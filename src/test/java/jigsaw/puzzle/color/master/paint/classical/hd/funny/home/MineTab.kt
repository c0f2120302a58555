package jigsaw.puzzle.color.master.paint.classical.hd.funny.home

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the mine-tab tests share: Room work off the main thread, a host activity, a shown page, a wait. */
internal fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

internal fun host(): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.Theme_AppCompat_Light)
    return controller.setup().get()
}

internal fun <F : Fragment> show(activity: AppCompatActivity, fragment: F): F {
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

// The pages read on background dispatchers and hand back to the main looper; a step also moves the
// looper's clock on, for screens that post delayed work.
internal fun waitFor(what: String, step: Duration? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out: $what")
}
