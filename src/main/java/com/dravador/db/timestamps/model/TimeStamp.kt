/*
 * Row of the time_stamps table: when the data kept under a tag (catalog, catalog display, shows,
 * saved searches) was last updated.
 */
package com.dravador.db.timestamps.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "time_stamps")
data class TimeStamp(
    @PrimaryKey @ColumnInfo(name = "time_stamp_tag") val timeStampTag: String,
    @ColumnInfo(name = "last_update_dtm") val lastUpdateDtm: Date
)
