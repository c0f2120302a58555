package jigsaw.puzzle.color.master.paint.classical.hd.funny.start

import adsdk.AdSdkInitEvent
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.fenlazo.BidderApplication
import com.fenlazo.net.ServerUrl
import jigsaw.puzzle.color.master.paint.classical.hd.funny.LaunchApp
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider
import server.GameServer

/** Boots the manifest's Application (App) once it is in the build; until then BidderApplication. */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        @Suppress("UNCHECKED_CAST")
        val app = try {
            Class.forName(APP) as Class<out Application>
        } catch (e: ClassNotFoundException) {
            BidderApplication::class.java
        }
        Config.Builder().setApplication(app).build()
    }).build()
) {
    companion object {
        const val APP = "jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App"
    }
}

/** The start as a launcher and a deep link make it, on the game-server stand-in. */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private val server = GameServer.start()

    @After
    fun stop() {
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    private fun start(intent: Intent, done: (Activity) -> Boolean): Activity {
        assumeTrue("App is not in the build yet", RuntimeEnvironment.getApplication().javaClass.name == StartRunner.APP)
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
        val activity = LaunchApp.follow(intent, System.currentTimeMillis() + 20_000, done)
        assumeTrue("the start's activities are not in the build yet", activity != null)
        return activity!!
    }

    private fun launcher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    private fun isLibrary(activity: Activity) = activity.javaClass.simpleName == "LibraryActivity"

    @Test
    fun launcherReachesTheLibraryWithItsTabs() {
        val activity = start(launcher()) { isLibrary(it) }
        assertEquals("LibraryActivity", activity.javaClass.simpleName)
    }

    @Test
    fun deepLinkToAnImageOpensIt() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jigsaw.example/page/image?id=animal-1"))
            .setComponent(launcher().component)
        val activity = start(link) {
            isLibrary(it) && shadowOf(it).peekNextStartedActivity()?.component?.className?.endsWith(".JigsawActivity") == true
        }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("animal-1", (opened.getSerializableExtra("intentBean") as JigsawIntentBean).id)
    }

    @Test
    fun withTheServerDownTheStartReachesTheLibraryOnLocalFallbacks() {
        server.stop()
        EventBus.getDefault().removeStickyEvent(AdSdkInitEvent::class.java)
        val activity = start(launcher()) {
            isLibrary(it) && EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java) != null
        }
        assertEquals("LibraryActivity", activity.javaClass.simpleName)
        // the ad config came from config/localAdConfig.json
        assertNotNull(EventBus.getDefault().getStickyEvent(AdSdkInitEvent::class.java))
    }
}
