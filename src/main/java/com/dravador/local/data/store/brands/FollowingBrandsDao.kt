/*
 * Room DAO for the brands each user follows; brand names compare without regard to case.
 */
package com.dravador.local.data.store.brands

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FollowingBrandsDao {
    /**
     * A row with the same user and brand id is overwritten, taking the new name and follow time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(followingBrand: FollowingBrand)

    /**
     * brand_id plays no part: every row of that user with a matching name is removed.
     */
    @Query("DELETE FROM following_brands WHERE canonical_name = :brandName COLLATE NOCASE AND user_id = :userId")
    suspend fun removeByName(brandName: String, userId: String)

    @Query("SELECT * FROM following_brands WHERE user_id = :userId ORDER BY insert_dtm DESC")
    suspend fun getAllBrandsForUser(userId: String): List<FollowingBrand>

    /**
     * Counts rows, so a name held under two brand ids counts twice.
     */
    @Query("SELECT COUNT(*) FROM following_brands WHERE user_id = :userId AND canonical_name = :brandName COLLATE NOCASE")
    suspend fun countFollowing(userId: String, brandName: String): Int

    /**
     * No user filter: the new id goes to every user's rows with that name.
     */
    @Query("UPDATE following_brands SET brand_id = :brandId WHERE canonical_name = :brandName COLLATE NOCASE")
    suspend fun updateBrandId(brandName: String, brandId: String)
}
