/*
 * Row of the categories_display table: how one category or group is laid out under a department
 * for a domain. id 0 lets the database assign the row id; parentId holds the display name of the
 * group a category sits in, or null for a category placed directly under its department.
 */
package com.dravador.db.catalog.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dravador.db.catalog.department.display.DepartmentDisplay

@Entity(
    tableName = "categories_display",
    foreignKeys = [ForeignKey(
        entity = DepartmentDisplay::class,
        parentColumns = ["department_id", "domain"],
        childColumns = ["dept_id", "domain"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("dept_id", "domain")]
)
data class CategoryDisplay(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int,
    @ColumnInfo(name = "id") val categoryID: String? = null,
    @ColumnInfo(name = "display", collate = ColumnInfo.NOCASE) val display: String? = null,
    @ColumnInfo(name = "dept_id", collate = ColumnInfo.NOCASE) val deptId: String,
    @ColumnInfo(name = "domain") val domain: String,
    @ColumnInfo(name = "type", collate = ColumnInfo.NOCASE) val type: CatalogDisplayType,
    @ColumnInfo(name = "parent_id", collate = ColumnInfo.NOCASE) val parentId: String? = null
)
