/*
 * Checks that libraries the app builds on behave as it expects under Robolectric. The startup
 * chain stores a user id in MMKV before later startups read it, XXPermissions asks for a
 * permission and reports the answer, and UCrop crops a photo to a square of the requested size.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.lib

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenlazo.AppPreferences
import com.fenlazo.BaseStartup
import com.fenlazo.BidderApplication
import com.hjq.permissions.XXPermissions
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.StartupManager
import com.tencent.mmkv.MMKV
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class LibraryStandInsTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun userIdIsStoredBeforeDependentStartupsRunAndKeptAcrossStarts() {
        // MMKV is initialized here, with its files under filesDir, before any startup reads or
        // writes it.
        MMKV.initialize(app, File(app.filesDir, "mmkv").path)
        val first = startApp()
        // A second start must read the same id rather than make a new one.
        val second = startApp()

        assertTrue(first.isNotEmpty())
        assertEquals(first, second)
        // The id must be the one kept under uuid in the mmkv.default instance, and an install time
        // above zero must be recorded.
        assertEquals(first, MMKV.mmkvWithID("mmkv.default").decodeString("uuid"))
        assertTrue(MMKV.defaultMMKV().decodeLong("user_installed_time", 0L) > 0L)
    }

    /** The app's first startup, and one that reads the user id after it; gives what that one read. */
    private fun startApp(): String {
        val reader = ReadsUserId()
        // The reader is added first, but its dependency on BaseStartup makes the manager run it
        // afterwards; await returns once the startups that wait on the main thread are done.
        StartupManager.Builder()
            .addStartup(reader)
            .addStartup(BaseStartup())
            .build(app)
            .start()
            .await()
        return reader.userId
    }

    class ReadsUserId : AndroidStartup<String>() {
        /**
         * Volatile because create runs off the main thread, while startApp reads the field on the
         * test thread.
         */
        @Volatile
        var userId = ""

        override fun create(context: Context): String {
            userId = AppPreferences.instance.getString("uuid")
            return userId
        }

        override fun callCreateOnMainThread() = false
        override fun waitOnMainThread() = true
        /**
         * The dependency is named by a class string, so moving or renaming BaseStartup breaks the
         * ordering without a compile error.
         */
        override fun dependenciesByName() = listOf("com.fenlazo.BaseStartup")
    }

    @Test
    fun permissionIsAskedAndTheAnswerCalledBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted: List<String>? = null
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA)
            .request { permissions, all -> if (all) granted = permissions }
        shadowOf(Looper.getMainLooper()).idle()

        // The request reaches the activity once the looper is idled; its code and permissions are
        // then echoed back as a grant.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(Manifest.permission.CAMERA), granted)
    }

    @Test
    fun cropScreenCutsTheSourceSquare() {
        val source = File(app.cacheDir, "photo.png")
        // A 40 by 20 source: a 1:1 crop of it is at most 20 by 20, which is then scaled down to
        // the 16 by 16 limit checked below.
        source.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val destination = File(app.cacheDir, "cropped.jpg")
        val options = UCrop.Options()
        options.optionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
        options.optionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
        val intent = UCrop.of(Uri.fromFile(source), Uri.fromFile(destination))
            .withOptions(options).withMaxResultSize(16, 16).getIntent(app)

        // setup alone runs the crop; the screen is expected to finish with RESULT_OK without any
        // input.
        val screen = Robolectric.buildActivity(UCropActivity::class.java, intent).setup().get()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val cropped = BitmapFactory.decodeFile(destination.path)
        assertEquals(16, cropped.width)
        assertEquals(16, cropped.height)
    }
}
