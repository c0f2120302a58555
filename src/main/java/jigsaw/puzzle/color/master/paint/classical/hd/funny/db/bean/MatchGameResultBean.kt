/*
 * Room entity for one match game result, holding the level, duration, victory and halfway-quit
 * flags, and a date timestamp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MatchGameResultBean {
    @PrimaryKey
    var id = 0
    var level = 0
    var duration = 0

    @NonNull
    var isVictory = false

    @NonNull
    var isHalfWayQuit = false
    var dateTs: Long = 0
}
