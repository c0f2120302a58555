package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.view.Window
import android.view.WindowManager

/**
 * The window set-up the dialogs share: a background drawable, extra window flags
 * (2 = FLAG_DIM_BEHIND), and the window's attributes for the caller to size.
 */
object DialogWindow {
    @JvmStatic
    fun transparentDim(window: Window, backgroundRes: Int, flags: Int): WindowManager.LayoutParams {
        window.setBackgroundDrawableResource(backgroundRes)
        window.addFlags(flags)
        return window.attributes
    }
}
