/*
 * Builds the Bundle for an add-to-cart event from the cart type, the optional listing and the
 * session, and always allows tracking.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSummary

data class CartData(
    val listingDetails : ListingSummary?,
    val cartType : String,
    override val trackLabel: String = "addToCart"

) : ExternalTrackingData() {
    override fun toPayload(session: PMApplicationSession): Bundle {
        val payload = Bundle().apply {
            putString("cart_type", cartType)
            listingDetails?.let {
                putAll(it.toTrackPayload())
            }
            // Bundle.putAll overwrites, so session keys added here win over cart_type or listing
            // keys of the same name.
            putAll(session.toTrackPayload())
        }
        return payload
    }

    override fun allowTracking(session: PMApplicationSession): Boolean {
        return true
    }
}
