package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.app.Dialog
import android.content.Context

/**
 * Base of the app's plain (non-fragment) dialogs; each one sets its own content and window.
 */
open class BaseDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
