/*
 * Row of the show_tags table: one tag recently used for a show, in the order it was added.
 */
package com.dravador.local.data.store.shows.tags

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "show_tags")
data class ShowTag(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "index") val index: Int = 0,
    @ColumnInfo(name = "tag") val tag: String
)
