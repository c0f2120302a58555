/*
 * Gives the fragment a JigsawGetPropsDialog confirm listener whose click runs no code; each read
 * of the property builds a new object.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawGetPropsDialog

internal val JigsawFragment.showGetJigsortDialogListener: JigsawGetPropsDialog.OnConfirmClickListener
    get() = object : JigsawGetPropsDialog.OnConfirmClickListener {
        override fun onConfirmClick() {
        }
    }
