/*
 * Decides whether an ExternalTrackingData event may be sent, based on the current session in
 * SessionStore. Listing view, comment and like events pass only for signed-in users whose id
 * differs from the listing's userId, and guests are always refused. Every other event type is
 * allowed.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.utils.exhaustive
import kotlinx.coroutines.flow.first

class ExternalPayloadVerifier(private val sessionStore: SessionStore) {

    suspend fun allow(externalTrackingData: ExternalTrackingData): Boolean {
        // Suspends until the session flow emits once. This read happens before the event type is
        // checked, so even always-allowed events wait for it.
        val sessionInfo = sessionStore.sessionInfo.first()
        return when (externalTrackingData) {
            is ExternalTrackingData.ListingViewData ->
                when (sessionInfo) {
                    is UserSessionInfo -> {
                        sessionInfo.id != externalTrackingData.listingSummary?.userId
                    }
                    is GuestInfo -> false
                }.exhaustive

            is ExternalTrackingData.ListingCommentTrackData ->
                when (sessionInfo) {
                    is UserSessionInfo -> {
                        sessionInfo.id != externalTrackingData.listingSummary?.userId
                    }
                    is GuestInfo -> false
                }.exhaustive

            is ExternalTrackingData.ListingLikeTrackData ->
                when (sessionInfo) {
                    is UserSessionInfo -> {
                        sessionInfo.id != externalTrackingData.listingSummary?.userId
                    }
                    is GuestInfo -> false
                }.exhaustive

            else -> true
        }.exhaustive
    }

}
