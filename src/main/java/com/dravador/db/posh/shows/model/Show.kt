/*
 * Room entity for one row of the show table, keyed by id. ShowDao filters and sorts on its short
 * column names st and et. The live viewer count defaults to zero and both progress times default
 * to null when not supplied.
 */
package com.dravador.db.posh.shows.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravador.models.livestream.ShowStatus
import java.time.ZonedDateTime

@Entity(tableName = "show")
data class Show(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "t") val title: String,
    @ColumnInfo(name = "s") val status: ShowStatus,
    @ColumnInfo(name = "vc") val liveViewerCount: Int = 0,
    @ColumnInfo(name = "pet") val progressEndTime: ZonedDateTime? = null,
    @ColumnInfo(name = "pst") val progressStartTime: ZonedDateTime? = null,
    @ColumnInfo(name = "st") val startTime: ZonedDateTime,
    @ColumnInfo(name = "et") val endTime: ZonedDateTime,
)
