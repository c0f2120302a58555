/*
 * Room entity written as a data class, so two rows with equal fields compare equal; the string id
 * is the primary key, stored beside a timestamp, a thumb and a resource.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavoriteImageBean(
    @PrimaryKey
    @ColumnInfo
    var id: String,
    @ColumnInfo
    var createTs: Long,
    @ColumnInfo
    var thumb: String,
    @ColumnInfo
    var resource: String
)
