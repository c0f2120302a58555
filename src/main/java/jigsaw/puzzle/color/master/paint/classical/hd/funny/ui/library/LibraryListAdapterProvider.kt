/*
 * Function object that builds a new LibraryListAdapter on every invocation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

object LibraryListAdapterProvider :
    () -> LibraryListAdapter {
    override fun invoke(): LibraryListAdapter {
        return LibraryListAdapter()
    }
}
