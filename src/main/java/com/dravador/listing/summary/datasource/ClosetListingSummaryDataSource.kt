/*
 * Loads the closet of the user given by userId, optionally filtered. Initial loads, facets and
 * later pages all call getUserClosetFiltered; only loadAfter adds a page id.
 */
package com.dravador.listing.summary.datasource

import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.repository.user.UserRepository

class ClosetListingSummaryDataSource(
    private val userRepository: UserRepository,
    private val userId: String
) :
    ListingSummaryDataSource {
    override suspend fun loadInitial(filterQuery: String?, isFirstTime: Boolean): ListingSummaryContainer {
        return userRepository.getUserClosetFiltered(userId, filterQuery)
    }

    /**
     * Keeps the same userId and filter as the first page and adds nextPageId to fetch the
     * following page.
     */
    override suspend fun loadAfter(filterQuery: String?, nextPageId: String?): ListingSummaryContainer {
        return userRepository.getUserClosetFiltered(userId, filterQuery, nextPageId)
    }

    override suspend fun fetchFacets(filterQuery: String?):ListingSummaryContainer {
        return userRepository.getUserClosetFiltered(userId, filterQuery)
    }
}
