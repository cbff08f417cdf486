/*
 * The queries a user recently typed in show search, newest first, kept on the device.
 */
package com.dravador.repository.v2.livestream.recentsearch

import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearch

interface ShowRecentSearchRepository {
    suspend fun getRecentSearches(): List<ShowRecentSearch>

    suspend fun addRecentSearch(query: String)

    suspend fun clearRecentSearches()
}
