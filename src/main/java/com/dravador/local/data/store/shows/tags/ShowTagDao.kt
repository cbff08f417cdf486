/*
 * Room DAO for the recently used show tags, oldest first.
 */
package com.dravador.local.data.store.shows.tags

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ShowTagDao {
    @Query("SELECT * FROM show_tags ORDER BY `index`")
    suspend fun getAllTags(): List<ShowTag>

    @Insert
    suspend fun insert(showTag: ShowTag)

    @Query("DELETE FROM show_tags WHERE tag = :tag")
    suspend fun deleteTag(tag: String)
}
