/*
 * The user's external services (Facebook, Twitter, Tumblr, Pinterest, Instagram): linking them,
 * posting shares of listings, closets, channels, parties, shows, milestones and invites to them,
 * the share texts the server prepares for each, Pinterest boards and the user's Facebook friends.
 */
package com.dravador.repository.v2.external

import com.dravador.data_model.models.ExternalServiceInfo
import com.dravador.models.external.ExternalConnectionsWrapper
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.utils.meta_data.PinterestBoardList
import com.google.gson.JsonArray

interface ExternalRepository {

    suspend fun facebookLink(userId: String, token: String, expiryDate: String, externalServiceId: String): ExternalServiceInfo

    suspend fun twitterLink(
        userId: String,
        token: String,
        secret: String,
        externalServiceId: String,
        externalUserId: String
    ): ExternalServiceInfo

    suspend fun tumblrLink(
        userId: String,
        token: String,
        secret: String,
        externalServiceId: String,
        externalUserId: String
    ): ExternalServiceInfo

    suspend fun pinterestLink(userId: String, redirectUri: String, externalServiceId: String): ExternalServiceInfo

    suspend fun instagramLink(userId: String, redirectUri: String, externalServiceId: String): ExternalServiceInfo

    /** The user's connected services and sharing settings, in the session store's shape. */
    suspend fun getExternalConnections(userId: String): ExternalConnectionsWrapper

    /** Removes the link between the user's account and the external service. */
    suspend fun unlinkExternalService(userId: String, externalServiceId: String)

    /** 1 posts the user's shares to the Facebook timeline, 0 stops it. */
    suspend fun postFacebookTimelineFlag(userId: String, postToTimeline: Int)

    suspend fun shareListingToExternalService(userId: String, listingId: String, externalServiceId: String, message: String)

    suspend fun shareCloset(userId: String, closetOwnerId: String, externalServiceId: String, message: String)

    suspend fun shareChannelToExternalService(
        userId: String,
        channelGroup: String,
        channelType: String,
        externalServiceId: String,
        message: String
    )

    suspend fun shareEvent(userId: String, eventId: String, externalServiceId: String, message: String)

    suspend fun shareShow(userId: String, showId: String, externalServiceId: String, message: String)

    suspend fun shareMilestone(userId: String, milestoneType: String, externalServiceId: String, message: String)

    suspend fun inviteFriends(userId: String, referralCode: String, externalServiceId: String, message: String)

    suspend fun getSmsShareMessages(shareUrl: String): ShareContent.SmsShareContent

    suspend fun getTwitterShareMessages(shareUrl: String): ShareContent.TwitterShareContent

    suspend fun getTumblrShareMessages(shareUrl: String): ShareContent.TumblrShareContent

    suspend fun getPinterestShareMessages(shareUrl: String): ShareContent.PinterestShareContent

    suspend fun getFacebookShareMessages(shareUrl: String): ShareContent.FacebookShareContent

    suspend fun getSnapchatShareMessages(shareUrl: String): ShareContent.SnapchatShareContent

    suspend fun getPinterestBoards(userId: String): PinterestBoardList

    /** Ids of the signed-in Facebook user's friends, from Facebook's Graph API. */
    suspend fun getFaceBookFriends(): JsonArray
}
