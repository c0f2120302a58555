/*
 * Sets the status and navigation bar colors of an activity's window. It also chooses a
 * vendor-specific way to set the status bar icon mode. The ROM type is detected on the first call
 * and cached in RomUtils.romType. The code then branches on that type and finally applies both
 * colors. Any exception is caught and printed, which can leave the window partly configured.
 */
package app.ui.statusbar

import android.os.Build
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

object StatusBarUtil {
    fun setStatusBarStyle(activity: AppCompatActivity, statusColor: Int, navColor: Int) {
        try {
            val win = activity.window
            val currentVersion = Build.VERSION.SDK_INT
            win.requestFeature(1)
            win.clearFlags(201326592)
            // Only a statusColor of exactly 0 makes isLight true, and that value is passed to
            // every applyStatusBarMode call below.
            val isLight = statusColor == 0x00000000

            // ROM 类型（1：MIUI，2：魅族，3：其他），首次检测后缓存
            val cachedRom = RomUtils.romType
            val rom: Int
            // Detection runs only while RomUtils.romType is null, so later calls reuse the first
            // result.
            if (cachedRom != null) {
                rom = cachedRom
            } else {
                val romVersion = RomUtils.getMiuiVersion()
                var isMiui = false
                if (!TextUtils.isEmpty(romVersion)) {
                    try {
                        // A parsable version of 4 or more means MIUI. For example, "6" gives true,
                        // while an unparsable string leaves it false so the Meizu check runs.
                        isMiui = Integer.parseInt(romVersion) >= 4
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isMiui = false
                    }
                }
                // MIUI is checked before Meizu, and any other ROM falls to type 3.
                rom = if (isMiui) 1 else if (RomUtils.getMeizuVersion() >= 4) 2 else 3
                RomUtils.romType = rom
            }

            when (rom) {
                1 -> {
                    val miuiVersion = RomUtils.getMiuiVersion()
                    var version = 0
                    if (!TextUtils.isEmpty(miuiVersion)) {
                        try {
                            version = Integer.parseInt(miuiVersion)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            version = 0
                        }
                    }
                    // The version is parsed again from the same string. For example, "9" uses
                    // applyStatusBarMode, while "6" takes the reflection path below.
                    if (version >= 7) {
                        SystemBarHelper.applyStatusBarMode(activity, false, false, isLight)
                    } else {
                        SystemBarHelper.applyStatusBarLayout(activity, false, false)
                        val clazz: Class<out Window> = activity.window.javaClass
                        try {
                            var extraFlagField: Class<*>
                            // If the MIUI class, field or method is missing, the catch falls back
                            // to applyStatusBarMode.
                            extraFlagField = Class
                                .forName("android.view.MiuiWindowManager\$LayoutParams")

                            val extraFlag = extraFlagField.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(extraFlagField)
                            val m = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
                            m.invoke(activity.window, 0, extraFlag)
                        } catch (e: Exception) {
                            SystemBarHelper.applyStatusBarMode(activity, false, false, isLight)
                        }
                    }
                }
                2 -> {
                    SystemBarHelper.applyStatusBarLayout(activity, false, false)
                    try {
                        val window: Window = activity.getWindow()
                        val params: WindowManager.LayoutParams = window.getAttributes()
                        val darkFlag = WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                        val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                        darkFlag.isAccessible = true
                        meizuFlags.isAccessible = true
                        // 清除深色图标 flag
                        val flagValue = darkFlag.getInt(null)
                        val curFlags = meizuFlags.getInt(params)
                        // This clears only the dark-icon bit and keeps the other bits. For
                        // example, 0b1010 with flag 0b0010 gives 0b1000.
                        meizuFlags.setInt(params, curFlags and flagValue.inv())

                        // The change is made on the attributes object, so it must be written back
                        // to take effect.
                        activity.window.setAttributes(params)
                        // Meizu 7 and later also get applyStatusBarMode in addition to the flag
                        // change.
                        if (RomUtils.getMeizuVersion() >= 7) {
                            SystemBarHelper.applyStatusBarMode(activity, false, false, isLight)
                        }
                    } catch (e: Exception) {
                        SystemBarHelper.applyStatusBarMode(activity, false, false, isLight)
                    }
                }
                3 -> {
                    SystemBarHelper.applyStatusBarMode(activity, false, false, isLight)
                }
            }

            // 设置 statusBar 颜色
            win.addFlags(Integer.MIN_VALUE)
            win.setStatusBarColor(statusColor)
            win.setNavigationBarColor(navColor)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
