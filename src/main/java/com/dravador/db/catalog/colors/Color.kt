/*
 * Row of the colors table: a catalog color name (the key), its rgb value and the message id used
 * to look up a localized name.
 */
package com.dravador.db.catalog.colors

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "colors")
data class Color(
    @PrimaryKey @ColumnInfo(name = "_id") val name: String,
    @ColumnInfo(name = "rgb") val rgb: String,
    @ColumnInfo(name = "message_id") val messageId: String?
)
