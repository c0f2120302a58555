/*
 * Calls MainApi through a Retrofit client with Gson conversion and an RxJava 3 call adapter,
 * pointed at a local GameServer, and blocks on each Observable. The test goes from categories to
 * the main category, pages through its library twice, looks up one picture by id plus an unknown
 * id, and finally downloads the picture's file to check the MD5 its name carries.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.server

import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.MainApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.GameServer
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class MainApiTest {
    /**
     * Each test instance starts its own server, and stop() shuts it down.
     */
    private val server = GameServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun mainApiReadsCategoriesLibraryPagesAndPictures() {
        val api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(MainApi::class.java)
        val categories = api.getCategory().blockingFirst()
        assertEquals(0, categories.status.code)
        // first throws NoSuchElementException if no category matches.
        val main = categories.data.categoryList.first { it.id.isEmpty() }

        val page1 = api.getLibrary(mapOf("categoryId" to main.id, "skip" to "0")).blockingFirst().data
        // The second request starts at the skip that page 1 returned, so it continues where page 1
        // ended.
        val page2 = api.getLibrary(mapOf("categoryId" to main.id, "skip" to "${page1.skip}")).blockingFirst().data
        assertTrue(page1.galleryList.isNotEmpty() && page2.galleryList.isNotEmpty())
        // Paging must not repeat a picture: no id on page 2 appears on page 1.
        assertTrue(page2.galleryList.none { next -> page1.galleryList.any { it.id == next.id } })

        val bean = page1.galleryList[0]
        assertEquals("library", bean.type)
        assertEquals(bean.id, api.getImageById(bean.id).blockingFirst().data.id)
        // An unknown id still gives a parsed body, with a nonzero status code, rather than failing
        // the call.
        assertNotEquals(0, api.getImageById("no-such-id").blockingFirst().status.code)

        // The jigsaw screen keeps a downloaded picture only while its file name holds its MD5.
        val bytes = api.download(bean.resource).execute().body()!!.bytes()
        // Each byte becomes two lowercase hex digits, for example 0x0a becomes "0a", giving a
        // 32-character MD5 string.
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        // Only the file name after the last '/' is searched.
        assertTrue(bean.resource.substringAfterLast("/").contains(md5))
    }
}
