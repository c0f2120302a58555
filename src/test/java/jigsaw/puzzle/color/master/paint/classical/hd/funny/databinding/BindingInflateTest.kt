/*
 * Inflates the app's generated view bindings under an AppCompat light theme. One test checks
 * include, merge and ViewStub layouts by hand, and one parses the loading Lottie asset
 * synchronously. The third scans this test's package on the classpath for every *Binding class and
 * calls its static inflate by reflection, reporting any failure under the binding's name.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.CircularProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = BidderApplication::class)
class BindingInflateTest {
    /**
     * Layouts with AppCompat widgets or attributes need an AppCompat theme to inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun includeMergeAndStubLayoutsBindTheirViews() {
        val finished = ActivityChallengeFinishedBinding.inflate(inflater)
        val box = finished.includeLayoutSurpriseBox
        assertEquals(R.id.include_layout_surprise_box, box.root.id)
        // The included layout is a direct child of the outer root, and its progress view is the
        // very object that findViewById finds from there.
        assertSame(finished.root, box.root.parent)
        assertTrue(box.progress is CircularProgressView)
        assertSame(box.progress, finished.root.findViewById(R.id.progress))

        val parent = LinearLayout(context)
        // A merge layout: inflate needs a parent, the binding's root is that parent, and the seven
        // views are added straight into it.
        val weekBar = LayoutWeekBarBinding.inflate(inflater, parent)
        assertSame(parent, weekBar.root)
        assertEquals(7, parent.childCount)

        // LibraryActivity fills the floating reward that its ViewStub inflates
        val floatReward = ActivityLibraryBinding.inflate(inflater).vsFloatReward.inflate()
        // vsFloatReward.inflate() returns the view that took the stub's place.
        assertTrue(floatReward.findViewById<View>(R.id.iv_reward) is RelativeLayout)
        assertNotNull(floatReward.findViewById<TextView>(R.id.tv_count))
    }

    /** The anim_loading views of the gallery and recommend items play this asset. */
    @Test
    fun loadingAnimationParses() {
        val result = LottieCompositionFactory.fromAssetSync(context, "lottie/anim_loading.json")
        // The exception text is the failure message, so a parse error is shown when value is null.
        assertNotNull(result.exception?.toString(), result.value)
    }

    /** Every binding class in the build finds all its views in its layout (bind throws otherwise). */
    @Test
    fun everyBindingInflatesItsLayout() {
        val pkg = javaClass.`package`!!.name
        // Each classpath directory for the package is listed as files; a jar: URL here would make
        // File(URI) throw.
        val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") && it != "${javaClass.simpleName}.class" }
            .map { it.removeSuffix(".class") }
        // The count has a floor, so a scan that finds few classes fails rather than passing with
        // nothing checked.
        assertTrue(names.size > 200)
        for (name in names) {
            val cls = Class.forName("$pkg.$name")
            try {
                // LayoutWeekBarBinding, the merge layout, has only the inflate that takes a
                // parent.
                val binding = if (name == "LayoutWeekBarBinding") {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                }
                assertNotNull(name, (binding as ViewBinding).root)
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever inflate threw; its cause is rethrown with the
                // binding's name as the message.
                throw AssertionError(name, e.targetException)
            }
        }
    }
}
