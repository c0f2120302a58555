/*
 * Room entity for a user collection record, holding a key, cost, collection id, name, images and
 * resource strings, an online date and an update time.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserCollectionBean {
    @PrimaryKey
    var id = 0
    var key: String = ""
    var cost = 0
    var collectionId: String = ""
    var name: String = ""
    var images: String = ""
    var resource: String = ""
    var online_date: String = ""
    var updateTs: Long = 0
}
