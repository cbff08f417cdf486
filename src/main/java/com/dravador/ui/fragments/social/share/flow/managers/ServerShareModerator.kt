/*
 * Sends a share or invite for an external service to the server, choosing the repository call from
 * the ShareFlowMode subtype. Every branch passes the signed-in user's id from
 * session.requireUserId, the mode's target identifiers, the service id and the user's message.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.application.PMApplicationSession
import com.dravador.repository.external.ExternalRepository
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode

class ServerShareModerator(
    private val externalRepository: ExternalRepository,
    private val session: PMApplicationSession)
{
    suspend fun share(mode: ShareFlowMode, externalServiceId: String, message: String) {
        when(mode) {
            is ShareFlowMode.InviteFriendsMode -> {
                // requireNotNull throws IllegalArgumentException when the invite mode has no
                // referral data, before any request is made.
                val referralData = requireNotNull(mode.referralData)
                externalRepository.inviteFriends(
                    session.requireUserId(), referralData.id, externalServiceId, message)
            }
            is ShareFlowMode.ClosetMode -> {
                externalRepository.shareCloset(
                    session.requireUserId(), mode.ownerId, externalServiceId, message
                )
            }
            is ShareFlowMode.ListingMode -> {
                externalRepository.shareListingToExternalService(session.requireUserId(),
                    mode.listingId, externalServiceId, message)
            }
            is ShareFlowMode.ChannelMode -> {
                // Channel shares are keyed by group and channel type rather than by a single id.
                externalRepository.shareChannelToExternalService(session.requireUserId(),
                    mode.group, mode.channelType, externalServiceId, message)
            }
            is ShareFlowMode.PartyMode -> {
                externalRepository.shareEvent(session.requireUserId(),
                    mode.id, externalServiceId, message)
            }
            is ShareFlowMode.MilestoneMode -> {
                externalRepository.shareMilestone(session.requireUserId(),
                    mode.id, externalServiceId, message)
            }
            is ShareFlowMode.ShowMode -> {
                externalRepository.shareShow(session.requireUserId(),
                    mode.id, externalServiceId, message)
            }else ->  {
                // Any other mode throws IllegalStateException with this message. PinterestSharer
                // catches it and reports it as a share failure.
                error("Mode not handled")
            }
        }
    }
}
