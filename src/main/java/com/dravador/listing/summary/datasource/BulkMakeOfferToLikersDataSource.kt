/*
 * Loads the user's closet with potential earnings for an offer to likers. The offer is built from
 * percentageChange and sellerShippingDiscount, which are both fixed when the source is built and
 * sent with every request. Initial loads, later pages and facets all go through
 * getUserClosetOtlPotentialEarnings. Only paging adds nextPageValue.
 */
package com.dravador.listing.summary.datasource

import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.repository.user.UserRepository

class BulkMakeOfferToLikersDataSource(
    private val userRepository: UserRepository,
    private val percentageChange: Float,
    private val sellerShippingDiscount: SellerShippingDiscount
) : ListingSummaryDataSource {

    override suspend fun loadInitial(
        filterQuery: String?,
        isFirstTime: Boolean
    ): ListingSummaryContainer {
        return userRepository.getUserClosetOtlPotentialEarnings(
            filterQuery = filterQuery,
            percentageChange = percentageChange,
            sellerShippingDiscount = sellerShippingDiscount
        )
    }

    /**
     * Sends the same percentage and shipping discount as the first page, so every page is worked
     * out from the same offer terms. nextPageId is passed on as nextPageValue.
     */
    override suspend fun loadAfter(
        filterQuery: String?,
        nextPageId: String?
    ): ListingSummaryContainer {
        return userRepository.getUserClosetOtlPotentialEarnings(
            filterQuery = filterQuery,
            percentageChange = percentageChange,
            sellerShippingDiscount = sellerShippingDiscount,
            nextPageValue = nextPageId
        )
    }

    /**
     * Repeats the first-page request for this filter and takes the facets from its result, with no
     * page value.
     */
    override suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer {
        return userRepository.getUserClosetOtlPotentialEarnings(
            filterQuery = filterQuery,
            percentageChange = percentageChange,
            sellerShippingDiscount = sellerShippingDiscount
        )
    }


}
