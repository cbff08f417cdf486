package com.dravador.listing.summary.datasource

import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.repository.user.UserRepository

class MyLikesListingSummaryDataSource(
    private val userId: String,
    private val searchTrigger: String,
    private val userRepository: UserRepository
) : ListingSummaryDataSource {
    /**
     * Loads the liked listings of the user given by userId, and sends searchTrigger with every
     * listing request. Each method uses the filtered repository call only when a filter applies.
     * Facets come from a separate getLikedFacets call.
     */
    override suspend fun loadInitial(filterQuery: String?, isFirstTime: Boolean): ListingSummaryContainer {
        // The first load always ignores the filter. For example, isFirstTime = true with
        // filterQuery "x" still calls getLikedListings. A later load with the same filter calls
        // getLikedListingsFiltered.
        return if (isFirstTime || filterQuery == null) {
            userRepository.getLikedListings(
                userId,
                searchTrigger
            )
        } else {
            userRepository.getLikedListingsFiltered(
                userId,
                filterQuery,
                searchTrigger
            )
        }
    }

    /**
     * Only filterQuery decides which call is made, so a page after a first unfiltered load goes
     * through the filtered call if a filter is given here.
     */
    override suspend fun loadAfter(filterQuery: String?, nextPageId: String?): ListingSummaryContainer =
        if (filterQuery == null) {
            userRepository.getLikedListings(
                userId,
                searchTrigger, nextPageId
            )
        } else {
            userRepository.getLikedListingsFiltered(
                userId,
                filterQuery,
                searchTrigger, nextPageId
            )
        }

    /**
     * filterQuery is passed through as it is, null included, without the searchTrigger.
     */
    override suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer =
        userRepository.getLikedFacets(userId, filterQuery)

}
