package app.android.components

import eventbus.EventPoster
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.y_2
import org.greenrobot.eventbus.android.AndroidComponentsImpl

abstract class AndroidComponents(
    eventBus: y_2,
    @JvmField val platform: c_2,
) {
    @JvmField
    val eventBus: EventPoster = eventBus

    companion object {
        /**
         * Set only when the Android main looper is available and the implementation could be created.
         */
        @JvmField
        val instance: AndroidComponents?

        init {
            var components: AndroidComponents? = null
            // getMainLooper returns non-null only on Android with a main looper; any reflection
            // failure counts as not on Android.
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
                    // Any Throwable from construction, including errors, leaves instance null, so
                    // callers must handle null even on Android.
                    components = AndroidComponentsImpl::class.java.getConstructor().newInstance() as AndroidComponents
                } catch (e: Throwable) {
                    // leave the instance null when the implementation can't be created
                }
            }
            // Assigned once, when the companion is first initialized.
            instance = components
        }
    }
}
