/*
 * Loads the signed-in user's drafts as one unfiltered list. When isLoggedIn is false, loadInitial
 * returns an empty container and makes no repository call.
 */
package com.dravador.listing.summary.datasource

import com.dravador.data_model.models.Facets
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.repository.user.UserRepository

class MyDraftsListingSummaryDataSource(
    private val userRepository: UserRepository,
    private val isLoggedIn: Boolean
) : ListingSummaryDataSource {
    override suspend fun loadInitial(
        filterQuery: String?,
        isFirstTime: Boolean
    ): ListingSummaryContainer {
        // isLoggedIn is fixed when the source is built, so a logged-out instance keeps returning
        // the empty result even after sign-in. The filterQuery and isFirstTime arguments are not
        // used for drafts.
        return if (isLoggedIn) {
            userRepository.getAllDrafts()
        } else {
            ListingSummaryContainer(
                emptyList(), Facets(), null, null
            )
        }
    }

    override suspend fun loadAfter(filterQuery: String?, nextPageId: String?): ListingSummaryContainer {
        TODO("If ever pagination is introduced to My Drafts, this function must be implemented")
    }

    override suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer {
        TODO("If ever Filters are introduced to My Drafts, this function must be implemented")
    }
}
