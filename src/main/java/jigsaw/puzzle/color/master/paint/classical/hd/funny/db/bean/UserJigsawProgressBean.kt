/*
 * Room entity tracking a user's progress on one jigsaw image, with image paths, dates, a progress
 * value, a block count, a timer count and finished, collection and daily flags.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class UserJigsawProgressBean {
    @PrimaryKey
    var id = 0
    var imageId: String = ""
    var thumbnail: String = ""
    var imagePath: String = ""
    var onlineDate: String = ""
    var activityIcon: String = ""
    var currentProgress = 0f
    var blocks = 0
    var isFinished = false
    var activity = 0
    var updateTs: Long = 0
    var isCollectionType = false
    var timeCount = 0
    var isDaily = false

    @Ignore
    var isUnlocked = false
}
