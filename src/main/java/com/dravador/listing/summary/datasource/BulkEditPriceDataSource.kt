/*
 * Loads the user's closet with potential earnings for a price change of percentageChange, which is
 * fixed when the source is built. All three operations make the same repository call. Only
 * loadAfter also passes the nextPageId, as the page value.
 */
package com.dravador.listing.summary.datasource

import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.repository.user.UserRepository

class BulkEditPriceDataSource(
    private val userRepository: UserRepository,
    private val percentageChange: Float
) : ListingSummaryDataSource {

    override suspend fun loadInitial(
        filterQuery: String?,
        isFirstTime: Boolean
    ): ListingSummaryContainer {
        return userRepository.getUserClosetEditPricePotentialEarnings(
            filterQuery = filterQuery,
            percentageChange = percentageChange
        )
    }

    /**
     * Uses the same filter and percentage as loadInitial, so later pages are priced the same way
     * as the first page. nextPageId is passed on as nextPageValue.
     */
    override suspend fun loadAfter(
        filterQuery: String?,
        nextPageId: String?
    ): ListingSummaryContainer {
        return userRepository.getUserClosetEditPricePotentialEarnings(
            filterQuery = filterQuery,
            percentageChange = percentageChange,
            nextPageValue = nextPageId
        )
    }

    /**
     * Facets come from the first-page call, so this sends the same request as loadInitial does for
     * this filter.
     */
    override suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer {
        return userRepository.getUserClosetEditPricePotentialEarnings(
            filterQuery = filterQuery,
            percentageChange = percentageChange
        )
    }
}
