/*
 * Room DAO for recent show searches, newest first; saving a query again moves it to the front.
 */
package com.dravador.local.data.store.shows.recentsearch

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShowRecentSearchDao {
    @Query("SELECT * FROM show_recent_search ORDER BY id DESC")
    suspend fun getAll(): List<ShowRecentSearch>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(showRecentSearch: ShowRecentSearch)

    @Query("DELETE FROM show_recent_search")
    suspend fun deleteAll()
}
