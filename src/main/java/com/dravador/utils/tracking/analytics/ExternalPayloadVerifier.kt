/*
 * Decides which external analytics events are sent. Listing view, comment and like events pass
 * only for a signed-in user who does not own the listing; guests are always rejected. All other
 * events always pass. The verifier of the older event_tracking tree, for this tree's event types
 * (the like event comes in two listing models here).
 */
package com.dravador.utils.tracking.analytics

import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import kotlinx.coroutines.flow.first

class ExternalPayloadVerifier(private val sessionStore: SessionStore) {

    suspend fun allow(externalTrackingData: ExternalTrackingData): Boolean {
        val listingOwnerId = when (externalTrackingData) {
            is ExternalTrackingData.ListingViewData -> externalTrackingData.listingSummary?.userId
            is ExternalTrackingData.ListingCommentTrackData -> externalTrackingData.listingSummary?.userId
            is ExternalTrackingData.ListingLikeTrackData -> externalTrackingData.listingSummary?.userId
            is ExternalTrackingData.ListingLikeTrackDataV2 -> externalTrackingData.listingSummary?.creatorId
            else -> return true
        }
        return when (val sessionInfo = sessionStore.sessionInfo.first()) {
            is UserSessionInfo -> sessionInfo.id != listingOwnerId
            else -> false
        }
    }
}
