/*
 * Acts as a factory function that returns a UserJigsawManager when invoked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager

// Creates the UserJigsawManager used by LibraryListFragment.
internal object LibraryListFragmentUserJigsawManager : () -> UserJigsawManager {
    /**
     * Each call builds a new, separate manager.
     */
    override fun invoke(): UserJigsawManager = UserJigsawManager()
}
