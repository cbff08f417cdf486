/*
 * The listing calls of the older screens and the listing video jobs: details, offers, likes,
 * reports, moderation, similar and dropping-soon listings, listing updates, and the listing videos
 * kept in the local database while they upload.
 */
package com.dravador.repository.listing

import android.net.Uri
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingDetailsModerationContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.ListingsSuggestedSearchResults
import com.dravador.data_model.models.ListingsSuggestionContainer
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.SearchResults
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.db.listing.video.model.ListingVideo
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.ui.fragments.offers.models.ListingOfferDetailsWrapper
import com.dravador.ui.fragments.offers.models.ListingOfferSummaryWrapper

interface ListingRepository {
    suspend fun getListingDetails(listingId: String, referrerOpts: String? = null): ListingDetailsContainer

    suspend fun getListingSummary(listingId: String, summarize: Boolean = true): ListingOfferSummaryWrapper

    suspend fun getActiveOffersForListing(listingId: String, maxId: String? = null): ListingOfferDetailsWrapper

    suspend fun getListingsSuggestedSearch(
        userId: String,
        keyword: String,
        deptId: String?): ListingsSuggestedSearchResults

    suspend fun getSimilarListing(
        listingId: String,
        count: Int,
        nextPageId: String? = null): ListingSummaryCollection

    suspend fun reportListing(userId: String, listingId: String, reason: String)

    suspend fun reportComment(userId: String, listingId: String, commentId: String, reason: String)

    suspend fun like(listingId: String)

    suspend fun unLike(listingId: String)

    suspend fun deleteComment(listingId: String, commentId: String)

    suspend fun postListingCopy(userId: String, sourceId: String): ListingDetails

    suspend fun deleteListing(listingId: String)

    suspend fun getListingDetailsForModeration(userId: String): ListingDetailsModerationContainer

    suspend fun postModerationVote(listingId: String, moderationReason: String, decision: String)

    suspend fun getBrandDroppingSoonListings(
        brandId: String,
        departmentId: String?,
        maxId: String? = null,
        count: Int = DEFAULT_COUNT): ListingsSuggestionContainer

    suspend fun getMultiBrandDroppingSoonListings(filterQuery: String, maxId: String? = null, count: Int = DEFAULT_COUNT): ListingsSuggestionContainer

    suspend fun uploadOverlay(listingId: String, listingVideoId: String, fileUri: Uri)

    suspend fun uploadMedia(listingId: String, listingVideoId: String, fileUri: Uri)

    suspend fun updateListingVideoStatus(listingVideoId: String, listingVideoStatus: ListingVideoStatus)

    suspend fun submitListingVideo(listingId: String, listingVideoId: String)

    suspend fun getListingVideo(listingId: String): ListingVideo?

    suspend fun deleteListingVideo(listingId: String, videoId: String)

    suspend fun getListingVideos(): List<ListingVideo>

    suspend fun getFailedListingVideosList(): List<ListingVideo>

    suspend fun insertListingVideo(listingVideo: ListingVideo)

    suspend fun deleteListingVideo(listingId: String)

    suspend fun deleteListingVideos()

    suspend fun addOfferToLikers(
        listingId: String,
        offerAmount: Money,
        sellerShippingDiscount: SellerShippingDiscount?,
        clientInfo: String?,
        bulkAction: Boolean)

    suspend fun postUpdateListing(listingId: String, hash: Map<String, Any?>, bulkAction: Boolean)

    suspend fun getFacets(
        summarize: Boolean,
        searchString: String?,
        searchTrigger: String?,
        keywordSource: String?,
        nextPageValue: String?,
        saveSearch: Boolean?,
        type: String?): SearchResults

    companion object {
        const val DEFAULT_COUNT = 20
    }
}
