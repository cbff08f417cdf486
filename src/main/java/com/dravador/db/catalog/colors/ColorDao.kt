/*
 * Room DAO for the catalog colors.
 */
package com.dravador.db.catalog.colors

import androidx.room.Dao
import androidx.room.Query

/**
 * Colors are written elsewhere; this DAO only reads them.
 */
@Dao
interface ColorDao {
    /**
     * Returns every color row, in no set order.
     */
    @Query("SELECT * FROM colors")
    suspend fun getAllColors(): List<Color>

    /**
     * Looks up one color by its name, the primary key.
     */
    @Query("SELECT * FROM colors WHERE _id = :name")
    suspend fun getColorFromName(name: String): Color
}
