/*
 * Mutable icon record whose id and res strings default to empty, plus an unlock flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class UserIcon(
    var id: String? = "",
    var res: String? = "",
    var isUnlocked: Boolean
)
