/*
 * Room DAO for the promo_videos table, which keeps each show's promo video while the upload worker
 * sends it; rows are found by show id and by upload status.
 */
package com.dravador.local.data.store.shows

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PromoVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(promoVideo: PromoVideo)

    @Query("UPDATE promo_videos SET status = :status WHERE show_id = :showId")
    suspend fun updatePromoVideoStatus(showId: String, status: PromoVideoStatus)

    @Query("UPDATE promo_videos SET server_id = :serverId, status = :status WHERE show_id = :showId")
    suspend fun updatePromoVideo(showId: String, serverId: String?, status: PromoVideoStatus)

    @Query("SELECT * FROM promo_videos WHERE show_id = :showId ORDER BY created_at DESC LIMIT 1")
    suspend fun getPromoVideo(showId: String): PromoVideo?

    @Query("SELECT * FROM promo_videos WHERE status = :status")
    suspend fun getPromoVideos(status: PromoVideoStatus): List<PromoVideo>

    @Query("SELECT * FROM promo_videos WHERE status IN (:statuses)")
    suspend fun getPromoVideos(statuses: List<PromoVideoStatus>): List<PromoVideo>

    @Query("DELETE FROM promo_videos WHERE show_id = :showId")
    suspend fun delete(showId: String)

    @Query("DELETE FROM promo_videos")
    suspend fun deletePromoVideos()
}
