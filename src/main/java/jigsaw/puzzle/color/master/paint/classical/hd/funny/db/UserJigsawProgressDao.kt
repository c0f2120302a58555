package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean

@Dao
interface UserJigsawProgressDao {

    @Query("SELECT * FROM user_jigsaw_progress order By updateTs DESC")
    fun getAll(): MutableList<UserJigsawProgressBean>

    /**
     * Rows still flagged is_sync 0, newest first.
     */
    @Query("SELECT * FROM user_jigsaw_progress where is_sync==0 order By updateTs DESC")
    fun getSyncList(): MutableList<UserJigsawProgressBean>

    @Query("SELECT * FROM user_jigsaw_progress where is_finished==:isFinished order By updateTs DESC")
    fun queryProgress(isFinished:Boolean): MutableList<UserJigsawProgressBean>

    /**
     * Single-row query; if several rows share an imageId, Room returns the first row it reads.
     */
    @Query("SELECT * FROM user_jigsaw_progress where imageId == :imageId ")
    fun queryUserJigsaw(imageId: String): UserJigsawProgressBean?

    @Query("SELECT * FROM user_jigsaw_progress where imageId == :imageId and isCollectionType == :isCollectionType")
    fun queryUserJigsaw(imageId: String,isCollectionType:Boolean): UserJigsawProgressBean?

    @Query("SELECT * FROM user_jigsaw_progress where imageId == :imageId order by updateTs asc")
    fun queryUserJigsawAsc(imageId: String): MutableList<UserJigsawProgressBean>

    @Query("SELECT distinct imageId  FROM user_jigsaw_progress")
    fun queryDistinctImageId(): MutableList<String>

    @Query("SELECT count(*)  FROM user_jigsaw_progress")
    fun getUserJigsawCount(): Int


    @Query("SELECT count(*)  FROM user_jigsaw_progress WHERE is_finished == 1")
    fun getUserFinishedCount(): Int

    /**
     * The type constant is joined into the SQL text, so it must stay a compile-time constant for
     * the annotation.
     */
    @Query("SELECT count(*)  FROM user_jigsaw_progress WHERE is_finished == 1 AND type == " + UserJigsawProgressBean.ADVENTURE_EASTER_ACTIVITY_TYPE)
    fun getUserFinishedEasterActivityCount(): Int

    /**
     * Favourites or finished puzzles, finished first, then newest createTs, at most 7. Unlike the
     * overload, this one sorts by createTs.
     */
    @Query("select * from user_jigsaw_progress WHERE type = " + UserJigsawProgressBean.MY_FAV_TYPE + " or is_finished == 1 order by is_finished desc,createTs desc limit 7")
    fun getHomeList(): MutableList<UserJigsawProgressBean>

    /**
     * Leaves out favourites and keeps finished rows of the given collection type only, newest
     * updateTs first, at most 7.
     */
    @Query(value = "select * from user_jigsaw_progress WHERE type != " + UserJigsawProgressBean.MY_FAV_TYPE + " and is_finished == 1 and isCollectionType==:isCollectionType order by updateTs desc limit 7")
    fun getHomeList(isCollectionType:Boolean): MutableList<UserJigsawProgressBean>

    /**
     * Every row, finished first, capped at 20.
     */
    @Query("select * from user_jigsaw_progress order by is_finished desc,updateTs desc limit 20")
    fun getHomeListSortByFinished(): MutableList<UserJigsawProgressBean>


    @Insert
    fun insert(vararg infos: UserJigsawProgressBean)

    /**
     * Rows are matched by primary key; returns the number changed, 0 if none matched.
     */
    @Update
    fun update(vararg infos: UserJigsawProgressBean): Int


    @Delete
    fun delete(vararg infos: UserJigsawProgressBean)

    @Query("delete  from user_jigsaw_progress where imageId == :imgId")
    fun deleteById(imgId: String)

    @Query("delete  from user_jigsaw_progress")
    fun deleteAll()


}
