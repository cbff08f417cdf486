/*
 * Implements ExternalRepository by handing every call to the injected ExternalService, with no
 * caching, retries or error handling, so any exception from the service reaches the caller
 * unchanged. Arguments go to the service in the order they arrive, and results come back as the
 * service returns them. The only data added is the fixed caller tag that shareMilestone appends.
 * Several methods call service methods with different names, which matters when renaming either
 * side.
 */
package com.dravador.repository.external

import com.dravador.data_model.models.ExternalConnections
import com.dravador.data_model.models.ExternalServiceInfo
import com.dravador.http.api.v3.service.ExternalService
import com.dravador.utils.meta_data.PinterestBoardList

class ExternalRepositoryImpl(
        private val externalService: ExternalService
): ExternalRepository {
    companion object {
        /**
         * Used only by shareMilestone, as the last argument to ExternalService.shareMilestone; no
         * other share call sends a caller tag.
         */
        private const val CALLER = "share_sheet"
    }

    /**
     * Returns the service's board list as it is, so any empty result or failure comes from
     * ExternalService.
     */
    override suspend fun getPinterestBoards(userId: String): PinterestBoardList {
        return externalService.getPinterestBoards(userId)
    }

    override suspend fun getExternalConnections(userId: String): ExternalConnections {
        return externalService.getExternalConnections(userId)
    }

    /**
     * Arguments keep the order userId, token, secret, externalServiceId, externalUserId; swapping
     * token and secret would still compile because all of them are Strings.
     */
    override suspend fun twitterLink(userId: String, token: String, secret: String, externalServiceId: String, externalUserId: String): ExternalServiceInfo {
        return externalService.twitterLink(
                userId,
                token,
                secret,
                externalServiceId,
                externalUserId
        )
    }

    override suspend fun tumblrLink(userId: String, token: String, secret: String, externalServiceId: String, externalUserId: String): ExternalServiceInfo {
        return externalService.tumblrLink(
                userId,
                token,
                secret,
                externalServiceId,
                externalUserId
        )
    }

    /**
     * The formatted date string passes through untouched; nothing here formats or parses it.
     */
    override suspend fun facebookLink(userId: String, tokenString: String, formattedDate: String, externalServiceId: String): ExternalServiceInfo {
        return externalService.facebookLink(
                userId,
                tokenString,
                formattedDate,
                externalServiceId
        )
    }

    /**
     * The expression-bodied overrides take their return types from ExternalService, so the
     * service's result types must match ExternalServiceInfo and the ShareContent subtypes for
     * these overrides to compile.
     */
    override suspend fun pinterestLink(userId: String, extAuthRedirectUri: String, externalServiceId: String) = externalService.pinterestLink(userId, extAuthRedirectUri, externalServiceId)

    override suspend fun instagramLink(userId: String, extAuthRedirectUri: String, externalServiceId: String) = externalService.instagramLink(userId, extAuthRedirectUri, externalServiceId)

    override suspend fun youtubeLink(userId: String, authCode: String, externalServiceId: String) = externalService.youtubeLink(userId, authCode, externalServiceId)

    override suspend fun getFacebookShareMessages(url: String) = externalService.getFacebookShareMessages(url)

    override suspend fun getTwitterShareMessages(url: String) = externalService.getTwitterShareMessages(url)

    override suspend fun getTumblrShareMessages(url: String) = externalService.getTumblrShareMessages(url)

    /**
     * The service method is named getSnapCharShareMessages, so a search on the service side for
     * the Snapchat name will not find it.
     */
    override suspend fun getSnapchatShareMessages(url: String) = externalService.getSnapCharShareMessages(url)

    override suspend fun getCopyShareMessages(url: String) = externalService.getCopyShareMessages(url)

    override suspend fun getEmailShareMessages(url: String) = externalService.getEmailShareMessages(url)

    override suspend fun getSmsShareMessages(url: String) = externalService.getSmsShareMessages(url)

    override suspend fun getInstagramShareMessages(url: String) = externalService.getInstagramShareMessages(url)

    override suspend fun getFacebookMessengerShareMessages(url: String) = externalService.getFacebookMessengerShareMessages(url)

    /**
     * The interface name is singular, while the service method it calls is
     * getWhatsAppShareMessages.
     */
    override suspend fun getWhatsAppShareMessage(url: String) = externalService.getWhatsAppShareMessages(url)

    override suspend fun getMoreShareMessages(url: String) = externalService.getMoreShareMessages(url)

    override suspend fun getPinterestShareMessages(url: String) = externalService.getPinterestShareMessages(url)

    /**
     * The share methods return Unit and ignore any service result; ending without an exception is
     * the only sign of success.
     */
    override suspend fun shareListingToExternalService(userId: String, listingId: String, externalServiceId: String, message: String) {
        externalService.shareListingToExternalService(
                userId,
                listingId,
                externalServiceId,
                message
        )
    }

    /**
     * Calls the service's shareChannel, passing channelGroup before channelType just as the
     * interface orders them.
     */
    override suspend fun shareChannelToExternalService(userId: String, channelGroup: String, channelType: String, externalServiceId: String, message: String) {
        externalService.shareChannel(
                userId,
                channelGroup,
                channelType,
                externalServiceId,
                message
        )
    }

    override suspend fun inviteFriends(userId: String, referralCode: String, externalServiceId: String, message: String) {
        externalService.inviteFriends(userId, referralCode, externalServiceId, message)
    }

    override suspend fun shareCloset(currentUserId: String, otherUserId: String, externalServiceId: String, message: String) {
        // currentUserId goes before otherUserId, the same order as in the interface.
        externalService.shareCloset(
                currentUserId,
                otherUserId,
                externalServiceId,
                message
        )
    }

    override suspend fun shareEvent(userId: String, eventId: String, externalServiceId: String, message: String) {
        externalService.shareEvent(userId, eventId, externalServiceId, message)
    }

    override suspend fun shareShow(userId: String, showId: String, externalServiceId: String, message: String) {
        externalService.shareShow(userId, showId, externalServiceId, message)
    }

    override suspend fun shareMilestone(userId: String, milestoneType: String, externalServiceId: String, message: String) {
        // This is the only share call that adds data: CALLER ("share_sheet") is appended after
        // message, so every milestone share reports the same caller wherever it starts.
        externalService.shareMilestone(
                userId,
                milestoneType,
                externalServiceId,
                message,
                CALLER
        )
    }

    override suspend fun postFacebookTimelineFlag(userId: String, postToTimeline: Int) {
        // The Int flag reaches the service unchanged, so the caller must supply a value the
        // service accepts.
        externalService.postFacebookTimelineFlag(userId, postToTimeline)
    }
}
