/*
 * Builds the "purchase" analytics Bundle from the total price, currency and line-item count, adds
 * the session's buyer flag, then merges the listing and session payloads. allowTracking accepts
 * every session.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSummary
import java.math.BigDecimal

data class PurchaseData(
    val listingDetails: ListingSummary?,
    val totalPrice: BigDecimal,
    val currency: String,
    val lineItemCount: Int,
    override val trackLabel: String = "purchase"
) : ExternalTrackingData() {

    override fun toPayload(session: PMApplicationSession): Bundle = Bundle().also {
        it.putFloat("purchase_price", totalPrice.toFloat())
        it.putString("purchase_currency", currency)
        it.putInt("line_item_count", lineItemCount)
        // Stored as 1 or 0, not as a boolean.
        it.putInt("is_buyer", if (session.isBuyer) 1 else 0)
        listingDetails?.let { listing -> it.putAll(listing.toTrackPayload()) }
        // Merged last, so session values win on shared keys.
        it.putAll(session.toTrackPayload())
    }

    override fun allowTracking(session: PMApplicationSession): Boolean = true
}
