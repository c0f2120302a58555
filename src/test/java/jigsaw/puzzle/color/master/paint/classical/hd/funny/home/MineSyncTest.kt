/*
 * Drives the mine tab's cloud sync. A login click with a signed-in FirebaseAuth user uploads a
 * sync.zip, which the test looks for under the JVM temp directory by user id, and the update
 * button later restores Room rows and preferences from it. A second test checks that the daily
 * sync writes no local zip when nobody is signed in. Setup resets the database, the auth session
 * and the stored user_id before each test.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.HomeFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Sign-in on the mine tab uploads a zip of the local data to storage and a fetch restores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MineSyncTest {
    @Before
    fun clear() {
        io { AppDatabase.sIntance.clearAllTables() }
        // Signing out keeps a user from an earlier test out of the case with no sign-in.
        FirebaseAuth.getInstance().signOut()
        AppSpUtil.getIntance().putString("user_id", "")
    }

    private fun progress(id: String, done: Boolean) = io {
        UserJigsawManager().insertNewProgress(UserJigsawProgressBean().apply {
            imageId = id; currentProgress = if (done) 1f else 0.5f; isFinished = done; updateTs = 1
        })
    }

    @Test
    fun signInUploadsTheLocalDataAndAFetchRestoresIt() {
        // A nanoTime suffix gives each run its own upload path, so a zip left by an earlier run
        // cannot satisfy the wait.
        val uid = "user" + System.nanoTime()
        progress("half", false)
        AppSpUtil.getIntance().putBoolean("unlock_image_id_7", true)
        val activity = host()
        show(activity, HomeFragment())

        FirebaseAuth.getInstance().signInWithCustomToken(uid)
        activity.findViewById<android.view.View>(R.id.tv_login)!!.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The login click starts a screen for result; the test answers it with RESULT_OK and an
        // empty intent, with the user already signed in just above.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        val cloud = File(System.getProperty("java.io.tmpdir"), "firebase-storage/sync/$uid/sync.zip")
        waitFor("upload") { cloud.isFile && AppSpUtil.getIntance().getBoolean("is_user_data_synced", false) }

        // Local progress and the unlock flag are cleared, so the checks below pass only if the
        // fetch writes them back.
        io { UserJigsawManager().deleteAll() }
        AppSpUtil.getIntance().putBoolean("unlock_image_id_7", false)
        activity.findViewById<android.view.View>(R.id.ll_update)!!.performClick()
        // Each poll queries Room on the IO dispatcher; the row reappears once the fetched data is
        // restored.
        waitFor("restore") { runBlocking(Dispatchers.IO) { UserJigsawManager().queryById("half") } != null }
        assertTrue(AppSpUtil.getIntance().getBoolean("unlock_image_id_7"))
        assertEquals(uid, AppSpUtil.getIntance().getString("user_id"))
    }

    @Test
    fun withoutSignInTheDailySyncWritesNothing() {
        progress("half", false)
        AppSpUtil.getIntance().putBoolean("is_user_data_synced", true)
        val home = show(host(), HomeFragment())
        // The zip is deleted first, so finding it afterwards could only come from this sync call.
        val zip = File(home.requireContext().filesDir, "sync.zip").apply { delete() }
        home.syncUserInfo()
        // The sleep gives background work time to run before the main looper is drained; a write
        // after this window would go unseen.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(zip.exists())
    }
}
