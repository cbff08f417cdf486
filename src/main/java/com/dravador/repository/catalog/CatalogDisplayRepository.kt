/*
 * Access to the stored catalog display: which departments a domain shows, and which categories
 * and groups each department shows, in the order they were written.
 */
package com.dravador.repository.catalog

import com.dravador.database.PoshDatabase
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.catalog.department.display.DepartmentDisplay

interface CatalogDisplayRepository {
    suspend fun updateDisplayData(
        departmentDisplay: List<DepartmentDisplay>,
        categoriesDisplayList: List<CategoryDisplay>
    )

    suspend fun deleteAllData()

    suspend fun getAllDepartmentDisplayCount(): Int?

    suspend fun getDepartmentDisplay(domain: String): List<DepartmentDisplay>?

    suspend fun getAllDepartmentDisplay(): List<DepartmentDisplay>

    suspend fun getCategoriesForDepartment(departmentId: String, domain: String): List<CategoryDisplay>?

    suspend fun getCategoriesForGroup(departmentId: String, domain: String, group: String): List<CategoryDisplay>

    companion object {
        fun getInstance(poshDatabase: PoshDatabase): CatalogDisplayRepository =
            CatalogDisplayRepositoryImpl(poshDatabase)
    }
}
