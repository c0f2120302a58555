package jigsaw.puzzle.color.master.paint.classical.hd.funny

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as a launcher would: the Application from the manifest, then the MAIN/LAUNCHER
 * activity; idles the main looper and writes a PNG of the screen. Not a test (surefire's patterns
 * skip it): `mvn -q test-compile exec:java` runs main().
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        val name = intent.component!!.className
        val cls = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(name) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            println("launcher activity $name is not in the build yet (build/not-yet/)")
            return
        }
        var activity: Activity = Robolectric.buildActivity(cls, intent).setup().get()
        val end = System.currentTimeMillis() + (System.getProperty("launch.seconds") ?: "5").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // follow the activities the app starts, as Android would
            val next = shadowOf(activity).peekNextStartedActivity()
            if (next != null && next.component != null) {
                shadowOf(activity).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val nextCls = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(nextCls, next).setup().get()
            }
            Thread.sleep(50)
        }
        println("activity: ${activity.javaClass.name}")
        val view = activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val out = File(System.getProperty("launch.png") ?: "target/screenshots/launch.png")
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${out.absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val appClass = "jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App"
            try {
                Class.forName(appClass)
            } catch (e: ClassNotFoundException) {
                println("the Application $appClass is not in the build yet (build/not-yet/): nothing started")
                exitProcess(0)
            }
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
