/*
 * Room entity keyed by a string id that ties a level number and a zip resource to a collection,
 * with a finished flag and a finish timestamp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DiffLevelBean {
    @PrimaryKey
    var id: String = ""
    var collectionId: String = ""
    var zipResource: String = ""
    var level = 0

    @NonNull
    var isFinished = false
    var finishTs: Long = 0
}
