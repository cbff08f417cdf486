/*
 * Room DAO for the listing_videos table, which keeps each listing's video while the upload worker
 * sends it; rows are found by listing id and by upload status.
 */
package com.dravador.db.listing.video.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravador.db.listing.video.model.ListingVideo
import com.dravador.db.listing.video.model.ListingVideoStatus

@Dao
interface ListingVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(listingVideo: ListingVideo)

    @Query("UPDATE listing_videos SET status = :status WHERE listing_id = :listingId")
    suspend fun updateListingVideoStatus(listingId: String, status: ListingVideoStatus)

    @Query("SELECT * FROM listing_videos WHERE listing_id = :listingId ORDER BY created_at DESC LIMIT 1")
    suspend fun getListingVideo(listingId: String): ListingVideo?

    @Query("SELECT * FROM listing_videos WHERE status = :status")
    suspend fun getListingVideos(status: ListingVideoStatus): List<ListingVideo>

    @Query("SELECT * FROM listing_videos WHERE status IN (:statuses)")
    suspend fun getListingVideos(statuses: List<ListingVideoStatus>): List<ListingVideo>

    @Query("DELETE FROM listing_videos WHERE listing_id = :listingId")
    suspend fun delete(listingId: String)

    @Query("DELETE FROM listing_videos")
    suspend fun delete()
}
