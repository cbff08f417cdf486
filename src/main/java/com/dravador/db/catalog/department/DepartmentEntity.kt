/*
 * Row of the departments table.
 */
package com.dravador.db.catalog.department

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Parent of categories through their dept_id; deleting a department cascades to its categories and
 * from there to their subcategories.
 */
@Entity(tableName = "departments")
data class DepartmentEntity(
    @PrimaryKey @ColumnInfo(name = "_id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "message_id") val messageId: String?
)
