/*
 * Checks under Robolectric that the manifest's Application is the one AppContextHolder holds, that
 * app_name resolves from resources, and that the package name equals this test's Kotlin package,
 * so R and the tests share one namespace.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny

import common.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)

class BuildSetupTest {
    @Test
    fun manifestAndResourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AppContextHolder.app)
        assertEquals("Jigsaw Puzzle", app.getString(R.string.app_name))
        assertEquals(app.packageName, BuildSetupTest::class.java.`package`!!.name)
    }
}
