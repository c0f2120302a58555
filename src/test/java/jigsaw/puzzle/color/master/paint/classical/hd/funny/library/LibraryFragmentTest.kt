/*
 * Tests the library tab against a local GameServer, whose address goes into the ServerUrl system
 * property before each test and is cleared after. One test checks that the category row shows the
 * server's categories after a cached one-entry list. The other runs the create flow through the
 * picture selector and the cropper to the puzzle screen, then checks for a CREATE puzzle and its
 * Room row. OnePhotoGallery answers the selector's media queries with one photo backed by a PNG in
 * the cache directory.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.library

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.net.ServerUrl
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.yalantis.ucrop.UCropActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.CreateImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.host
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.io
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.show
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.GameServer
import java.io.File
import java.time.Duration

/** MediaStore with one photo, as the selector pages it (pages after the first are empty). */
class OnePhotoGallery : ContentProvider() {
    /**
     * The test writes this file before the provider is queried; every row and every opened file
     * points at it.
     */
    private fun photo() = File(context!!.cacheDir, "photo.png")
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        // Width and height match the 300 by 200 bitmap the test writes, and _size is the file's
        // real length.
        val values = mapOf("_id" to 1L, "_data" to photo().path, "mime_type" to "image/png", "width" to 300,
            "height" to 200, "_size" to photo().length(), "bucket_id" to 7L, "_display_name" to "photo.png")
        val cursor = MatrixCursor(projection)
        // A null queryArgs or limit, or a limit ending in " 0", yields the row; any other limit is
        // treated as a later page and returns an empty cursor.
        if (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.endsWith(" 0") != false) {
            // Columns are filled in projection order, and any column not in values gets 0; a null
            // projection fails here.
            cursor.addRow(projection!!.map { values[it] ?: 0 })
        }
        return cursor
    }
    /**
     * The older overload passes no query arguments, so it always returns the photo.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        query(uri, projection, null, null)
    override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(photo(), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The library tab: its category row, and "create" → choose photo → crop making a created puzzle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LibraryFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test starts and stops its own server.
     */
    private val server = GameServer.start()

    @After
    fun stop() {
        // Clearing the property keeps later tests from reaching this stopped server through
        // ServerUrl.
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    @Before
    fun pointAtServer() {
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
    }

    @Test
    fun categoryRowShowsEachOfTheServersCategoriesOnceAfterACachedList() {
        // Seeds the category cache with a single entry, so the row first shows cached data and the
        // wait below passes only once the server list has replaced it.
        JsonCache.putJson("json_category", Gson().toJson(CategoryData(listOf(CategoryBean("", "ALL", "", "All")), "", false)))
        val library = show(host(), LibraryFragment())
        val tabs = { library.rootView.tablayout.children.map { it.findViewById<TextView>(R.id.tv)!!.text.toString() }.toList() }
        waitFor("the server's categories") { library.categoryList.size > 1 }
        // Tab texts must equal the category names one for one and in order, so a tab left over
        // from the cached list fails the check.
        assertEquals(library.categoryList.map { it.name }, tabs())
    }

    @Test
    fun chosenAndCroppedPhotoOpensAsACreatedPuzzle() {
        // Clears Room so getAll at the end holds only the picture created here.
        io { AppDatabase.sIntance.clearAllTables() }
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "photo.png").outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Registers the gallery under the media authority that MediaStore uris use.
        Robolectric.setupContentProvider(OnePhotoGallery::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = host()
        val library = show(activity, LibraryFragment())
        // the selector ignores a start within 600 ms of the clock's zero as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        library.rootView.ivCreate.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choosePhoto)!!.performClick()

        // Robolectric records started activities without launching them, so the test builds the
        // selector from the recorded intent.
        val selector = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val grid = selector.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)!!
        waitFor("gallery") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the first cell makes the selector start the cropper for result; the test then
        // runs UCropActivity itself and feeds its result code and data back to the selector.
        waitFor("crop") { shadowOf(selector).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(selector).nextStartedActivityForResult.intent
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get())
        shadowOf(selector).receiveResult(crop, cropper.resultCode, cropper.resultIntent)

        var puzzle: Intent? = null
        waitFor("puzzle") {
            // Drains recorded starts until one targets JigsawActivity; any intents skipped on the
            // way are consumed.
            puzzle = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component!!.className.endsWith(".JigsawActivity") }
            puzzle != null
        }
        val bean = puzzle!!.getSerializableExtra("intentBean") as JigsawIntentBean
        assertEquals("CREATE", bean.source)
        // Exactly one created row must exist, matching the puzzle's id and resource path.
        io { assertEquals(listOf(bean.id to bean.resource), CreateImageManager().getAll()!!.map { it.imageId to it.path }) }
    }
}
