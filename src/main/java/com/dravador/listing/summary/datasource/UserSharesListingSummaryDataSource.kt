/*
 * The listings a user has shared, page by page, for the user shares grid. The user is named by
 * user name, which the shared-posts call takes in place of the id. The list has no filters, so
 * the filter query is not sent and facets come with the first page. fetchUser reads the same
 * user's profile, by name too, for the screen's header.
 */
package com.dravador.listing.summary.datasource

import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.models.user.profile.UserProfile
import com.dravador.repository.user.UserRepository

class UserSharesListingSummaryDataSource(
    private val userRepository: UserRepository,
    private val userName: String,
    private val userRepositoryV2: com.dravador.repository.v2.user.UserRepository
) : ListingSummaryDataSource {

    suspend fun fetchUser(userName: String): UserProfile =
        userRepositoryV2.getUserProfile(userName, null, null)

    override suspend fun loadInitial(filterQuery: String?, isFirstTime: Boolean): ListingSummaryContainer =
        userRepository.getUserSharesList(userName, null, null)

    override suspend fun loadAfter(filterQuery: String?, nextPageId: String?): ListingSummaryContainer =
        userRepository.getUserSharesList(userName, nextPageId, null)

    override suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer = loadInitial(filterQuery)
}
