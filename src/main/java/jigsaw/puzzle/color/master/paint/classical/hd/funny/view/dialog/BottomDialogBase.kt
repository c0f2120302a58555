package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

/**
 * Dialog that sits at the bottom of the screen at full width and slides up when shown.
 */
open class BottomDialogBase(context: Context) : BaseDialog(context, R.style.UpdateDialog) {

    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }
}
