/*
 * Decides once, when the companion is first initialized, whether Android components are available.
 * It looks up the main looper by reflection, so no compile-time reference to android.os.Looper is
 * needed. If the looper is present, it creates AndroidComponentsImpl through its no-arg
 * constructor. Callers must treat a null instance as "not on Android or creation failed".
 */
package app.android.components

import java.lang.reflect.InvocationTargetException
import org.greenrobot.eventbus.Logger
import org.greenrobot.eventbus.MainThreadSupport
import org.greenrobot.eventbus.android.AndroidComponentsImpl

abstract class AndroidComponents(
    eventBus: Logger,
    @JvmField val platform: MainThreadSupport,
) {
    @JvmField
    val eventBus: Logger = eventBus

    companion object {
        /**
         * Set only when the Android main looper is available and the implementation could be created.
         */
        @JvmField
        val instance: AndroidComponents?

        init {
            var components: AndroidComponents? = null
            // Each of the four reflective failures counts as "not on Android", as does a null main
            // looper.
            val onAndroid = try {
                Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoSuchMethodException) {
                false
            } catch (e: IllegalAccessException) {
                false
            } catch (e: InvocationTargetException) {
                false
            }
            if (onAndroid) {
                try {
                    // A failed cast, a missing constructor or a constructor exception is caught
                    // here by the Throwable handler.
                    components = AndroidComponentsImpl::class.java.getConstructor().newInstance() as AndroidComponents
                } catch (e: Throwable) {
                    // leave the instance null when the implementation can't be created
                }
            }
            instance = components
        }
    }
}
