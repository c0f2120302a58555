/*
 * Reads the full physical display size in pixels from the window service. Each getter returns 0
 * when that service is unavailable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕相关辅助类
 */
public class ScreenUtil {
    /**
     * @param context
     * @return 屏幕宽度像素
     */
    public static int getScreenWidthPx(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int widthPixels = 0;
        if (windowManager != null) {
            // getRealMetrics reports the display's real size rather than the app window's, so
            // space taken by system bars is included.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            widthPixels = displayMetrics.widthPixels;
        }
        return widthPixels;
    }

    /**
     * @param context
     * @return 屏幕高度像素
     */
    public static int getScreenHeightPx(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int heightPixels = 0;
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            heightPixels = displayMetrics.heightPixels;
        }

        return heightPixels;
    }
}
