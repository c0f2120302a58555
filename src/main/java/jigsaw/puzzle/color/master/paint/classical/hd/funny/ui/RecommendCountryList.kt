/*
 * A lambda that returns a new list holding "US" and "JP" on every call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

internal val recommendCountyList: () -> List<String>
    get() = { listOf("US","JP") }
