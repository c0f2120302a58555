/*
 * Room entity keyed by an integer id that stores one date string.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DailyStampBean {
    @PrimaryKey
    var id = 0
    var date = ""
}
