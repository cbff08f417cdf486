package com.dravador.repository.saved_search

import com.dravador.db.saved_search.dao.SavedSearchDao
import com.dravador.db.saved_search.model.SavedSearch

interface SavedSearchRepository {
    companion object {
        fun getInstance(savedSearchDao: SavedSearchDao): SavedSearchRepository {
            return SavedSearchRepositoryImpl.getInstance(savedSearchDao = savedSearchDao)
        }
    }

    suspend fun insert(savedSearch: SavedSearch)
    suspend fun updateAll(savedSearches: List<SavedSearch>)
    suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, deptId: String): List<SavedSearch>
    /**
     * The default limit of 5 lives on this interface, and implementations inherit it because
     * overrides cannot redeclare defaults.
     */
    suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, limit: Int = 5): List<SavedSearch>
    suspend fun getAllSavedSearches(limit: Int): List<SavedSearch>
    /**
     * A null limit returns every saved search for the department, with no cap.
     */
    suspend fun getAllSavedSearches(deptId: String, limit: Int? = null): List<SavedSearch>
    suspend fun getAllSavedSearchesForDeptIds(deptIds: List<String>): List<SavedSearch>
    suspend fun deleteSavedSearch(serverId: String)
    suspend fun deleteAllSavedSearches()
}
