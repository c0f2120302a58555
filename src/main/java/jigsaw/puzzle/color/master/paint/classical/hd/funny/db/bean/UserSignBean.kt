/*
 * Room entity keyed by an integer id that stores a day string with signed and overdue flags.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserSignBean {
    @PrimaryKey
    var id = 0
    var dayString: String = ""

    @NonNull
    var isSigned = false
    var isOverdue = false
}
