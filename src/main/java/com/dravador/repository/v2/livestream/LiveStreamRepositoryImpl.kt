/*
 * Gives the app one entry point for live shows by turning each repository call into a request on
 * one of three network services or a query on the local promo-video DAO. Most methods forward
 * their arguments unchanged and return the service result. A few build the request first:
 * multipart bodies for cover images and promo videos, nested lists for provider and post ids, and
 * a per-listing size map for auctions. Promo videos live in two places: their server side (create
 * an id, upload media, submit, delete) and a local table keyed by showId whose status values the
 * queries group into retry sets. The class keeps no state of its own beyond the injected services,
 * so calls may come in any order.
 */
package com.dravador.repository.v2.livestream

import android.content.ContentResolver
import android.net.Uri

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.shows.PromoVideo
import com.dravador.local.data.store.shows.PromoVideoDao
import com.dravador.local.data.store.shows.PromoVideoStatus
import com.dravador.models.domains.Money
import com.dravador.models.listing.IdContainer
import com.dravador.models.livestream.BrowsingShows
import com.dravador.models.livestream.ShowContainer
import com.dravador.models.livestream.ShowSettings
import com.dravador.models.livestream.ShowTaggedPostsContainer
import com.dravador.models.livestream.Shows
import com.dravador.models.livestream.Token
import com.dravador.models.livestream.auction.AuctionContainer
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainer
import com.dravador.models.livestream.polls.PollDetailsData
import com.dravador.models.livestream.polls.PollIdContainer
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.models.user.UserReferenceContainer
import com.dravador.network.body.ContentUriRequestBody
import com.dravador.network.livestream.LiveStreamService
import com.dravador.network.livestream.LiveStreamServiceV2
import com.dravador.network.livestream.LivestreamUploadService
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.commerce.SizeRequestPayload
import com.dravador.network.payload.livestream.BrowsingShowRequestPayloadJson
import com.dravador.network.payload.livestream.PollPayload
import com.dravador.network.payload.livestream.ShowCreationPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.VideoInputPayload
import com.dravador.network.payload.livestream.auction.CreateAuctionPayload
import com.dravador.network.payload.livestream.auction.PlaceBidPayload
import com.squareup.anvil.annotations.ContributesBinding

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Held as one instance per AppComponent and bound as the LiveStreamRepository implementation, so
 * every caller in that component shares the same services and DAO.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class LiveStreamRepositoryImpl @Inject constructor(
    private val liveStreamService: LiveStreamService,
    private val liveStreamServiceV2: LiveStreamServiceV2,
    private val livestreamUploadService: LivestreamUploadService,
    private val contentResolver: ContentResolver,
    private val promoVideoDao: PromoVideoDao,
) : LiveStreamRepository {

    /**
     * Uploads the cover image together with the show fields and returns only the id of the created
     * show. The image is read through its filesystem path, so the Uri must carry a path: a Uri
     * with a null path makes requireNotNull throw IllegalArgumentException before any request is
     * sent.
     */
    override suspend fun createShow(
        userId: String,
        image: Uri,
        payload: ShowCreationPayload,
    ): String {
        val file = File(requireNotNull(image.path))
        // The body is always labelled image/jpeg, whatever the file actually holds.
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The part name "cover_shot" and the filename "file.jpg" are fixed, so the local file's
        // own name is never sent.
        val multiPart = MultipartBody.Part.createFormData("cover_shot", "file.jpg", requestBody)
        return liveStreamService.createShow(userId, multiPart, payload).id
    }

    /**
     * Replaces the cover with a new image file and applies the payload. It builds the multipart
     * part the same way as createShow, with the same non-null path requirement.
     */
    override suspend fun updateShow(
        showId: String,
        image: Uri,
        payload: ShowCreationPayload,
    ) {
        val file = File(requireNotNull(image.path))
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val multiPart = MultipartBody.Part.createFormData("cover_shot", "file.jpg", requestBody)
        return liveStreamService.updateShow(showId, multiPart, payload)
    }

     /**
      * Updates the show but reuses a cover already on the server, identified by covershotId, so no
      * image is uploaded.
      */
     override suspend fun updateShow(
        showId: String,
        covershotId: String,
        payload: ShowCreationPayload
    ) {
        return liveStreamService.updateShow(showId, covershotId, payload)
    }

    /**
     * Asks the service for the given user's shows. The paging and filter fields travel inside the
     * payload object.
     */
    override suspend fun getUserShows(
        userId: String,
        showRequestPayloadJson: ShowRequestPayloadJson,
    ): Shows = liveStreamService.getMyShows(userId, showRequestPayloadJson)

    /**
     * Fetches shows for every user, with the same request payload type that getUserShows uses.
     */
    override suspend fun getAllShows(showRequestPayloadJson: ShowRequestPayloadJson): Shows {
        return liveStreamService.getAllShows(showRequestPayloadJson)
    }

    /**
     * withPosts and the nullable entryMethod pass straight through to the service call.
     */
    override suspend fun getShowDetails(
        showId: String,
        withPosts: Boolean,
        entryMethod: String?,
    ): ShowContainer = liveStreamService.getShowDetails(showId, withPosts, entryMethod)

    /**
     * Marks the show as in progress on the server.
     */
    override suspend fun updateShowStatusInProgress(showId: String) {
        return liveStreamService.updateShowStatusInProgress(showId)
    }

    /**
     * Marks the show completed. suggestedShowId may be null when no follow-up show is named.
     */
    override suspend fun updateShowStatusCompleted(
        showId: String,
        suggestedShowId: String?,
    ) {
        return liveStreamService.updateShowStatusCompleted(showId, suggestedShowId)
    }

    override suspend fun deleteShow(showId: String) {
        return liveStreamService.deleteShow(showId)
    }

    /**
     * The service receives listOf(supportedChatProviders), which is an outer list whose single
     * element is the whole provider list. For example, ["a","b"] is sent as [["a","b"]].
     */
    override suspend fun getChatToken(
        showId: String,
        showUserId: String,
        supportedChatProviders: List<String>
    ): Token.ChatToken {
        return liveStreamService.getChatToken(showId, showUserId, listOf(supportedChatProviders))
    }

    /**
     * Wraps supportedStreamProviders in a one-element outer list in the same way getChatToken
     * does, then returns the stream token.
     */
    override suspend fun getStreamToken(
        showId: String,
        showUserId: String,
        supportedStreamProviders: List<String>
    ): Token.StreamToken {
        return liveStreamService.getStreamToken(showId, showUserId, listOf(supportedStreamProviders))
    }

    override suspend fun getTaggedPosts(showId: String): ShowTaggedPostsContainer {
        return liveStreamService.getTaggedPosts(showId)
    }

    /**
     * postIds is sent as the single element of an outer list, so ["p1","p2"] reaches the service
     * as [["p1","p2"]].
     */
    override suspend fun updateFeaturedPosts(showId: String, postIds: List<String>) {
        val list = listOf(postIds)
        return liveStreamService.updateFeaturedPosts(showId, list)
    }

    override suspend fun reportShow(userId: String, showId: String, reason: String) {
        return liveStreamService.reportShow(userId, showId, reason)
    }

    /**
     * Builds the optional size list before forwarding the auction fields. With sizeId "S" and
     * objectId "L1" it sends [{"L1": [SizeRequestPayload("S", 1)]}]. When sizeId is null the whole
     * argument is null rather than an empty list.
     */
    override suspend fun createAuction(payload: CreateAuctionPayload): AuctionContainer {
        val sizeId = payload.sizeId
        val listOfSizes = if (sizeId != null){
            listOf(mapOf(payload.objectId to listOf(SizeRequestPayload(sizeId, 1))))
        } else {
            null
        }

        return liveStreamServiceV2.createAuction(
            payload.userId,
            payload.showId,
            payload.objectId,
            payload.objectType,
            payload.basePriceAmount,
            payload.durationSeconds,
            listOfSizes
        )
    }

    /**
     * Forwards every bid and payment field by name. Because the arguments are named, reordering
     * the service parameters would not swap values silently.
     */
    override suspend fun placeBid(payload: PlaceBidPayload) {
        return liveStreamServiceV2.placeBid(
            userId = payload.userId,
            auctionId = payload.auctionId,
            bidAmount = payload.bidAmount,
            isCustomBid = payload.isCustomBid,
            clientInfo = payload.clientInfo,
            iobb = payload.iobb,
            providerType = payload.providerType,
            methodType = payload.methodType,
            paymentResponseData = payload.paymentResponseData,
            paymentDeviceData = payload.paymentDeviceData,
            billingAddress = payload.billingAddress,
            shippingAddress = payload.shippingAddress
        )
    }

    /**
     * The objectType value is passed both as objectType and as entryMethod, so the server gets the
     * same string in both fields.
     */
    override suspend fun getShippingAndPaymentInfo(
        userId: String,
        objectId: String,
        objectType: String,
        clientInfo: PaymentMethodPayload?,
    ): PaymentShippingInfoContainer {
        return liveStreamServiceV2.getShippingAndPaymentInfo(
            userId = userId,
            objectId = objectId,
            objectType = objectType,
            entryMethod = objectType,
            clientInfo = clientInfo
        )
    }

    /**
     * Like getShippingAndPaymentInfo, this sends objectType as entryMethod too. The address and
     * payment ids are required, while the provider and method types may be null.
     */
    override suspend fun setShippingAndPaymentInfo(
        userId: String,
        objectId: String,
        objectType: String,
        clientInfo: PaymentMethodPayload?,
        shippingAddressId: String?,
        paymentInfoId: String?,
        paymentProviderType: ProviderType?,
        paymentMethodType: MethodType?,
    ): PaymentShippingInfoContainer {
        return liveStreamServiceV2.setShippingAndPaymentInfo(
            userId = userId,
            objectId = objectId,
            objectType = objectType,
            entryMethod = objectType,
            clientInfo = clientInfo,
            shippingAddressId = shippingAddressId,
            paymentInfoId = paymentInfoId,
            paymentProviderType = paymentProviderType,
            paymentMethodType = paymentMethodType
        )
    }

    /**
     * Mutes userId within the given show, passing the reason string along.
     */
    override suspend fun muteUser(
        showId: String,
        userId: String,
        reason: String,
    ) {
        return liveStreamService.muteUser(showId, userId, reason)
    }

    /**
     * Sends a co-host request from userId for the given show, tied to one listing.
     */
    override suspend fun requestCoHost(
        userId: String,
        showId: String,
        listingId: String,
    ) {
        return liveStreamServiceV2.requestCoHost(
            userId = userId,
            showId = showId,
            listingId = listingId
        )
    }

    override suspend fun addTaggedPost(showId: String, taggedPostId: String) {
        return liveStreamService.addTaggedPost(
            showId = showId,
            taggedPostId = taggedPostId
        )
    }

    /**
     * All six fields are passed by name. The comment text travels with the report alongside the id
     * of the user being reported.
     */
    override suspend fun reportComment(
        userId: String,
        showId: String,
        commentId: String,
        text: String,
        reason: String,
        reportedUserId: String
    ) {
        return liveStreamService.reportComment(
            userId = userId,
            showId = showId,
            commentId = commentId,
            text = text,
            reason = reason,
            reportedUserId = reportedUserId
        )
    }

    /**
     * Bookmarks the show for the user. removeBookmarkedShow below undoes this through a separate
     * service call.
     */
    override suspend fun addBookmarkedShow(showId: String, userId: String) {
        return liveStreamService.addBookmarkedShow(
            showId = showId,
            userId = userId
        )
    }

    override suspend fun removeBookmarkedShow(showId: String, userId: String) {
        return liveStreamService.removeBookmarkedShow(
            showId = showId,
            userId = userId
        )
    }

    /**
     * Wraps taggedPostIds in a one-element outer list before sending, as updateFeaturedPosts does.
     */
    override suspend fun updateTaggedPosts(showId: String, taggedPostIds: List<String>) {
        return liveStreamService.updateTaggedPosts(
            showId = showId,
            listOf(taggedPostIds)
        )
    }

    /**
     * Removes one tagged post through the service method named removeTaggedPosts.
     */
    override suspend fun removeTaggedPost(showId: String, taggedPostId: String) {
        return liveStreamService.removeTaggedPosts(
            showId = showId,
            taggedPostId = taggedPostId
        )
    }

    override suspend fun getSavedShows(userId: String) : Shows {
        return liveStreamService.getSavedShows(userId)
    }

    /**
     * An expression body, so the return type is whatever the service call returns.
     */
    override suspend fun sendCommentMentionNotification(
        showId: String,
        messageId: String,
        message: String,
    ) = liveStreamService.sendCommentMentionNotification(showId, messageId, message)

    override suspend fun getBrowsingShows(browsingShowRequestPayloadJson: BrowsingShowRequestPayloadJson): BrowsingShows {
        return liveStreamService.getBrowsingShows(browsingShowRequestPayloadJson)
    }

    /**
     * Creates the server record for a show's promo video and returns its IdContainer. The
     * promoVideoId taken by the upload, submit and delete calls below identifies a record of this
     * kind.
     */
    override suspend fun createPromoVideo(showId: String): IdContainer {
        return liveStreamService.createPromoVideo(showId = showId)
    }

    /**
     * Sends the status string "submitted" in the payload, so the call only changes state and
     * carries no media.
     */
    override suspend fun submitPromoVideo(showId: String, promoVideoId: String) {
        val payload = VideoInputPayload("submitted")
        liveStreamService.submitPromoVideo(
            showId = showId,
            promoVideoId = promoVideoId,
            payload = payload
        )
    }

    /**
     * The body is built from the content resolver and the Uri, so content-scheme Uris work here,
     * unlike the file-path approach used for cover images.
     */
    override suspend fun uploadPromoVideoMedia(showId: String, promoVideoId: String, fileUri: Uri) {
        val mediaType = "video/mp4".toMediaTypeOrNull()
        val body = ContentUriRequestBody(contentResolver, fileUri, mediaType)
        // Wraps the same body in a part named "file" with the fixed filename "file.mp4". The
        // service gets both the raw body and this part.
        val requestBody = MultipartBody.Part.createFormData("file", "file.mp4", body)
        livestreamUploadService.uploadPromoVideoMedia(
            showId = showId,
            promoVideoId = promoVideoId,
            file = body,
            part = requestBody
        )
    }

    /**
     * Deletes the promo video on the server only. The local row stays until deleteLocalPromoVideo
     * is called.
     */
    override suspend fun deletePromoVideo(showId: String, promoVideoId: String) {
        liveStreamService.deletePromoVideo(
            showId, promoVideoId
        )
    }

    /**
     * Tells the server the user's camera is on for the show. showCameraOff is the matching call.
     */
    override suspend fun showCameraOn(showId: String, userId: String) {
        liveStreamService.showCameraOn(showId, userId)
    }

    override suspend fun showCameraOff(showId: String, userId: String) {
        liveStreamService.showCameraOff(showId, userId)
    }

    /**
     * Local only: changes the stored status of the show's promo video without touching the server.
     */
    override suspend fun updatePromoVideoStatus(showId: String, promoVideoStatus: PromoVideoStatus) {
        promoVideoDao.updatePromoVideoStatus(showId, promoVideoStatus)
    }

    /**
     * Local only: stores the server id and the status together. serverId may be null, for instance
     * while no server id has been obtained.
     */
    override suspend fun updatePromoVideo(showId: String, serverId: String?, promoVideoStatus: PromoVideoStatus) {
        promoVideoDao.updatePromoVideo(showId, serverId, promoVideoStatus)
    }

    /**
     * Returns the local promo videos whose status is exactly SUBMITTED.
     */
    override suspend fun getUnsubmittedPromoVideos(): List<PromoVideo> {
        return promoVideoDao.getPromoVideos(PromoVideoStatus.SUBMITTED)
    }

    /**
     * Collects local videos in any of three states, CREATE_ID_FAILED, UPDATE_SHOW_FAILED or
     * SUBMITTED, in a single DAO query. SUBMITTED rows therefore appear here as well as in
     * getUnsubmittedPromoVideos.
     */
    override suspend fun getUnprocessedVideos(): List<PromoVideo> {
        val statusList = listOf(PromoVideoStatus.CREATE_ID_FAILED, PromoVideoStatus.UPDATE_SHOW_FAILED, PromoVideoStatus.SUBMITTED)
        return promoVideoDao.getPromoVideos(statusList)
    }

    /**
     * Returns null when the table has no promo video for showId.
     */
    override suspend fun getPromoVideo(showId: String): PromoVideo? {
        return promoVideoDao.getPromoVideo(showId)
    }

    /**
     * Selects the failures from the upload and submit steps, VIDEO_UPLOAD_FAILED and
     * SUBMIT_FAILED. These are distinct from the id-creation and show-update failures that
     * getUnprocessedVideos gathers.
     */
    override suspend fun getWorkerFailedPromoVideos(): List<PromoVideo> {
        val statusList = listOf(PromoVideoStatus.VIDEO_UPLOAD_FAILED, PromoVideoStatus.SUBMIT_FAILED)
        return promoVideoDao.getPromoVideos(statusList)
    }

    /**
     * Adds a row to the local promo-video table. How a duplicate showId is handled depends on the
     * DAO.
     */
    override suspend fun insertPromoVideo(promoVideo: PromoVideo) {
        promoVideoDao.insert(promoVideo)
    }

    /**
     * Removes only the local row for showId, leaving any server-side video in place.
     */
    override suspend fun deleteLocalPromoVideo(showId: String) {
        promoVideoDao.delete(showId)
    }

    /**
     * Clears every local promo-video row, for every show.
     */
    override suspend fun deletePromoVideos() {
        promoVideoDao.deletePromoVideos()
    }

    /**
     * count and maxId pass through unchanged to page the related shows.
     */
    override suspend fun getRelatedShows(showId: String, count: Int, maxId: String?): Shows {
        return liveStreamService.getRelatedShows(
            showId = showId,
            count = count,
            maxId = maxId
        )
    }

    /**
     * The auction price and duration are both nullable and forwarded as given, letting a caller
     * send either one, both or neither.
     */
    override suspend fun updateTaggedPost(
        showId: String,
        taggedPostId: String,
        auctionBasePriceAmount: Money?,
        auctionDurationSeconds: Int?
    ) {
        return liveStreamServiceV2.updateTaggedPost(
            showId = showId,
            taggedPostId = taggedPostId,
            auctionBasePriceAmount = auctionBasePriceAmount,
            auctionDurationSeconds = auctionDurationSeconds
        )
    }

    /**
     * Creates a poll from the payload and returns the id container the service gives back.
     */
    override suspend fun createPoll(showId: String, payload: PollPayload): PollIdContainer {
        return liveStreamService.createPoll(showId, payload)
    }

    override suspend fun endPoll(showId: String, pollId: String) {
        return liveStreamService.endPoll(showId, pollId)
    }

    override suspend fun votePoll(showId: String, pollId: String, optionId: String, voterId: String) {
        return liveStreamService.votePoll(showId, pollId, optionId, voterId)
    }

    /**
     * pollId is nullable and forwarded as is, so the service decides which poll to describe when
     * none is named.
     */
    override suspend fun getPollDetails(showId: String, pollId: String?): PollDetailsData {
        return liveStreamService.getPollDetails(showId, pollId)
    }

    /**
     * Sends the whole settings object for the show in one call.
     */
    override suspend fun updateShowSettings(showId: String, settings: ShowSettings) {
        return liveStreamService.updateShowSettings(showId, settings)
    }

    /**
     * Returns the listings that userId submitted to the show, in the tagged-post container type.
     */
    override suspend fun getUserShowListingSubmissions(
        showId: String,
        userId: String
    ): ShowTaggedPostsContainer {
        return liveStreamService.getUserShowListingSubmissions(showId, userId)
    }

    override suspend fun addGuestTaggedPost(
        showId: String,
        listingId: String
    ) {
        return liveStreamService.addGuestTaggedPost(showId, listingId)
    }

    /**
     * nextMaxId and count are both optional paging values, passed through unchanged.
     */
    override suspend fun getShowSubmittedPosts(
        showId: String,
        nextMaxId: String?,
        count: Int?
    ): ShowTaggedPostsContainer {
        return liveStreamService.getShowSubmittedPosts(showId, nextMaxId, count)
    }

    /**
     * Invites userId to co-host and returns the id container from the service. cancelInvite,
     * acceptInvite and declineInvite take an invitationId.
     */
    override suspend fun inviteCoHost(showId: String, userId: String?): IdContainer {
        return liveStreamService.inviteCoHost(showId = showId, userId = userId)
    }

    override suspend fun cancelInvite(showId: String, invitationId: String) {
        return liveStreamService.cancelInvite(showId = showId, invitationId = invitationId)
    }

    /**
     * Removes a co-host by hostId, which is a separate id from the invitationId used by the invite
     * calls.
     */
    override suspend fun removeCoHost(showId: String, hostId: String) {
        return liveStreamService.removeCoHost(showId = showId, hostId = hostId)
    }

    override suspend fun acceptInvite(showId: String, invitationId: String) {
        return liveStreamService.acceptInvite(showId = showId, invitationId = invitationId)
    }

    override suspend fun declineInvite(showId: String, invitationId: String) {
        return liveStreamService.declineInvite(showId = showId, invitationId = invitationId)
    }

    /**
     * Lists the show's hosts as user references.
     */
    override suspend fun getHosts(showId: String): UserReferenceContainer {
        return liveStreamService.getHosts(showId = showId)
    }

    /**
     * Undoes addGuestTaggedPost for one listing on the show.
     */
    override suspend fun removeGuestTaggedPost(showId: String, listingId: String) {
        return liveStreamService.removeGuestTaggedPost(showId = showId, listingId = listingId)
    }
}
