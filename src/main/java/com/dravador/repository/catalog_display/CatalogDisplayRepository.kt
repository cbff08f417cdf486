/*
 * Declares the contract for storing, clearing and reading locally kept department and category
 * display data, with lookups by domain, department and group. Its factory builds a new
 * implementation over the given database on each call.
 */
package com.dravador.repository.catalog_display

import com.dravador.database.PoshDatabase
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.catalog_display.department.DepartmentDisplay

interface CatalogDisplayRepository {

    companion object {
        /**
         * Unlike the channel and commerce factories, this keeps no shared instance, so two calls
         * give two separate repositories over the same database.
         */
        fun getInstance(poshDatabase: PoshDatabase): CatalogDisplayRepository {
            return CatalogDisplayRepositoryImpl(poshDatabase)
        }

    }

    suspend fun updateDisplayData(
        departmentDisplay: List<DepartmentDisplay>,
        categoriesDisplayList: List<CategoryDisplay>
    )

    suspend fun deleteAllData()

    suspend fun getDepartmentDisplay(domain: String): List<DepartmentDisplay>

    suspend fun getAllDepartmentDisplay(): List<DepartmentDisplay>

    suspend fun getCategoriesForDepartment(
        departmentId: String,
        domain: String
    ): List<CategoryDisplay>

    suspend fun getCategoriesForGroup(
        departmentId: String,
        domain: String,
        group: String
    ): List<CategoryDisplay>
}
