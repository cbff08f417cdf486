/*
 * Declares the suspend operations for live shows: invitations and co-hosts, moderation, the show
 * lifecycle, stream and chat tokens, auctions and bids, show creation and lookup, tagged and
 * submitted posts, polls, promo videos, and payment and shipping info for an object. Every member
 * is a suspend function, so callers must invoke them from a coroutine or another suspend function.
 * Most calls are keyed by a show id string, and several take the acting user id as a separate
 * argument. Promo video members work with the PromoVideo and PromoVideoStatus types imported from
 * the local shows store package.
 */
package com.dravador.repository.v2.livestream

import android.net.Uri
import com.dravador.local.data.store.shows.PromoVideo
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
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.livestream.BrowsingShowRequestPayloadJson
import com.dravador.network.payload.livestream.PollPayload
import com.dravador.network.payload.livestream.ShowCreationPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.auction.CreateAuctionPayload
import com.dravador.network.payload.livestream.auction.PlaceBidPayload

interface LiveStreamRepository {
    suspend fun cancelInvite(showId: String, invitationId: String)
    suspend fun declineInvite(showId: String, invitationId: String)
    suspend fun acceptInvite(showId: String, invitationId: String)
    suspend fun removeCoHost(showId: String, hostId: String)
    /**
     * The user id is nullable here, unlike the other co-host calls, and the result wraps an id in
     * an IdContainer.
     */
    suspend fun inviteCoHost(showId: String, userId: String?): IdContainer
    suspend fun muteUser(showId: String, userId: String, reason: String)
    suspend fun showCameraOn(showId: String, userId: String)
    suspend fun showCameraOff(showId: String, userId: String)
    suspend fun deleteShow(showId: String)
    /**
     * The suggested show id defaults to null, so callers may mark a show completed without naming
     * a follow-up show.
     */
    suspend fun updateShowStatusCompleted(showId: String, suggestedShowId: String? = null)
    suspend fun updateShowStatusInProgress(showId: String)
    /**
     * Stream and chat tokens are fetched separately, each with the list of provider names the
     * caller supports, and they return different Token subtypes.
     */
    suspend fun getStreamToken(
        showId: String,
        showUserId: String,
        supportedStreamProviders: List<String>
    ): Token.StreamToken

    suspend fun getChatToken(
        showId: String,
        showUserId: String,
        supportedChatProviders: List<String>
    ): Token.ChatToken

    suspend fun createAuction(payload: CreateAuctionPayload): AuctionContainer
    suspend fun placeBid(payload: PlaceBidPayload)
    suspend fun createShow(
        userId: String,
        image: Uri,
        payload: ShowCreationPayload
    ): String

    /**
     * This overload takes a new cover image as a Uri, while the next one takes an existing
     * covershot id string. Kotlin picks between them by the type of the second argument.
     */
    suspend fun updateShow(
        showId: String,
        image: Uri,
        payload: ShowCreationPayload
    )

    suspend fun updateShow(
        showId: String,
        covershotId: String,
        payload: ShowCreationPayload
    )

    suspend fun getAllShows(
        showRequestPayloadJson: ShowRequestPayloadJson
    ): Shows

    /**
     * The max id defaults to null for the first request. The count sets how many related shows to
     * ask for.
     */
    suspend fun getRelatedShows(
        showId: String,
        count: Int,
        maxId: String? = null
    ): Shows

    suspend fun getUserShows(
        userId: String,
        showRequestPayloadJson: ShowRequestPayloadJson
    ): Shows

    suspend fun getBrowsingShows(
        browsingShowRequestPayloadJson: BrowsingShowRequestPayloadJson
    ): BrowsingShows

