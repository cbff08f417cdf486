/*
 * Room DAO that writes the whole catalog: updateCatalogPerformant runs prepared insert statements
 * in one transaction, deleteAllData empties the catalog tables (children go with their departments
 * and categories through the cascading foreign keys).
 */
package com.dravador.db.catalog.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface CatalogDao {
    @Transaction
    suspend fun updateCatalogPerformant(queries: List<SimpleSQLiteQuery>)

    @Query("DELETE FROM departments")
    suspend fun deleteAllDepartments()

    @Query("DELETE FROM colors")
    suspend fun deleteAllColors()

    @Query("DELETE FROM size_system")
    suspend fun deleteAllSizeSystems()

    @Transaction
    suspend fun deleteAllData() {
        deleteAllDepartments()
        deleteAllColors()
        deleteAllSizeSystems()
    }
}
