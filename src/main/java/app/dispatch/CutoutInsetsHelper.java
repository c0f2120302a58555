/*
 * Reads the display-cutout insets from a WindowInsets, using the type-based getInsets call that
 * needs API level 30 or higher.
 */
package app.dispatch;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class CutoutInsetsHelper {
    // 128 is WindowInsets.Type.displayCutout().
    public static Insets getCutoutInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(128);
    }
}
