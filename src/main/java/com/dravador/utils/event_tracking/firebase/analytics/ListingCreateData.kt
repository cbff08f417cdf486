/*
 * Builds the Bundle for a listing creation event from the listing id, the optional new listing,
 * the session and its home domain; tracking is always allowed.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.NewListing

data class ListingCreateData(
    val listingId : String,
    val newListing : NewListing?,
    override val trackLabel: String = "listingCreate"
) : ExternalTrackingData() {
    override fun toPayload(session: PMApplicationSession): Bundle {
        val payload = Bundle().apply {
            putString("item_id",listingId)
            newListing?.let {
                putAll(it.toTrackPayload())
            }
            putAll(session.toTrackPayload())

            // Put last so it overrides any item_origin_domain that the listing or session payloads
            // may have set.
            putString("item_origin_domain",session.homeDomain) // manually added
        }
        return payload
    }

    override fun allowTracking(session: PMApplicationSession): Boolean = true
}
