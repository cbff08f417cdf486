/*
 * Row of the promo_videos table: a show's promo video kept on the device while it uploads.
 * serverId is null until the server has handed out an id for it.
 */
package com.dravador.local.data.store.shows

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Duration
import java.time.ZonedDateTime

@Entity(tableName = "promo_videos")
data class PromoVideo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "server_id") val serverId: String?,
    @ColumnInfo(name = "show_id") val showId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "video_file_path") val videoUri: String,
    @ColumnInfo(name = "duration") val duration: Duration,
    @ColumnInfo(name = "status") val status: PromoVideoStatus,
    @ColumnInfo(name = "created_at") val createdAt: ZonedDateTime
)
