/*
 * Serves listing data by forwarding most calls straight to ListingService, streaming overlay and
 * video files from content URIs through UploadService as multipart uploads, and keeping local
 * video records in ListingVideoDao. Gson turns structured arguments into JSON text before they
 * leave: the price input, the submit shell, the offer fields and the listing update map. Local
 * video rows carry a ListingVideoStatus. updateListingVideoStatus moves a row between states,
 * getListingVideos reads INITIALIZED rows, and getFailedListingVideosList reads the three failure
 * states.
 */
package com.dravador.repository.listing

import android.content.ContentResolver
import android.net.Uri
import com.google.gson.Gson
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingDetailsModerationContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.ListingsSuggestedSearchResults
import com.dravador.data_model.models.ListingsSuggestionContainer
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.price.suggester.PriceSuggestionInput
import com.dravador.data_model.models.price.suggester.PriceSuggestionResponse
import com.dravador.data_model.models.SearchResults
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.db.listing.video.dao.ListingVideoDao
import com.dravador.db.listing.video.model.ListingVideo
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.http.api.v3.service.ListingService
import com.dravador.http.api.v3.service.UploadService
import com.dravador.network.body.ContentUriRequestBody
import com.dravador.repository.models.SubmitVideoShell
import com.dravador.ui.fragments.offers.models.ListingOfferDetailsWrapper
import com.dravador.ui.fragments.offers.models.ListingOfferSummaryWrapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

/**
 * contentResolver is read only by uploadOverlay and uploadMedia, to open the chosen file. gson
 * serializes request fields for several calls.
 */
