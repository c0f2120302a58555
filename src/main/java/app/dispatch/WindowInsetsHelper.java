/*
 * Wraps two window calls that exist only from API level 30: reading system-gesture insets, and
 * making the decor view fit system windows.
 */
package app.dispatch;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    // 16 is WindowInsets.Type.systemGestures().
    public static Insets getInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(16);
    }

    public static void setFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
