/*
 * ExternalRepository over the server's external service endpoints; the Facebook friends come from
 * Facebook's Graph API (ExternalServiceRepositoryImpl). Shares of a milestone go out with the
 * share sheet as their context, as its share texts are asked for.
 */
package com.dravador.repository.v2.external

import com.dravador.data_model.models.toWrapper
import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepositoryImpl
import com.dravador.http.api.v3.service.ExternalService
import com.dravador.repository.di.RepositoryScope
import com.google.gson.JsonArray
import javax.inject.Inject

/**
 * Under the RepositoryScope annotation the component of that scope keeps one instance, so every
 * caller in the scope shares this repository and its externalService.
 */
@RepositoryScope
class ExternalRepositoryImpl @Inject constructor(
    private val externalService: ExternalService
) : ExternalRepository {

    /**
     * Each link call passes its arguments to the service unchanged and returns the service's
     * ExternalServiceInfo; nothing is checked or cached here, so an empty token or id reaches the
     * server as it is.
     */
    override suspend fun facebookLink(userId: String, token: String, expiryDate: String, externalServiceId: String) =
        externalService.facebookLink(userId, token, expiryDate, externalServiceId)

    /**
     * Token and secret are both Strings, so their order must match the service's parameters; a
     * swap would still compile.
     */
    override suspend fun twitterLink(
        userId: String,
        token: String,
        secret: String,
        externalServiceId: String,
        externalUserId: String
    ) = externalService.twitterLink(userId, token, secret, externalServiceId, externalUserId)

    override suspend fun tumblrLink(
        userId: String,
        token: String,
        secret: String,
        externalServiceId: String,
        externalUserId: String
    ) = externalService.tumblrLink(userId, token, secret, externalServiceId, externalUserId)

    /**
     * Pinterest and Instagram take a redirect URI instead of a token and secret.
     */
    override suspend fun pinterestLink(userId: String, redirectUri: String, externalServiceId: String) =
        externalService.pinterestLink(userId, redirectUri, externalServiceId)

    override suspend fun instagramLink(userId: String, redirectUri: String, externalServiceId: String) =
        externalService.instagramLink(userId, redirectUri, externalServiceId)

    /**
     * The one service result in this class that is converted, by toWrapper(), before it is
     * returned; the others come back as the service gives them.
     */
    override suspend fun getExternalConnections(userId: String) =
        externalService.getExternalConnections(userId).toWrapper()

    override suspend fun unlinkExternalService(userId: String, externalServiceId: String) =
        externalService.unlinkExternalService(userId, externalServiceId)

    /**
     * The Int goes through unchanged; values other than 0 and 1 are not rejected here.
     */
    override suspend fun postFacebookTimelineFlag(userId: String, postToTimeline: Int) =
        externalService.postFacebookTimelineFlag(userId, postToTimeline)

    override suspend fun shareListingToExternalService(
        userId: String,
        listingId: String,
        externalServiceId: String,
        message: String
    ) = externalService.shareListingToExternalService(userId, listingId, externalServiceId, message)

    override suspend fun shareCloset(userId: String, closetOwnerId: String, externalServiceId: String, message: String) =
        externalService.shareCloset(userId, closetOwnerId, externalServiceId, message)

    /**
     * Forwards to the service's shareChannel, keeping channelGroup before channelType.
     */
    override suspend fun shareChannelToExternalService(
        userId: String,
        channelGroup: String,
        channelType: String,
        externalServiceId: String,
        message: String
    ) = externalService.shareChannel(userId, channelGroup, channelType, externalServiceId, message)

    override suspend fun shareEvent(userId: String, eventId: String, externalServiceId: String, message: String) =
        externalService.shareEvent(userId, eventId, externalServiceId, message)

    override suspend fun shareShow(userId: String, showId: String, externalServiceId: String, message: String) =
        externalService.shareShow(userId, showId, externalServiceId, message)

    /**
     * The only share call with a fifth argument, SHARE_SHEET, so callers cannot pick a different
     * context for a milestone.
     */
    override suspend fun shareMilestone(userId: String, milestoneType: String, externalServiceId: String, message: String) =
        externalService.shareMilestone(userId, milestoneType, externalServiceId, message, SHARE_SHEET)

    override suspend fun inviteFriends(userId: String, referralCode: String, externalServiceId: String, message: String) =
        externalService.inviteFriends(userId, referralCode, externalServiceId, message)

    /**
     * Each share-text getter passes the share URL through and returns that platform's typed
     * content from the service.
     */
    override suspend fun getSmsShareMessages(shareUrl: String) = externalService.getSmsShareMessages(shareUrl)

    override suspend fun getTwitterShareMessages(shareUrl: String) = externalService.getTwitterShareMessages(shareUrl)

    override suspend fun getTumblrShareMessages(shareUrl: String) = externalService.getTumblrShareMessages(shareUrl)

    override suspend fun getPinterestShareMessages(shareUrl: String) =
        externalService.getPinterestShareMessages(shareUrl)

    override suspend fun getFacebookShareMessages(shareUrl: String) =
        externalService.getFacebookShareMessages(shareUrl)

    override suspend fun getSnapchatShareMessages(shareUrl: String) =
        externalService.getSnapCharShareMessages(shareUrl)

    override suspend fun getPinterestBoards(userId: String) = externalService.getPinterestBoards(userId)

    /**
     * A new ExternalServiceRepositoryImpl is built on every call rather than injected, so this
     * request goes through neither externalService nor this class's scope.
     */
    override suspend fun getFaceBookFriends(): JsonArray = ExternalServiceRepositoryImpl().getFaceBookFriends()

    /**
     * Private, so SHARE_SHEET is visible only inside this class.
     */
    private companion object {
        const val SHARE_SHEET = "share_sheet"
    }
}
