/*
 * Room DAO for the time_stamps table; insert replaces the row of the same tag.
 */
package com.dravador.db.timestamps.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravador.db.timestamps.model.TimeStamp

@Dao
interface TimeStampDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timeStamp: TimeStamp)

    @Query("DELETE FROM time_stamps")
    suspend fun deleteAllTimeStamps()

    @Query("SELECT * FROM time_stamps WHERE time_stamp_tag=:timeStampTag")
    suspend fun getTimeStamp(timeStampTag: String): TimeStamp?

    @Query("DELETE FROM time_stamps where time_stamp_tag IN (:tags)")
    suspend fun deleteTimeStamps(tags: List<String>)
}
