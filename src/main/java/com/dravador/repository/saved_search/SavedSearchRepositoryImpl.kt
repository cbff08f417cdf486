/*
 * Implements the saved-search repository by passing each call straight to SavedSearchDao, with no
 * caching and no change to the results. A lazily created, double-checked singleton keeps one
 * shared repository. Its only logic of its own is choosing between the limited and the unlimited
 * department query.
 */
package com.dravador.repository.saved_search

import com.dravador.db.saved_search.dao.SavedSearchDao
import com.dravador.db.saved_search.model.SavedSearch

class SavedSearchRepositoryImpl(
    private val savedSearchDao: SavedSearchDao
) : SavedSearchRepository {
    companion object {
        /**
         * Volatile makes an instance written under the lock visible to other threads doing the
         * unlocked first read.
         */
        @Volatile
        private var INSTANCE: SavedSearchRepository? = null
        fun getInstance(savedSearchDao: SavedSearchDao): SavedSearchRepository =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances.
                INSTANCE ?: SavedSearchRepositoryImpl(savedSearchDao).also { INSTANCE = it }
            }
    }

    override suspend fun insert(savedSearch: SavedSearch) {
        savedSearchDao.insert(savedSearch)
    }

    override suspend fun updateAll(savedSearches: List<SavedSearch>) {
        savedSearchDao.updateAll(savedSearches)
    }

    override suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, deptId: String): List<SavedSearch> {
        return savedSearchDao.getAllPartiallyMatchingSavedSearches(keyword, deptId)
    }

    override suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, limit: Int): List<SavedSearch> {
        return savedSearchDao.getAllPartiallyMatchingSavedSearches(keyword, limit)
    }

    override suspend fun getAllSavedSearches(deptId: String, limit: Int?): List<SavedSearch> {
        // For example, limit 10 calls getAllSavedSearchesForDepartmentWithLimit(deptId, 10), while
        // a null limit skips the let and falls through to
        // getAllSavedSearchesForDepartment(deptId).
        return limit?.let {
            savedSearchDao.getAllSavedSearchesForDepartmentWithLimit(deptId, it)
        } ?: savedSearchDao.getAllSavedSearchesForDepartment(deptId)
    }

    override suspend fun getAllSavedSearches(limit: Int): List<SavedSearch> {
        return savedSearchDao.getAllSavedSearchesWithLimit(limit)
    }

    override suspend fun getAllSavedSearchesForDeptIds(deptIds: List<String>): List<SavedSearch> {
        return savedSearchDao.getAllSavedSearchesForDepartmentIds(deptIds)
    }

    override suspend fun deleteAllSavedSearches() {
        savedSearchDao.deleteAll()
    }

    override suspend fun deleteSavedSearch(serverId: String) {
        savedSearchDao.delete(serverId)
    }
}
