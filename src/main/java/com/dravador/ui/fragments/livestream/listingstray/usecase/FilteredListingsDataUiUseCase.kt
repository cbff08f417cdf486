/*
 * Derives the visible tray state from the base data, search query and online users, and recomputes
 * whenever any of them emits. Only Initial data is transformed; every other state passes through
 * unchanged.
 */
package com.dravador.ui.fragments.livestream.listingstray.usecase

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayModel
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class FilteredListingsDataUiUseCase {

    operator fun invoke(
        _data: StateFlow<ListingsTrayUiData?>,
        _searchQuery: StateFlow<String>,
        _onlineUsers: StateFlow<Set<String>>
    ): Flow<ListingsTrayUiData> = combine(_data.filterNotNull(), _searchQuery, _onlineUsers) { d, q, o ->
        if (d is ListingsTrayUiData.Data.Initial) {
            // Sets isCreatorOnline on a copy of each model in a map sized to the source, so order
            // is kept and the input map is left untouched.
            val resultMap = d.listings.mapValuesTo(LinkedHashMap<String, ListingsTrayModel>(d.listings.size)) { (_, model) ->
                model.copy(
                    isCreatorOnline = o.contains(model.creatorId)
                )
            }
            // With an empty query, the Initial state is returned with refreshed online flags,
            // keeping its focus and scroll hints.
            if (q.isNotEmpty()) {
                // The query is matched literally, case-insensitive
                val searchRegex = Regex(Regex.escape(q), setOf(RegexOption.IGNORE_CASE)).let { searchRegex ->
                    resultMap.filter { searchRegex.containsMatchIn(it.value.title) }
                }
                // No matching title gives the no-results empty state rather than an empty Filtered
                // map.
                if (searchRegex.isEmpty()) {
                    ListingsTrayUiData.Empty.FilteredData(StringResOnly(R.string.no_listings_found))
                } else {
                    ListingsTrayUiData.Data.Filtered(searchRegex)
                }
            } else d.copy(listings = resultMap)
        } else d
    }
}
