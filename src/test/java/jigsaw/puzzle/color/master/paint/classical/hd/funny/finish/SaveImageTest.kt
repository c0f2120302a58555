package jigsaw.puzzle.color.master.paint.classical.hd.funny.finish

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.SaveResultCallback
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveImgUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The finish screens' save: the picture goes into the gallery as jp-<ms>.png and "success" is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class SaveImageTest {
    @Test
    fun savingPutsThePictureIntoTheGalleryAndReportsSuccess() {
        // A plain Activity is enough, because only its context, content resolver and toasts are
        // used.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // The call SaveImageCoroutine / saveImageTask make once the permission is granted.
        SaveImgUtils.saveBitmapToDir(activity, dir, "jp-${System.currentTimeMillis()}", bitmap, true,
            SaveResultCallback(activity, null))

        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast())
        // single() fails if no row, or more than one row, was inserted.
        val row = shadowOf(activity.contentResolver).insertStatements.single()
        assertTrue(row.uri.toString().startsWith("content://media/"))
        val values = row.contentValues
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("jp-\\d+\\.png")))
        // The relative path must be DCIM/Pictures, even though the directory passed in was the
        // public Pictures folder.
        assertEquals("DCIM/" + Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }
}