    suspend fun getSavedShows(userId: String): Shows
    suspend fun updateShowSettings(showId: String, settings: ShowSettings)
    /**
     * The withPosts flag selects whether posts are requested with the details. The entry method is
     * optional and defaults to null.
     */
    suspend fun getShowDetails(showId: String, withPosts: Boolean, entryMethod: String? = null): ShowContainer
    suspend fun addBookmarkedShow(showId: String, userId: String)
    suspend fun removeBookmarkedShow(showId: String, userId: String)
    /**
     * Takes the full list of tagged post ids in one call. addTaggedPost and removeTaggedPost below
     * change one id at a time.
     */
    suspend fun updateTaggedPosts(showId: String, taggedPostIds: List<String>)
    suspend fun getTaggedPosts(showId: String): ShowTaggedPostsContainer
    /**
     * Carries auction settings for a single tagged post: a Money base price and a duration in
     * whole seconds.
     */
    suspend fun updateTaggedPost(
        showId: String,
        taggedPostId: String,
        auctionBasePriceAmount: Money?,
        auctionDurationSeconds: Int?
    )
    suspend fun createPoll(showId: String, payload: PollPayload): PollIdContainer
    suspend fun getPollDetails(showId: String, pollId: String?): PollDetailsData
    suspend fun endPoll(showId: String, pollId: String)
    /**
     * Without arguments this asks for the first 40 submitted posts. Passing nextMaxId requests a
     * later page.
     */
    suspend fun getShowSubmittedPosts(showId: String, nextMaxId: String? = null, count: Int? = 40): ShowTaggedPostsContainer

    suspend fun getUserShowListingSubmissions(showId: String, userId: String): ShowTaggedPostsContainer
    suspend fun addTaggedPost(showId: String, taggedPostId: String)
    suspend fun removeTaggedPost(showId: String, taggedPostId: String)
    suspend fun getHosts(showId: String): UserReferenceContainer
    suspend fun submitPromoVideo(showId: String, promoVideoId: String)
    suspend fun reportShow(userId: String, showId: String, reason: String)
    suspend fun deletePromoVideo(showId: String, promoVideoId: String)
    /**
     * Takes only a status, while updatePromoVideo below also takes a server id next to the status.
     */
    suspend fun updatePromoVideoStatus(showId: String, promoVideoStatus: PromoVideoStatus)
    suspend fun updatePromoVideo(showId: String, serverId: String?, promoVideoStatus: PromoVideoStatus)
    suspend fun getPromoVideo(showId: String): PromoVideo?
    suspend fun votePoll(showId: String, pollId: String, optionId: String, voterId: String)
    suspend fun requestCoHost(userId: String, showId: String, listingId: String)
    suspend fun getShippingAndPaymentInfo(
        userId: String,
        objectId: String,
        objectType: String,
        clientInfo: PaymentMethodPayload?
    ): PaymentShippingInfoContainer

    /**
     * All trailing selections default to null, so a caller passes only the shipping or payment
     * fields it is setting. It returns the same container type as getShippingAndPaymentInfo.
     */
    suspend fun setShippingAndPaymentInfo(
        userId: String,
        objectId: String,
        objectType: String,
        clientInfo: PaymentMethodPayload?,
        shippingAddressId: String? = null,
        paymentInfoId: String? = null,
        paymentProviderType: ProviderType? = null,
        paymentMethodType: MethodType? = null
    ) : PaymentShippingInfoContainer
    suspend fun addGuestTaggedPost(showId: String, listingId: String)
    suspend fun removeGuestTaggedPost(showId: String, listingId: String)
    suspend fun sendCommentMentionNotification(showId: String, messageId: String, message: String)
    suspend fun reportComment(
        userId: String,
        showId: String,
        commentId: String,
        text: String,
        reason: String,
        reportedUserId: String
    )
    /**
     * These members take no show id and work on the PromoVideo values as a set, apart from
     * deleteLocalPromoVideo and insertPromoVideo.
     */
    suspend fun getUnprocessedVideos(): List<PromoVideo>
    suspend fun getUnsubmittedPromoVideos(): List<PromoVideo>
    suspend fun getWorkerFailedPromoVideos(): List<PromoVideo>
    suspend fun deletePromoVideos()
    suspend fun deleteLocalPromoVideo(showId: String)
    suspend fun insertPromoVideo(promoVideo: PromoVideo)
    suspend fun updateFeaturedPosts(showId: String, postIds: List<String>)
    suspend fun createPromoVideo(showId: String): IdContainer
    /**
     * Takes the promo video id together with the show id, plus a Uri for the media file.
     */
    suspend fun uploadPromoVideoMedia(showId : String, promoVideoId : String, fileUri : Uri)
}
