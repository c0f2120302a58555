/*
 * Each read returns a new JigsawGetPropsDialog confirm listener for the fragment, and its confirm
 * handler runs no code.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawGetPropsDialog

internal val JigsawFragment.showGetTipsDialogListener: JigsawGetPropsDialog.OnConfirmClickListener
    get() = object : JigsawGetPropsDialog.OnConfirmClickListener {
        override fun onConfirmClick() {
        }
    }
