/*
 * Reads and writes rows of the saved_search table through Room, replacing any row whose serverId
 * already exists. Brand rows are fetched by department and keyword rows by LIKE patterns.
 * updateAll swaps the whole table for a new list.
 */
package com.dravador.db.saved_search.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravador.db.saved_search.model.SavedSearch

@Dao
interface SavedSearchDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @JvmSuppressWildcards
  suspend fun insert(savedSearches: List<SavedSearch>)

  /**
   * Returns the row ID Room reports for the inserted or replacing row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(savedSearch: SavedSearch): Long

  @Query("select * from saved_search where type = 'brand' and deptId = :deptId")
  @JvmSuppressWildcards
  suspend fun getAllSavedSearchesForDepartment(deptId: String): List<SavedSearch>

  @Query("select * from saved_search where type = 'brand' and deptId IN (:deptId)")
  @JvmSuppressWildcards
  suspend fun getAllSavedSearchesForDepartmentIds(deptId: List<String>): List<SavedSearch>

  @Query("select * from saved_search where type = 'brand' and deptId = :deptId limit :limit")
  @JvmSuppressWildcards
  suspend fun getAllSavedSearchesForDepartmentWithLimit(deptId: String, limit: Int): List<SavedSearch>

  @Query("select * from saved_search where type = 'brand' limit :limit")
  @JvmSuppressWildcards
  suspend fun getAllSavedSearchesWithLimit(limit: Int): List<SavedSearch>

  /**
   * Both arguments go to LIKE unchanged, so any % or _ wildcards must come from the caller.
   */
  @Query("select * from saved_search where type = 'kw' and deptId like :deptId and keyword like :keyword")
  @JvmSuppressWildcards
  suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, deptId: String): List<SavedSearch>

    /**
     * The same keyword match across all departments, capped at limit rows.
     */
    @Query("select * from saved_search where type = 'kw' and keyword like :keyword limit :limit")
    @JvmSuppressWildcards
    suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, limit: Int): List<SavedSearch>

  @Query("DELETE FROM saved_search WHERE serverId = :serverId")
  suspend fun delete(serverId: String)

  @Query("delete from saved_search")
  suspend fun deleteAll()

  /**
   * Runs the delete and the insert in one transaction, so if the insert throws, the cleared rows
   * are rolled back too.
   */
  @Transaction
  suspend fun updateAll(savedSearches: List<SavedSearch>) {
    deleteAll()
    insert(savedSearches)
  }
}
