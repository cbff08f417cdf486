/*
 * Implements ListingRepository by sending each call to one of three injected network services.
 * Creating, editing, publishing and copying go to ListingCreationService. Drafts, details, likes,
 * brands and price suggestions go to ListingService, and image search goes to ListingServiceV2.
 * Most methods pass their arguments straight through, and some add fixed values such as the
 * quick-list type, a result count or a sort key. The two image paths build multipart bodies in
 * different ways: listing photos are read from a file path, while search images are streamed from
 * a content Uri through the ContentResolver. The class holds no mutable state.
 */
package com.dravador.repository.v2.listing

import android.content.ContentResolver
import android.net.Uri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.payload.search.ImagePayload
import com.dravador.models.payload.search.ImageSearchFilterPayload
import com.dravador.models.payload.search.ImageSearchRequest
import com.dravador.models.search.image.BoundingBoxWrapper
import com.dravador.models.search.image.ImageSearchResponse
import com.dravador.network.body.ContentUriRequestBody
import com.dravador.network.listing.ListingCreationService
import com.dravador.network.listing.ListingService
import com.dravador.network.listing.ListingServiceV2
import com.dravador.network.payload.listing.ListingCreationPayload
import com.dravador.network.payload.listing.QuickListCreationPayload
import com.dravador.network.payload.price.suggester.PriceSuggestionPayload
import com.squareup.anvil.annotations.ContributesBinding
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * One instance is kept per AppComponent, and Anvil binds it as the app's ListingRepository.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class ListingRepositoryImpl @Inject constructor(
    private val listingCreationService: ListingCreationService,
    private val listingService: ListingService,
    private val listingServiceV2: ListingServiceV2,
    private val contentResolver: ContentResolver,
) : ListingRepository {
    override suspend fun createListing(userId: String) = listingCreationService.newListingId(userId)

    override suspend fun createShowQuickListing(userId: String) =
        listingCreationService.createQuickListing(userId, QUICK_LIST_SHOW)

    override suspend fun createNewVideo(listingId: String) = listingCreationService.newVideoId(listingId = listingId)

    /**
     * The Uri is treated as a file-system path, not a content Uri. The part is always named "file"
     * with the filename "file.jpg" and type image/jpeg, whatever the image's real format.
     */
    override suspend fun uploadListingImage(id: String, uri: Uri): ListingImage {
        // requireNotNull throws IllegalArgumentException when the Uri has no path, for example a
        // Uri made only of a scheme and an opaque part.
        val dismissableFile = File(requireNotNull(uri.path))
        return listingCreationService.postImage(
            id,
            MultipartBody.Part.createFormData("file", "file.jpg", dismissableFile.asRequestBody("image/jpeg".toMediaTypeOrNull())))
    }

    override suspend fun updateListing(postId: String, payload: ListingCreationPayload, isListingCertified: Boolean) {
        listingCreationService.updateListing(postId = postId, listingCreationPayload = payload, certifiedUser = isListingCertified)
    }

    override suspend fun updateQuickListing(postId: String, payload: QuickListCreationPayload, isListingCertified: Boolean) {
        listingCreationService.updateQuickListing(postId = postId, quickListCreationPayload = payload, certifiedUser = isListingCertified)
    }

    override suspend fun publishListing(listingId: String, shareIds: String, eventsIds: String, isListingCertified: Boolean?) =
        listingCreationService.publishListing(listingId, shareIds, eventsIds, isListingCertified)

    /**
     * The third argument is always true; callers cannot change it.
     */
    override suspend fun copyListing(userId: String, listingId: String) = listingCreationService.copyListing(userId, listingId, true)

    override suspend fun saveDraft(listingId: String) {
        listingService.saveDraft(listingId)
    }

    /**
     * Only the data field of the service response is returned, so the wrapper around it is dropped
     * here.
     */
    override suspend fun getDraft(listingId: String) = listingService.getDraft(listingId).data

    override suspend fun deleteListing(listingId: String) {
        listingService.deleteListing(listingId)
    }

    /**
     * certifiedUser is always true and quantity is always 8, whatever the caller's payload holds.
     */
    override suspend fun getPriceSuggestion(payload: PriceSuggestionPayload) = listingService.getPriceSuggestion(priceSuggestionPayload = payload, certifiedUser = true, quantity = 8)

    override suspend fun getListingDetails(listingId: String) = listingService.getListingDetails(listingId)

    override suspend fun followBrand(brandName: String, followerId: String) {
        listingService.followBrand(brandName, followerId)
    }

    override suspend fun unFollowBrand(brandName: String, followerId: String) {
        listingService.unFollowBrand(brandName, followerId)
    }

    override suspend fun like(listingId: String) {
        listingService.like(listingId)
    }

    override suspend fun unlike(listingId: String) {
        listingService.unlike(listingId)
    }

    override suspend fun getListingSummary(listingId: String, summarize: Boolean) = listingService.getListingSummary(listingId, summarize)

    override suspend fun getListingsFor(imageUri: Uri, filtersPayload: ImageSearchFilterPayload): ImageSearchResponse {
        // ContentUriRequestBody takes the ContentResolver, so the image is read through the
        // resolver and needs no file path. This is why this path uses the resolver and
        // uploadListingImage does not.
        val requestBody = ContentUriRequestBody(contentResolver, imageUri, "image/jpeg".toMediaTypeOrNull())
        val multiPartBody = MultipartBody.Part.createFormData("image_search", "image_search.jpeg", requestBody)
        // The file field is set to "image_search", the same name as the multipart part above.
        // listingId and box_data stay null because the image itself travels in this request. No
        // paging cursor is given, so this is always a first-page query.
        val imageSearchRequest = ImageSearchRequest(ImagePayload(listingId = null, file = "image_search", box_data = null), filtersPayload)
        return listingServiceV2.postsByImage(imageSearchRequest, multiPartBody)
    }

    override suspend fun getListingsFor(imageId: String, selectedBoundingBox: BoundingBoxWrapper, filterPayload: ImageSearchFilterPayload, nextMaxId: String?): ImageSearchResponse {
        // The earlier image's id goes in the listingId field and file is null. No multipart part
        // is sent, so only the id, the box, the filters and nextMaxId reach the server.
        val imageSearchRequest = ImageSearchRequest(ImagePayload(listingId = imageId, file = null, box_data = selectedBoundingBox), filterPayload, nextMaxId)
        return listingServiceV2.postsByImage(imageSearchRequest)
    }

    /**
     * The second argument is always the fixed string "id".
     */
    override suspend fun getPopularBrands(dept: String?) = listingService.getPopularBrands(dept, "id")

    /**
     * Always asks for 40 suggestions, with false as the fourth argument, for the given keyword and
     * department.
     */
    override suspend fun getSuggestedBrands(userId: String, keyword: String, dept: String?) = listingService.getSuggestedBrands(userId, keyword, 40, false, dept)

    companion object {
        // Quick-list type sent by createShowQuickListing.
        private const val QUICK_LIST_SHOW = "show"
    }
}
