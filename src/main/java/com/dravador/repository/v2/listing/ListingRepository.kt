/*
 * Declares the suspend operations the app uses for listings: creating and editing listings and
 * quick listings, uploading images and videos, publishing, copying, reading drafts, details and
 * summaries, liking, following brands, price suggestions and searching by image. Every method is a
 * suspend function, so callers must run it from a coroutine. The bound implementation forwards
 * each call to a network service. Callers may leave out the certification flag on publishListing
 * and the summarize flag on getListingSummary.
 */
package com.dravador.repository.v2.listing

import android.net.Uri
import com.dravador.models.listing.Id
import com.dravador.models.listing.IdContainer
import com.dravador.models.listing.brand.BrandSearchResults
import com.dravador.models.listing.brand.PopularBrandsResult
import com.dravador.models.listing.containter.ListingSummaryContainer
import com.dravador.models.listing.details.ListingDetailsContainer
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.price.suggester.PriceSuggestionResponse
import com.dravador.models.listing.publish.PublishListingResponse
import com.dravador.models.listing.quick.QuickListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload
import com.dravador.models.search.image.BoundingBoxWrapper
import com.dravador.models.search.image.ImageSearchResponse
import com.dravador.network.payload.listing.ListingCreationPayload
import com.dravador.network.payload.listing.QuickListCreationPayload
import com.dravador.network.payload.price.suggester.PriceSuggestionPayload

interface ListingRepository {
    suspend fun createListing(userId: String): Id

    suspend fun createShowQuickListing(userId: String): QuickListingSummary

    suspend fun createNewVideo(listingId: String): IdContainer

    suspend fun uploadListingImage(id: String, uri: Uri): ListingImage

    suspend fun updateListing(postId: String, payload: ListingCreationPayload, isListingCertified: Boolean)

    suspend fun updateQuickListing(postId: String, payload: QuickListCreationPayload, isListingCertified: Boolean)

    /**
     * The share and event ids are each passed as a single String, not as lists. A null
     * isListingCertified is the default, and the implementation passes it on unchanged.
     */
    suspend fun publishListing(listingId: String, shareIds: String, eventsIds: String, isListingCertified: Boolean? = null): PublishListingResponse

    suspend fun copyListing(userId: String, listingId: String): DraftDetails

    suspend fun saveDraft(listingId: String)

    suspend fun getDraft(listingId: String): DraftDetails

    suspend fun deleteListing(listingId: String)

    suspend fun getPriceSuggestion(payload: PriceSuggestionPayload): PriceSuggestionResponse

    suspend fun getListingDetails(listingId: String): ListingDetailsContainer

    suspend fun followBrand(brandName: String, followerId: String)

    suspend fun unFollowBrand(brandName: String, followerId: String)

    suspend fun like(listingId: String)

    suspend fun unlike(listingId: String)

    /**
     * summarize defaults to true, so a plain call asks for the summarized form. The implementation
     * passes the flag straight through.
     */
    suspend fun getListingSummary(listingId: String, summarize: Boolean = true): ListingSummaryContainer

    /**
     * This overload searches with a new image read from imageUri. It returns the first page of
     * results.
     */
    suspend fun getListingsFor(imageUri: Uri, filtersPayload: ImageSearchFilterPayload): ImageSearchResponse

    /**
     * This overload searches again with an image the server already has, identified by imageId. It
     * narrows the search to the selected bounding box and continues from the paging cursor
     * nextMaxId.
     */
    suspend fun getListingsFor(imageId: String, selectedBoundingBox: BoundingBoxWrapper, filterPayload: ImageSearchFilterPayload, nextMaxId: String?): ImageSearchResponse

    suspend fun getPopularBrands(dept: String?): PopularBrandsResult

    suspend fun getSuggestedBrands(userId: String, keyword: String, dept: String?): BrandSearchResults
}
