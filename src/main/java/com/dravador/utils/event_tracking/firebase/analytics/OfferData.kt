/*
 * Packs a buyer's offer into an analytics Bundle tagged "buyerOfferInitiate". It holds the price,
 * currency and line-item count, then the listing fields if a listing is known, then the session
 * fields. allowTracking lets the event through for every session.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSummary
import java.math.BigDecimal

data class OfferData(
    val listingDetails: ListingSummary?,
    val offerPrice: BigDecimal,
    val currency: String,
    val lineItemCount: Int,
    override val trackLabel: String = "buyerOfferInitiate"
) : ExternalTrackingData() {

    override fun toPayload(session: PMApplicationSession): Bundle = Bundle().also {
        it.putFloat("offer_price", offerPrice.toFloat())
        it.putString("offer_currency", currency)
        it.putInt("line_item_count", lineItemCount)
        listingDetails?.let { listing -> it.putAll(listing.toTrackPayload()) }
        // Added last, so session keys overwrite any same-named listing keys.
        it.putAll(session.toTrackPayload())
    }

    override fun allowTracking(session: PMApplicationSession): Boolean = true
}
