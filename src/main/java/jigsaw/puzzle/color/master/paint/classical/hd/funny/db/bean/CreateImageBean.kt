/*
 * Room entity for a created image, holding its image id, width, height, file path and creation
 * timestamp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CreateImageBean {
    @PrimaryKey
    var id = 0
    var imageId: String = ""
    var width = 0
    var height = 0
    var path = ""
    var createTs: Long = 1
}
