/*
 * Row of the departments_display table: a department that the catalog display shows in a domain,
 * in insertion order.
 */
package com.dravador.db.catalog.department.display

import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "departments_display", primaryKeys = ["department_id", "domain"])
data class DepartmentDisplay(
    @Embedded val id: DepartmentDisplayId
)
