package statusbar

import android.app.Activity
import android.os.Build
import android.view.View

/** Dark or light status bar content (icons and text share one flag on Android 6+). */
object StatusBarUtils {
    fun setDarkStatusIcons(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window?.decorView ?: return
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setDarkStatusText(activity: Activity, dark: Boolean) = setDarkStatusIcons(activity, dark)
}
