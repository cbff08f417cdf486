/*
 * Builds the Bundle for a listing like event, merging the optional listing summary's keys and then
 * the session's; tracking is always allowed.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSummary

data class ListingLikeTrackData(
    val listingSummary: ListingSummary?,
    override val trackLabel: String = "listingLike"
) : ExternalTrackingData() {
    override fun toPayload(session: PMApplicationSession): Bundle {
        val payload = Bundle().apply {
            // A null summary leaves only the session keys in the payload.
            listingSummary?.let {
                putAll(it.toTrackPayload())
            }
            putAll(session.toTrackPayload())
        }
        return payload
    }

    override fun allowTracking(session: PMApplicationSession): Boolean = true

}
