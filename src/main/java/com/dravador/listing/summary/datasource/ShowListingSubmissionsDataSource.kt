/*
 * The listings guests submitted to a show, as a listing summary grid pages them (the host picks
 * from them to add to the show): the show's submitted posts from the live stream repository, in
 * pages of the repository's size, turned into listing summaries.
 */
package com.dravador.listing.summary.datasource

import com.dravador.data.models.toOld
import com.dravador.data_model.models.Facets
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.models.livestream.ShowTaggedPostsContainer
import com.dravador.repository.v2.livestream.LiveStreamRepository

class ShowListingSubmissionsDataSource(
    private val liveStreamRepository: LiveStreamRepository,
    private val showId: String,
) : ListingSummaryDataSource {

    override suspend fun loadInitial(filterQuery: String?, isFirstTime: Boolean): ListingSummaryContainer =
        liveStreamRepository.getShowSubmittedPosts(showId).toListingSummaryContainer()

    override suspend fun loadAfter(filterQuery: String?, nextPageId: String?): ListingSummaryContainer =
        liveStreamRepository.getShowSubmittedPosts(showId, nextPageId).toListingSummaryContainer()

    /** Submissions have no filters; the first page stands for them. */
    override suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer = loadInitial(filterQuery)

    private fun ShowTaggedPostsContainer.toListingSummaryContainer() =
        ListingSummaryContainer(data.map { it.toOld() }, Facets(), null, null)
}
