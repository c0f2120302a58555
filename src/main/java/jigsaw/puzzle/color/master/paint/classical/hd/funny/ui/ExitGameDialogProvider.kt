/*
 * Creates a new ExitGameDialog with the arguments null and true each time it is invoked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ExitGameDialog

object ExitGameDialogProvider : () -> ExitGameDialog {
    override fun invoke(): ExitGameDialog = ExitGameDialog(null, true)
}
