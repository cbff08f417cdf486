/*
 * Key of a department display row: a department is shown once per domain.
 */
package com.dravador.db.catalog.department.display

import androidx.room.ColumnInfo

data class DepartmentDisplayId(
    @ColumnInfo(name = "department_id") val departmentId: String,
    @ColumnInfo(name = "domain") val domain: String
)
