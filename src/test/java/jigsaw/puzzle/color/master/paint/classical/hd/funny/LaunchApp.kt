package jigsaw.puzzle.color.master.paint.classical.hd.funny

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.fenlazo.net.ServerUrl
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
import java.time.Duration
import server.GameServer
import kotlin.system.exitProcess

/**
 * Starts the app as a launcher would: the game-server stand-in on the loopback address (the app
 * pointed at it by ServerUrl's setting), the Application from the manifest, then the MAIN/LAUNCHER
 * activity and the activities it starts; runs the main looper and writes a PNG of the screen.
 * Not a test (surefire's patterns skip it): `mvn -q test-compile exec:java` runs main().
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
        val server = GameServer.start()
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
        println("game server stand-in: ${server.baseUrl}")
        try {
            val seconds = (System.getProperty("launch.seconds") ?: "15").toLong()
            val activity = follow(intent, System.currentTimeMillis() + seconds * 1000) { false } ?: return
            println("activity: ${activity.javaClass.name}")
            val view = activity.window.decorView
            val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bmp))
            val out = File(System.getProperty("launch.png") ?: "target/screenshots/launch.png")
            out.parentFile?.mkdirs()
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote ${out.absolutePath}")
        } finally {
            System.clearProperty(ServerUrl.PROPERTY)
            server.stop()
        }
    }

    companion object {
        /**
         * Starts the activity of intent and follows the activities it starts, as Android would,
         * running the main looper with its clock (so animations and delays run) until done(the
         * current activity) holds or the time `end` (wall clock) has passed. Null when the
         * activity class is not in the build yet.
         */
        fun follow(intent: Intent, end: Long, done: (Activity) -> Boolean): Activity? {
            val name = intent.component!!.className
            val cls = try {
                @Suppress("UNCHECKED_CAST")
                Class.forName(name) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                println("activity $name is not in the build yet (build/not-yet/)")
                return null
            }
            val activity: Activity = Robolectric.buildActivity(cls, intent).setup().get()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // peeked before done() is asked, so an activity started meanwhile (from a worker
                // thread) waits for the next round instead of being followed unasked
                val next = shadowOf(activity).peekNextStartedActivity()
                if (done(activity)) break
                if (next?.component != null) {
                    shadowOf(activity).nextStartedActivity
                    return follow(next, end, done)
                }
                Thread.sleep(50)
            }
            return activity
        }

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
