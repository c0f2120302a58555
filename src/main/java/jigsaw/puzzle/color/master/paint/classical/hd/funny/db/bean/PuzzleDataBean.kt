/*
 * Room entity holding the saved state of one puzzle piece for an image: whether it can move,
 * margins, coordinates, piece size, a timestamp and a grouping tag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PuzzleDataBean {
    @PrimaryKey
    var id = 0
    var imageId: String = ""
    var canMove = true
    var leftM = 0f
    var topM = 0f
    var xCoord = 0f
    var yCoord = 0f
    var blocks = 0f
    var pieceWidth = 0f
    var pieceHeight = 0f
    var ts: Long = 0
    /**
     * This field and imgIndex both start at -1 rather than 0.
     */
    var combinationTag = -1
    var imgIndex = -1
}
