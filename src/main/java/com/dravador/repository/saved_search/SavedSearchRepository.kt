/*
 * Declares the saved-search data operations as suspending calls and hands out one shared
 * implementation through the companion. It also adds blocking wrappers for callers that cannot
 * suspend. Each wrapper runs a single suspending call inside runBlocking, so it holds its thread
 * until that call returns. The ERROR-level deprecation turns any Kotlin call to a wrapper into a
 * compile error.
 */
package com.dravador.repository.saved_search

import com.dravador.db.saved_search.dao.SavedSearchDao
import com.dravador.db.saved_search.model.SavedSearch
import kotlinx.coroutines.runBlocking

interface SavedSearchRepository {
    companion object {
        /**
         * Delegates to the implementation's singleton, so every call returns the first instance
         * built, and any dao passed after that is ignored.
         */
        fun getInstance(savedSearchDao: SavedSearchDao): SavedSearchRepository {
            return SavedSearchRepositoryImpl.getInstance(savedSearchDao = savedSearchDao)
        }
    }

    suspend fun insert(savedSearch: SavedSearch)
    suspend fun updateAll(savedSearches: List<SavedSearch>)
    suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, deptId: String): List<SavedSearch>
    /**
     * This overload differs from the one above only by the type of its second argument: Int
     * selects this one and String selects the department one. Omitting the limit gives 5.
     */
    suspend fun getAllPartiallyMatchingSavedSearches(keyword: String, limit: Int = 5): List<SavedSearch>
    suspend fun getAllSavedSearches(limit: Int): List<SavedSearch>
    /**
     * A null limit makes the implementation run the unlimited department query.
     */
    suspend fun getAllSavedSearches(deptId: String, limit: Int? = null): List<SavedSearch>
    suspend fun getAllSavedSearchesForDeptIds(deptIds: List<String>): List<SavedSearch>
    suspend fun deleteSavedSearch(serverId: String)
    suspend fun deleteAllSavedSearches()
}

@Deprecated(message = "Use suspend function when moving to kotlin", replaceWith = ReplaceWith("insert"), level = DeprecationLevel.ERROR)
fun SavedSearchRepository.insertJava(savedSearch: SavedSearch) {
    runBlocking { insert(savedSearch) }
}

@Deprecated(message = "This can be removed when saved searchv1 is implemented without ab test",
        replaceWith = ReplaceWith("getAllSavedSearches"), level = DeprecationLevel.ERROR)
fun SavedSearchRepository.getAllSavedSearchesForDepartmentJava(deptId: String): List<SavedSearch> {
    // The limit defaults to null here, so every saved search for the department comes back.
    return runBlocking { getAllSavedSearches(deptId) }
}

@Deprecated(message = "This can be removed when saved searchv1 is implemented without ab test",
        replaceWith = ReplaceWith("getAllPartiallyMatchingSavedSearches"), level = DeprecationLevel.ERROR)
fun SavedSearchRepository.getAllPartiallyMatchingSavedSearchesJava(keyword: String, deptId: String): List<SavedSearch> {
    // Both arguments are Strings, so this resolves to the department-filtered overload, which
    // takes no limit.
    return runBlocking { getAllPartiallyMatchingSavedSearches(keyword, deptId) }
}

@Deprecated(message = "This can be removed when saved searchv1 is implemented without ab test",
        replaceWith = ReplaceWith("getAllPartiallyMatchingSavedSearches"), level = DeprecationLevel.ERROR)
fun SavedSearchRepository.getAllSavedSearchesForDeptIds(deptIds: List<String>, @Suppress("UNUSED_PARAMETER") limit: Int): List<SavedSearch> {
    // This resolves to the one-argument interface member, because members win over extensions, so
    // the call does not recurse into this extension.
    return runBlocking { getAllSavedSearchesForDeptIds(deptIds) }
}

@Deprecated(message = "This can be removed when saved searchv1 is implemented without ab test",
        replaceWith = ReplaceWith("getAllSavedSearches"), level = DeprecationLevel.ERROR)
fun SavedSearchRepository.getAllSavedSearchesJava(limit: Int): List<SavedSearch> {
    // An Int argument selects the overload that covers all departments.
    return runBlocking { getAllSavedSearches(limit) }
}
