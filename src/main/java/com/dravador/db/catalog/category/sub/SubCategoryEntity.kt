/*
 * Row of the subcategories table; deleting the parent category deletes it too.
 */
package com.dravador.db.catalog.category.sub

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dravador.db.catalog.category.CategoryEntity

/**
 * Deleting a categories row removes its subcategories, and the index on category_id keeps lookups
 * by category from scanning the whole table.
 */
@Entity(
    tableName = "subcategories",
    foreignKeys = [ForeignKey(
        entity = CategoryEntity::class,
        parentColumns = ["_id"],
        childColumns = ["category_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("category_id")]
)
/**
 * id is the primary key and is not generated, so callers supply it; category_id must name an
 * existing category _id.
 */
data class SubCategoryEntity(
    @PrimaryKey @ColumnInfo(name = "_id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "category_id") val categoryId: String,
    @ColumnInfo(name = "message_id") val messageId: String?
)
