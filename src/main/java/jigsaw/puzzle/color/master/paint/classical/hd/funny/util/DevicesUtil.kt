/*
 * Reads the display's metrics once, keeps them in a lazily built ScreenInfo, and makes activity
 * resources report those cached values. screenInfo is filled from both the app-area and the
 * full-display metrics of AppContextHolder.context. A manufacturer-specific branch can replace
 * those values with window bounds and a system density property, but only if canFix was set before
 * screenInfo was first read. fixDisplayMetrics writes the cached values into a given
 * DisplayMetrics and, through reflection, gives an activity a ScreenAdaptationResourcesImpl that
 * rewrites its metrics from the same screenInfo. Navigation bar and tablet helpers read framework
 * resources and system properties.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import common.AppContextHolder
import java.util.Locale
import kotlin.math.sqrt

/**
 * Holds no state of its own; all shared values live in the companion object.
 */
class DevicesUtil {

    /**
     * Fields without the real_ prefix come from Display.getMetrics (usable app area), and real_
     * fields come from getRealMetrics (whole display). byFixed is true only after the
     * window-bounds correction has run.
     */
    class ScreenInfo {
        /**
         * Diagonal in inches, computed from the real pixel sizes divided by the real dpi values.
         */
        var screenInchSize: Double = 0.toDouble()
        var heightPixels: Int = 0
        var widthPixels: Int = 0
        var real_heightPixels: Int = 0
        var real_widthPixels: Int = 0
        var density: Float = 0.toFloat()
        var real_density: Float = 0.toFloat()
        var densityDpi: Int = 0
        var real_densityDpi: Int = 0
        var xdpi: Float = 0.toFloat()
        var yDpi: Float = 0.toFloat()
        var real_xDpi: Float = 0.toFloat()
        var real_yDpi: Float = 0.toFloat()
        var byFixed: Boolean = false
    }

    /**
     * Reads android.os.SystemProperties through reflection because that class is not part of the
     * public SDK.
     */
    object SystemProperties {
        /**
         * Looked up once, when the object is initialised; it is null when the class cannot be
         * loaded.
         */
        private val systemPropertiesClass = getSystemPropertiesClass()

        private fun getSystemPropertiesClass(): Class<*>? {
            return try {
                Class.forName("android.os.SystemProperties")
            } catch (e: ClassNotFoundException) {
                null
            }

        }

        /**
         * Allows SystemProperties["key"]. Any failure returns null instead of throwing: a null
         * class (the !! throws), a missing method or a failed cast.
         */
        operator fun get(key: String): String? {
            return try {
                systemPropertiesClass!!.getMethod("get", String::class.java).invoke(null, key) as String
            } catch (e: Exception) {
                null
            }

        }
    }

    /** Resources that always report the metrics stored in [screenInfo]. */
    class ScreenAdaptationResourcesImpl(assets: AssetManager, private val metrics: DisplayMetrics, config: Configuration) : Resources(assets, metrics, config) {

        /**
         * Copies the cached values into the superclass metrics so that dimension lookups scale
         * with them. Width and height use the app-area sizes, while density and dpi use the real
         * values.
         */
        private fun resetDisplayMetric() {
            val displayMetrics = super.getDisplayMetrics()
            displayMetrics.density = screenInfo.real_density
            displayMetrics.densityDpi = screenInfo.real_densityDpi
            displayMetrics.scaledDensity = screenInfo.real_density
            displayMetrics.widthPixels = screenInfo.widthPixels
            displayMetrics.heightPixels = screenInfo.heightPixels
            displayMetrics.xdpi = screenInfo.real_xDpi
            displayMetrics.ydpi = screenInfo.real_yDpi
        }

        override fun getDimension(id: Int): Float {
            return super.getDimension(id)
        }

        override fun getDimensionPixelOffset(id: Int): Int {
            return super.getDimensionPixelOffset(id)
        }

        /**
         * This is the only dimension lookup that resets the metrics first. getDimension and
         * getDimensionPixelOffset pass straight through to the superclass.
         */
        override fun getDimensionPixelSize(id: Int): Int {
            resetDisplayMetric()
            return super.getDimensionPixelSize(id)
        }

