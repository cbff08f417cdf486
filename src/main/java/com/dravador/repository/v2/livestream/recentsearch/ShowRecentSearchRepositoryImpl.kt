/*
 * ShowRecentSearchRepository over the show_recent_search table.
 */
package com.dravador.repository.v2.livestream.recentsearch

import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearch
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao
import javax.inject.Inject

/**
 * With no scope annotation each injection can get a new instance; all the data lives behind the
 * dao.
 */
class ShowRecentSearchRepositoryImpl @Inject constructor(
    private val showRecentSearchDao: ShowRecentSearchDao
) : ShowRecentSearchRepository {
    /**
     * Order and any limit come from the dao's getAll(); the list is returned as it comes.
     */
    override suspend fun getRecentSearches(): List<ShowRecentSearch> = showRecentSearchDao.getAll()

    override suspend fun addRecentSearch(query: String) {
        // Only the query is set; whether a repeated query adds a second row depends on the dao's
        // insert.
        showRecentSearchDao.insert(ShowRecentSearch(query = query))
    }

    override suspend fun clearRecentSearches() {
        // Goes through the dao's deleteAll(), with no filter by query.
        showRecentSearchDao.deleteAll()
    }
}
