/*
 * Mutable holder pairing an optional Path with an index that defaults to -1.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.graphics.Path

class MyPathBean {
    var path: Path? = null
    var index: Int = -1
}
