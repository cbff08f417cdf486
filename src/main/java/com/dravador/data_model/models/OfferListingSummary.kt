/*
 * Summary of one offer: the buyer, the offered price, the expiry, whether the offer is new, and a
 * status text.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.UserReference
import java.util.Date

data class OfferListingSummary(
    val id: String,
    val buyer: UserReference,
    val offerPrice: Money,
    val expiresAt: Date,
    val isNewOffer: Boolean,
    val statusMessage: String
)
