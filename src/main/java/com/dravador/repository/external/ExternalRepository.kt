/*
 * Declares the suspend operations that link a user to outside social services, fetch the share
 * text for each channel for a URL, and post shares through a chosen service. Linking calls return
 * an ExternalServiceInfo, share-text calls return the ShareContent subtype for that channel, and
 * share posts return nothing, so a caller learns of a failed post only through a thrown exception.
 * Every call is suspend and must be made from a coroutine.
 */
package com.dravador.repository.external

import com.dravador.data_model.models.ExternalConnections
import com.dravador.data_model.models.ExternalServiceInfo
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.utils.meta_data.PinterestBoardList

interface ExternalRepository {
    suspend fun getExternalConnections(userId: String): ExternalConnections
        /**
         * Twitter and Tumblr take the same arguments, a token and secret pair plus the account id
         * on that service (externalUserId); facebookLink takes no outside user id.
         */
        suspend fun twitterLink(userId: String, token: String, secret: String, externalServiceId: String, externalUserId: String): ExternalServiceInfo
    suspend fun tumblrLink(userId: String, token: String, secret: String, externalServiceId: String, externalUserId: String): ExternalServiceInfo
    /**
     * The token comes with a date string that the caller has already formatted; nothing here fixes
     * the format.
     */
    suspend fun facebookLink(userId: String, tokenString: String, formattedDate: String, externalServiceId: String): ExternalServiceInfo
    /**
     * Pinterest and Instagram take a redirect URI instead of a token, and YouTube takes an auth
     * code, so each service keeps its own linking call.
     */
    suspend fun pinterestLink(userId: String, extAuthRedirectUri: String, externalServiceId: String): ExternalServiceInfo
    suspend fun instagramLink(userId: String, extAuthRedirectUri: String, externalServiceId: String): ExternalServiceInfo
    suspend fun youtubeLink(userId: String, authCode: String, externalServiceId: String): ExternalServiceInfo
    /**
     * Each share-text call is keyed only by the URL being shared and returns its own ShareContent
     * subtype, so callers get content for that channel without casting.
     */
    suspend fun getFacebookShareMessages(url: String): ShareContent.FacebookShareContent
    suspend fun getTwitterShareMessages(url: String): ShareContent.TwitterShareContent
    suspend fun getTumblrShareMessages(url: String): ShareContent.TumblrShareContent
    suspend fun getSnapchatShareMessages(url: String): ShareContent.SnapchatShareContent
    suspend fun getCopyShareMessages(url: String): ShareContent.CopyShareContent
    suspend fun getEmailShareMessages(url: String): ShareContent.EmailShareContent
    suspend fun getSmsShareMessages(url: String): ShareContent.SmsShareContent
    suspend fun getInstagramShareMessages(url: String): ShareContent.InstagramShareContent
    suspend fun getFacebookMessengerShareMessages(url: String): ShareContent.FacebookMessengerShareContent
    suspend fun getWhatsAppShareMessage(url: String): ShareContent.WhatsappShareContent
    suspend fun getMoreShareMessages(url: String): ShareContent.MoreShareContent
    suspend fun getPinterestShareMessages(url: String): ShareContent.PinterestShareContent
    /**
     * All share posts take the acting user, the target service id and the message text, plus the
     * id of what is shared; shareChannelToExternalService names the channel by a group and a type.
     */
    suspend fun shareListingToExternalService(userId: String, listingId: String, externalServiceId: String, message: String)
    suspend fun shareChannelToExternalService(userId: String, channelGroup: String, channelType: String, externalServiceId: String, message: String)
    suspend fun inviteFriends(userId: String, referralCode: String, externalServiceId: String, message: String)
    /**
     * Takes two user ids: the current user's and another user's.
     */
    suspend fun shareCloset(currentUserId: String, otherUserId: String, externalServiceId: String, message: String)
    suspend fun shareEvent(userId: String, eventId: String, externalServiceId: String, message: String)
    suspend fun shareMilestone(userId: String, milestoneType: String, externalServiceId: String, message: String)
    suspend fun shareShow(userId: String, showId: String, externalServiceId: String, message: String)
    /**
     * postToTimeline is an Int flag rather than a Boolean.
     */
    suspend fun postFacebookTimelineFlag(userId: String, postToTimeline: Int)
    suspend fun getPinterestBoards(userId: String): PinterestBoardList
}
