/*
 * Row of the show_recent_search table: a search query typed in show search; each query is kept
 * once.
 */
package com.dravador.local.data.store.shows.recentsearch

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "show_recent_search", indices = [Index(value = ["query"], unique = true)])
data class ShowRecentSearch(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "query") val query: String
)
