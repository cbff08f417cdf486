/*
 * Row of the following_brands table: a brand the signed-in user follows, by its display name and
 * id, with the time it was followed.
 */
package com.dravador.local.data.store.brands

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.ZonedDateTime

@Entity(tableName = "following_brands", primaryKeys = ["user_id", "brand_id"])
data class FollowingBrand(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "canonical_name") val display: String,
    @ColumnInfo(name = "brand_id") val brandId: String,
    @ColumnInfo(name = "insert_dtm") val timestamp: ZonedDateTime
)