class ListingRepositoryImpl(
    private val contentResolver: ContentResolver,
    private val listingService: ListingService,
    private val uploadService: UploadService,
    private val listingVideoDao: ListingVideoDao,
    private val gson: Gson,
) : ListingRepository {

    /**
     * Nothing in this class catches exceptions, so a network or DAO failure propagates to the
     * caller of any method here.
     */
    override suspend fun getListingDetails(listingId: String, referrerOpts: String?): ListingDetailsContainer =
        listingService.getListingDetails(listingId, referrerOpts)

    override suspend fun getListingSummary(listingId: String, summarize: Boolean): ListingOfferSummaryWrapper =
        listingService.getListingSummary(listingId, summarize)

    override suspend fun getActiveOffersForListing(listingId: String, maxId: String?): ListingOfferDetailsWrapper =
        listingService.getActiveOffersForListing(listingId, maxId)

    /**
     * A null or empty deptId both send no department, while "shoes" becomes ["shoes"]. The caller
     * cannot choose the count: it is always DEFAULT_COUNT, which is 20.
     */
    override suspend fun getListingsSuggestedSearch(
        userId: String,
        keyword: String,
        deptId: String?
    ): ListingsSuggestedSearchResults = listingService.getListingsSuggestedSearch(
        userId = userId,
        keyword = keyword,
        // The department is sent as a one-element JSON array
        dept = if (deptId.isNullOrEmpty()) null else "[\"$deptId\"]",
        defaultCount = DEFAULT_COUNT
    )

    /**
     * Both flags go out as text: the second argument is always the literal "true", and a count of
     * 12 is sent as "12". A null nextPageId is passed through unchanged.
     */
    override suspend fun getSimilarListing(
        listingId: String,
        count: Int,
        nextPageId: String?
    ): ListingSummaryCollection = listingService.getSimilarListing(
        listingId,
        true.toString(),
        count.toString(),
        nextPageId
    )

    override suspend fun reportListing(userId: String, listingId: String, reason: String) {
        listingService.reportListing(userId, listingId, reason)
    }

    override suspend fun reportComment(userId: String, listingId: String, commentId: String, reason: String) {
        listingService.reportComment(userId, listingId, commentId, reason)
    }

    override suspend fun like(listingId: String) {
        listingService.like(listingId)
    }

    override suspend fun unLike(listingId: String) {
        listingService.unLike(listingId)
    }

    /**
     * The input goes out as Gson's JSON text under "request".
     */
    override suspend fun getPriceSuggestion(input: PriceSuggestionInput): PriceSuggestionResponse =
        listingService.getPriceSuggestion(gson.toJson(input))

    override suspend fun deleteComment(listingId: String, commentId: String) {
        listingService.deleteComment(listingId, commentId)
    }

    override suspend fun postListingCopy(userId: String, sourceId: String): ListingDetails =
        listingService.postListingCopy(userId, sourceId)

    override suspend fun deleteListing(listingId: String) {
        listingService.deleteListing(listingId)
    }

    override suspend fun getListingDetailsForModeration(userId: String): ListingDetailsModerationContainer =
        listingService.getListingDetailsForModeration(userId)

    override suspend fun postModerationVote(listingId: String, moderationReason: String, decision: String) {
        listingService.postModerationVote(listingId, moderationReason, decision)
    }

    /**
     * Unlike getSimilarListing, the count stays an Int here.
     */
    override suspend fun getBrandDroppingSoonListings(
        brandId: String,
        departmentId: String?,
        maxId: String?,
        count: Int
    ): ListingsSuggestionContainer = listingService.getBrandDroppingSoonListings(
        brandId,
        departmentId,
        maxId,
        count
    )

    override suspend fun getMultiBrandDroppingSoonListings(filterQuery: String, maxId: String?, count: Int): ListingsSuggestionContainer =
        listingService.getMultiBrandDroppingSoonListings(filterQuery, maxId, count)

    /**
     * The PNG media type and the "file.png" name are fixed, whatever the URI actually points to.
     */
    override suspend fun uploadOverlay(listingId: String, listingVideoId: String, fileUri: Uri) {
        val mediaType = "image/png".toMediaTypeOrNull()
        // The body reads the file through contentResolver from fileUri.
        val fileBody = ContentUriRequestBody(contentResolver, fileUri, mediaType)
        val fileBodyPart = MultipartBody.Part.createFormData(
            "file",
            "file.png",
            fileBody
        )
        // The same fileBody object is passed twice: once on its own and once inside the "file"
        // form part.
        uploadService.uploadListingVideoOverlay(listingId, listingVideoId, fileBody, fileBodyPart)
    }

    /**
     * Mirrors uploadOverlay, but with the "video/mp4" type and the "file.mp4" part name.
     */
    override suspend fun uploadMedia(listingId: String, listingVideoId: String, fileUri: Uri) {
        val mediaType = "video/mp4".toMediaTypeOrNull()
        val fileBody = ContentUriRequestBody(contentResolver, fileUri, mediaType)
        val fileBodyPart = MultipartBody.Part.createFormData(
            "file",
            "file.mp4",
            fileBody
        )
        uploadService.uploadListingVideoMedia(listingId, listingVideoId, fileBody, fileBodyPart)
    }

    /**
     * Changes only the local row, with no network call, so the server's state is not touched here.
     */
    override suspend fun updateListingVideoStatus(listingVideoId: String, listingVideoStatus: ListingVideoStatus) {
        listingVideoDao.updateListingVideoStatus(listingVideoId, listingVideoStatus)
    }

    /**
     * The status text "submitted" is wrapped in SubmitVideoShell and sent as Gson JSON.
     */
    override suspend fun submitListingVideo(listingId: String, listingVideoId: String) {
        val shell = SubmitVideoShell("submitted")
        val serializedShell = gson.toJson(shell)
        listingService.submitListingVideo(listingId, listingVideoId, serializedShell)
    }

    /**
     * The nullable result comes straight from the DAO.
     */
    override suspend fun getListingVideo(listingId: String): ListingVideo? =
        listingVideoDao.getListingVideo(listingId)

    /**
     * This two-argument overload deletes the video on the server, while the one-argument overload
     * below removes only the local row.
     */
    override suspend fun deleteListingVideo(listingId: String, videoId: String) {
        listingService.deleteListingVideo(listingId, videoId)
    }

    override suspend fun getListingVideos(): List<ListingVideo> =
        listingVideoDao.getListingVideos(ListingVideoStatus.INITIALIZED)

    /**
     * Collects the rows that failed in any of the three stages: the overlay upload, the submit, or
     * the video upload.
     */
    override suspend fun getFailedListingVideosList(): List<ListingVideo> =
        listingVideoDao.getListingVideos(
            listOf(
                ListingVideoStatus.OVERLAY_UPLOAD_FAILED,
                ListingVideoStatus.SUBMIT_FAILED,
                ListingVideoStatus.VIDEO_UPLOAD_FAILED
            )
        )

    override suspend fun insertListingVideo(listingVideo: ListingVideo) {
        listingVideoDao.insert(listingVideo)
    }

    /**
     * Local delete only: the server copy stays.
     */
    override suspend fun deleteListingVideo(listingId: String) {
        listingVideoDao.delete(listingId)
    }

    override suspend fun deleteListingVideos() {
        listingVideoDao.delete()
    }

    override suspend fun addOfferToLikers(
        listingId: String,
        offerAmount: Money,
        sellerShippingDiscount: SellerShippingDiscount?,
        clientInfo: String?,
        bulkAction: Boolean,
    ) {
        // Each value is a separate JSON string rather than raw text. A clientInfo of abc is stored
        // with quotes as "abc", and a null sellerShippingDiscount or clientInfo is stored as the
        // text null rather than left out.
        val options: MutableMap<String, String> = mutableMapOf<String, String>().apply {
            put("offer_amount", gson.toJson(offerAmount))
            put("seller_shipping_discount", gson.toJson(sellerShippingDiscount))
            put("client_info", gson.toJson(clientInfo))
        }
        // The literal "3" and bulkAction are passed through unchanged alongside the options map.
        listingService.addOfferToLikers(listingId, options, "3", bulkAction)
    }

    override suspend fun postUpdateListing(listingId: String, hash: Map<String, Any?>, bulkAction: Boolean) {
        val json = hash.let {
            // With serializeNulls, a map entry such as "title" to null is written as "title":null.
            // Default Gson would drop that entry. newBuilder builds a separate instance, so the
            // shared gson keeps its own settings.
            gson.newBuilder().serializeNulls().create().toJson(it)
        }
        val post = mapOf("post" to json)
        // The whole JSON object travels as one string under the "post" key, and the third argument
        // is always false.
        uploadService.postUpdateListing(listingId, post, false, bulkAction)
    }

    /**
     * Pure pass-through: every filter, including the nullable ones, reaches the service unchanged.
     */
    override suspend fun getFacets(
        summarize: Boolean,
        searchString: String?,
        searchTrigger: String?,
        keywordSource: String?,
        nextPageValue: String?,
        saveSearch: Boolean?,
        type: String?,
    ): SearchResults = listingService.getFacets(
        summarize,
        searchString,
        searchTrigger,
        keywordSource,
        nextPageValue,
        saveSearch,
        type
    )

    companion object {
        // Read only by getListingsSuggestedSearch.
        private const val DEFAULT_COUNT = 20
    }
}
