/*
 * CatalogDisplayRepository over the PoshDatabase's catalog display DAO.
 */
package com.dravador.repository.catalog

import com.dravador.database.PoshDatabase
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.catalog.department.display.DepartmentDisplay

/**
 * Each of the seven members forwards straight to the one DAO. Nothing is cached or reshaped here,
 * so row order, empty results and counts are exactly what the DAO queries return.
 */
class CatalogDisplayRepositoryImpl(poshDatabase: PoshDatabase) : CatalogDisplayRepository {
    /**
     * The DAO is fetched once per repository instance and then reused by every call.
     */
    private val categoriesDisplayDao = poshDatabase.categoriesDisplayDao()

    override suspend fun updateDisplayData(
        departmentDisplay: List<DepartmentDisplay>,
        categoriesDisplayList: List<CategoryDisplay>
    ) {
        // Department and category rows go to the DAO in a single call, so whether both are
        // replaced together depends on that DAO method.
        categoriesDisplayDao.updateDisplayData(departmentDisplay, categoriesDisplayList)
    }

    override suspend fun deleteAllData() {
        categoriesDisplayDao.deleteAll()
    }

    override suspend fun getAllDepartmentDisplayCount(): Int? =
        categoriesDisplayDao.getAllDepartmentDisplayCount()

    /**
     * This override returns a non-null list, which Kotlin allows as a subtype of the interface's
     * nullable return. Callers going through CatalogDisplayRepository still see the nullable type.
     */
    override suspend fun getDepartmentDisplay(domain: String): List<DepartmentDisplay> =
        categoriesDisplayDao.getDepartmentDisplay(domain)

    override suspend fun getAllDepartmentDisplay(): List<DepartmentDisplay> =
        categoriesDisplayDao.getAllDepartmentDisplay()

    override suspend fun getCategoriesForDepartment(departmentId: String, domain: String): List<CategoryDisplay> =
        categoriesDisplayDao.getCategoriesForDepartment(departmentId, domain)

    override suspend fun getCategoriesForGroup(
        departmentId: String,
        domain: String,
        group: String
    ): List<CategoryDisplay> = categoriesDisplayDao.getCategoriesForGroup(departmentId, domain, group)
}