        /**
         * Overwrites the metrics object given to the constructor and returns it, so callers see
         * the screenInfo values even if something else changed that object.
         */
        public override fun getDisplayMetrics(): DisplayMetrics {
            this.metrics.density = screenInfo.real_density
            this.metrics.densityDpi = screenInfo.real_densityDpi
            this.metrics.scaledDensity = screenInfo.real_density
            this.metrics.widthPixels = screenInfo.widthPixels
            this.metrics.heightPixels = screenInfo.heightPixels
            this.metrics.xdpi = screenInfo.real_xDpi
            this.metrics.ydpi = screenInfo.real_yDpi
            return this.metrics
        }

        override fun getValueForDensity(id: Int, density: Int, value: TypedValue?, resolveRefs: Boolean) {
            super.getValueForDensity(id, density, value, resolveRefs)
        }

        /**
         * Does nothing, so configuration or metrics passed through this call never replace the
         * adapted values.
         */
        override fun updateConfiguration(configuration: Configuration?, metrics: DisplayMetrics?) {}
    }

    companion object {
        /**
         * True for the LARGE and XLARGE screen size classes. It is computed once from the app
         * context.
         */
        val isTablet: Boolean by lazy  {
            val context: Context = AppContextHolder.context
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * Must be set to true before screenInfo is first read to turn on the window-bounds
         * correction. Because screenInfo is lazy, later changes have no effect.
         */
        var canFix = false

        /**
         * Ratio of the system LCD density to the real densityDpi. For example, 480 / 420 gives
         * about 1.143. It stays 1.0 unless the correction reads the density property.
         */
        private var adjustFactor = 1.0f

        /**
         * Looks up the framework dimen by name. If it is absent, the identifier is 0 and
         * getDimensionPixelSize throws Resources.NotFoundException.
         */
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(identifier)
        }

        /**
         * Starts from the framework config_showNavigationBar flag, which counts as false if
         * absent. The qemu.hw.mainkeys property then overrides it: "1" means no bar, "0" means a
         * bar, and any other value or null keeps the flag.
         */
        fun checkDeviceHasNavigationBar(context: Context): Boolean {
            val resources = context.resources
            val identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            var hasNavigationBar = if (identifier > 0) resources.getBoolean(identifier) else false
            val navBarOverride = SystemProperties["qemu.hw.mainkeys"]
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
            return hasNavigationBar
        }

        fun isHuawei(): Boolean {
            return Build.MANUFACTURER.equals("Huawei", ignoreCase = true)
        }

        /**
         * Computed on first access only, from the app context. It holds both the app-area and the
         * full-display figures.
         */
        val screenInfo: ScreenInfo by lazy{
            val context: Context = AppContextHolder.context
            val screenInfo = ScreenInfo()
            val displayMetrics = getScreenMetric(context, false)
            val displayMetrics2 = getScreenMetric(context, true)
            screenInfo.widthPixels = displayMetrics.widthPixels
            screenInfo.heightPixels = displayMetrics.heightPixels
            screenInfo.real_widthPixels = displayMetrics2.widthPixels
            screenInfo.real_heightPixels = displayMetrics2.heightPixels
            screenInfo.density = displayMetrics.density
            screenInfo.densityDpi = displayMetrics.densityDpi
            screenInfo.real_density = displayMetrics2.density
            screenInfo.real_densityDpi = displayMetrics2.densityDpi
            // On Samsung devices the window bounds may differ from the real metrics; use the bounds and the LCD density instead
            if (canFix && Build.VERSION.SDK_INT >= 30 && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("samsung")
            ) {
                val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
                val width = windowMetrics.bounds.width()
                val height = windowMetrics.bounds.height()
                // Values are replaced only when the window bounds differ from the real size, and
                // then both the app-area and real sizes take the bounds.
                if (width != screenInfo.real_widthPixels || height != screenInfo.real_heightPixels) {
                    screenInfo.widthPixels = windowMetrics.bounds.width()
                    screenInfo.heightPixels = windowMetrics.bounds.height()
                    screenInfo.real_widthPixels = screenInfo.widthPixels
                    screenInfo.real_heightPixels = screenInfo.heightPixels
                    // A non-null property is parsed with toInt, which throws NumberFormatException
                    // on non-numeric text.
                    val densityDpi = SystemProperties.get("ro.sf.lcd_density")
                    if (densityDpi != null) {
                        val density = densityDpi.toInt()
                        // Worked example: a property value of 480 with a real densityDpi of 420
                        // gives a factor of about 1.143, so a density of 2.625 becomes 3.0.
                        adjustFactor = density.toFloat() / screenInfo.real_densityDpi.toFloat()
                        screenInfo.densityDpi = density
                        screenInfo.density = screenInfo.density * adjustFactor
                        screenInfo.real_densityDpi = screenInfo.densityDpi
                        screenInfo.real_density = screenInfo.density
                        screenInfo.xdpi *= adjustFactor
                        screenInfo.yDpi = displayMetrics.xdpi * adjustFactor
                        screenInfo.real_xDpi = displayMetrics2.xdpi * adjustFactor
                        screenInfo.real_yDpi = displayMetrics2.ydpi * adjustFactor
                    }
                    // Set whenever the bounds were used, even if the density property was missing
                    // and the densities were kept.
                    screenInfo.byFixed = true
                }
            }
            screenInfo.xdpi = displayMetrics.xdpi
            screenInfo.yDpi = displayMetrics.ydpi
            screenInfo.real_xDpi = displayMetrics2.xdpi
            screenInfo.real_yDpi = displayMetrics2.ydpi
            // Example: 1080 px / 400 dpi = 2.7 in and 2400 px / 400 dpi = 6.0 in, which gives a
            // diagonal of about 6.58 in.
            val x = screenInfo.real_widthPixels.toFloat() / screenInfo.real_xDpi
            val y = screenInfo.real_heightPixels.toFloat() / screenInfo.real_yDpi
            screenInfo.screenInchSize = sqrt((x * x + y * y).toDouble())
            screenInfo
        }


        /**
         * Fills a new DisplayMetrics from the default display. With no display, the returned
         * object keeps its default field values.
         */
        fun getScreenMetric(context: Context, isReal: Boolean): DisplayMetrics {
            val displayMetrics = DisplayMetrics()
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            if (display != null) {
                if (isReal) {
                    display.getRealMetrics(displayMetrics)
                } else {
                    display.getMetrics(displayMetrics)
                }
            }
            return displayMetrics
        }

        /**
         * Width comes from the real pixel size, while getScreenHeight returns the app-area height.
         * getScreenRealHeight gives the full height.
         */
        fun getScreenWidth(): Int {
            return screenInfo.real_widthPixels
        }

        fun getScreenHeight(context: Context): Int {
            return screenInfo.heightPixels
        }

        fun getScreenRealHeight(): Int {
            return screenInfo.real_heightPixels
        }

        fun getDensity(context: Context): Float {
            return screenInfo.real_density
        }

        fun getScreenSize(context: Context): Double {
            return screenInfo.screenInchSize
        }

        /**
         * Always writes the real cached values into displayMetrics. For a non-null activity, it
         * also replaces ContextThemeWrapper.mResources, so the activity's getResources returns the
         * adaptation object. Any reflection failure is swallowed, which leaves the activity's
         * resources unchanged while displayMetrics stays updated.
         */
        fun fixDisplayMetrics(activity: Activity?, resources: Resources, displayMetrics: DisplayMetrics) {
            val screenInfo = screenInfo
            displayMetrics.density = screenInfo.real_density
            displayMetrics.densityDpi = screenInfo.real_densityDpi
            displayMetrics.scaledDensity = screenInfo.real_density
            displayMetrics.widthPixels = screenInfo.real_widthPixels
            displayMetrics.heightPixels = screenInfo.real_heightPixels
            displayMetrics.xdpi = screenInfo.real_xDpi
            displayMetrics.ydpi = screenInfo.real_yDpi
            if (activity != null) {
                // Swap the activity's Resources for one that reports the adapted metrics
                try {
                    val fieldMResources = Class.forName("android.view.ContextThemeWrapper").getDeclaredField("mResources")
                    fieldMResources.isAccessible = true
                    val assets = resources.assets
                    // The existing resources' metrics object is changed in place and then shared
                    // with the new Resources, so both report the adapted density.
                    val resourcesMetrics = resources.displayMetrics
                    resourcesMetrics.density = screenInfo.real_density
                    resourcesMetrics.densityDpi = screenInfo.real_densityDpi
                    resourcesMetrics.scaledDensity = screenInfo.real_density
                    val adaptationResources = ScreenAdaptationResourcesImpl(assets, resourcesMetrics, resources.configuration)
                    val fieldMResourcesImpl = Class.forName("android.content.res.Resources").getDeclaredField("mResourcesImpl")
                    fieldMResourcesImpl.isAccessible = true
                    fieldMResourcesImpl.get(resources)
                    fieldMResources.set(activity, adaptationResources)
                } catch (ignored: Exception) {
                }

            }
        }
    }
}
