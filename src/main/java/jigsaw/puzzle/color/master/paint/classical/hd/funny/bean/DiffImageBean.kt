/*
 * Serializable mutable image record linking an image to a collection id and level.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import java.io.Serializable

class DiffImageBean:Serializable {
    var id: String = ""
    var thumbnail = ""
    var resource = ""
    var collectionId = ""
    var level = 0
    val origin = ""
    var isFinished =false
}
