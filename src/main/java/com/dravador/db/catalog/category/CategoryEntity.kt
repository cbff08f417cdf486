/*
 * Row of the categories table with its column names as stored (dept_id, dept_name); the
 * CatalogueConverter turns it into a Category with a localized name.
 */
package com.dravador.db.catalog.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dravador.db.catalog.department.DepartmentEntity

@Entity(
    tableName = "categories",
    foreignKeys = [ForeignKey(
        entity = DepartmentEntity::class,
        parentColumns = ["_id"],
        childColumns = ["dept_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("dept_id")]
)
data class CategoryEntity(
    @PrimaryKey @ColumnInfo(name = "_id") val id: String,
    @ColumnInfo(name = "canonical_name", collate = ColumnInfo.NOCASE) val canonicalName: String,
    @ColumnInfo(name = "dept_id", collate = ColumnInfo.NOCASE) val deptId: String,
    @ColumnInfo(name = "dept_name", collate = ColumnInfo.NOCASE) val deptName: String,
    @ColumnInfo(name = "message_id") val messageId: String?
)
