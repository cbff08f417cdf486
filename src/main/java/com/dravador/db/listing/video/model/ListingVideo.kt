/*
 * Room row for the listing_video table, describing one video tied to a listing through listingId,
 * with its server id, title, uri, length, optional overlay, status and creation time.
 */
package com.dravador.db.listing.video.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Duration
import java.time.ZonedDateTime

@Entity(
    tableName = "listing_video",
)
/**
 * Because id defaults to 0, Room generates the key on insert.
 */
data class ListingVideo(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "server_id")
    val serverId: String,
    @ColumnInfo(name = "listing_id")
    val listingId: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "uri")
    val videoUri: String,
    @ColumnInfo(name = "duration")
    val duration: Duration,
    @ColumnInfo(name = "overlay_uri")
    val overlayUri: String?,
    @ColumnInfo(name = "status")
    val status: ListingVideoStatus,
    @ColumnInfo(name = "created_at")
    val createdAt: ZonedDateTime
)
