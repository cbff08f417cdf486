/*
 * Implements the catalog display contract by forwarding each call unchanged to one DAO taken from
 * the database at construction. It adds no caching, mapping or error handling, so results,
 * ordering and failures are whatever that DAO gives back.
 */
package com.dravador.repository.catalog_display

import com.dravador.database.PoshDatabase
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.catalog_display.department.CategoryDisplayDao
import com.dravador.db.catalog_display.department.DepartmentDisplay

class CatalogDisplayRepositoryImpl(poshDatabase: PoshDatabase) : CatalogDisplayRepository {

    /**
     * Fetched once in the constructor and reused by every method, so all reads and writes go
     * through this one field.
     */
    private val categoriesDisplayDao: CategoryDisplayDao = poshDatabase.categoriesDisplayDao()

    override suspend fun updateDisplayData(
        departmentDisplay: List<DepartmentDisplay>,
        categoriesDisplayList: List<CategoryDisplay>
    ) {
        // Departments and categories go to a single DAO call rather than separate steps here, so
        // how the two writes are grouped depends on that DAO method.
        categoriesDisplayDao.updateDisplayData(departmentDisplay, categoriesDisplayList)
    }

    override suspend fun deleteAllData() {
        categoriesDisplayDao.deleteAll()
    }

    override suspend fun getDepartmentDisplay(domain: String): List<DepartmentDisplay> {
        // Filtered by domain, whereas getAllDepartmentDisplay below returns departments of every
        // domain.
        return categoriesDisplayDao.getDepartmentDisplay(domain)
    }

    override suspend fun getAllDepartmentDisplay(): List<DepartmentDisplay> {
        return categoriesDisplayDao.getAllDepartmentDisplay()
    }

    override suspend fun getCategoriesForDepartment(
        departmentId: String,
        domain: String
    ): List<CategoryDisplay> {
        return categoriesDisplayDao.getCategoriesForDepartment(departmentId, domain)
    }

    override suspend fun getCategoriesForGroup(
        departmentId: String,
        domain: String,
        group: String
    ): List<CategoryDisplay> {
        // The group narrows the result within the department and domain that
        // getCategoriesForDepartment would return.
        return categoriesDisplayDao.getCategoriesForGroup(departmentId, domain, group)
    }
}
