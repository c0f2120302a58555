/*
 * Pairs an optional list of puzzle rows and an optional user progress record with an unlock flag;
 * either of the first two may be null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean

class LibraryItemBean(
    val puzzleBeanList: MutableList<PuzzleDataBean>?,
    val userJigsaw: UserJigsawProgressBean?,
    val isUnlock: Boolean,
)
