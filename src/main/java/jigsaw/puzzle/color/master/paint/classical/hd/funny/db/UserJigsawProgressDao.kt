/*
 * Declares the Room queries over db_user_jigsaw_progress that UserJigsawManager calls. Most lists
 * are ordered by updateTs descending, so the manager's timestamp refreshes decide which rows come
 * first. Boolean parameters and columns are compared as 0/1 integers, the way Room stores them.
 * Single-row lookups return null when nothing matches.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean

@Dao
interface UserJigsawProgressDao {

    /**
     * Same query text as the no-argument getHomeList.
     */
    @Query("SELECT * FROM db_user_jigsaw_progress order by updateTs desc")
    fun getAll(): MutableList<UserJigsawProgressBean>

    /**
     * Rows whose imageId is not 32 characters long.
     */
    @Query("SELECT * FROM db_user_jigsaw_progress where LENGTH(imageId)!=32")
    fun getSyncList(): MutableList<UserJigsawProgressBean>

    /**
     * UserJigsawManager.queryProgress always passes false here, so that path reads only unfinished
     * rows.
     */
    @Query("SELECT * FROM db_user_jigsaw_progress where isFinished=:isFinished order by updateTs desc")
    fun queryProgress(isFinished:Boolean): MutableList<UserJigsawProgressBean>

    /**
     * If several rows share an imageId, Room returns the first row the query yields.
     */
    @Query("SELECT * FROM db_user_jigsaw_progress where imageId=:imageId")
    fun queryUserJigsaw(imageId: String): UserJigsawProgressBean?

    @Query("SELECT * FROM db_user_jigsaw_progress where imageId=:imageId and isCollectionType=:isCollectionType")
    fun queryUserJigsaw(imageId: String,isCollectionType:Boolean): UserJigsawProgressBean?

    @Query("SELECT * FROM db_user_jigsaw_progress where imageId=:imageId order by updateTs asc")
    fun queryUserJigsawAsc(imageId: String): MutableList<UserJigsawProgressBean>

    /**
     * group by collapses repeated imageIds, and max(updateTs) orders each image by its most recent
     * row.
     */
    @Query("SELECT distinct imageId FROM db_user_jigsaw_progress group by imageId order by max(updateTs) desc")
    fun queryDistinctImageId(): MutableList<String>

    @Query("SELECT COUNT(*) FROM db_user_jigsaw_progress ")
    fun getUserJigsawCount(): Int


    /**
     * The literal 1 matches rows stored with isFinished true.
     */
    @Query("SELECT COUNT(*) FROM db_user_jigsaw_progress where isFinished = 1 ")
    fun getUserFinishedCount(): Int

    /**
     * Counts finished rows whose activity column equals 2.
     */
    @Query("SELECT COUNT(*) FROM db_user_jigsaw_progress where isFinished = 1 AND activity=2")
    fun getUserFinishedEasterActivityCount(): Int

    /**
     * Every row, newest updateTs first.
     */
    @Query("SELECT * FROM db_user_jigsaw_progress order by updateTs desc")
    fun getHomeList(): MutableList<UserJigsawProgressBean>

    /**
     * Rows of the given collection type only, newest updateTs first.
     */
    @Query(value = "SELECT * FROM db_user_jigsaw_progress where isCollectionType=:isCollectionType order by updateTs desc")
    fun getHomeList(isCollectionType:Boolean): MutableList<UserJigsawProgressBean>

    /**
     * Every row, unfinished first, then newest updateTs.
     */
    @Query("SELECT * FROM db_user_jigsaw_progress order by isFinished asc, updateTs desc")
    fun getHomeListSortByFinished(): MutableList<UserJigsawProgressBean>


    @Insert
    fun insert(vararg infos: UserJigsawProgressBean)

    /**
     * Matches rows by primary key and returns how many changed; a bean with no stored row changes
     * nothing.
     */
    @Update
    fun update(vararg infos: UserJigsawProgressBean): Int


    @Delete
    fun delete(vararg infos: UserJigsawProgressBean)

    /**
     * Removes every row with that imageId; no match is not an error.
     */
    @Query("DELETE FROM db_user_jigsaw_progress where imageId=:imgId")
    fun deleteById(imgId: String)

    @Query("DELETE FROM db_user_jigsaw_progress")
    fun deleteAll()


}
