/*
 * Describes one action shown on an offer's details screen. Gson reads it from snake_case JSON
 * keys, and it can be passed between Android components as a Parcelable.
 */
package com.dravador.ui.fragments.offers.details.models.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferDetailsAction(
        val action: String,
        val label: String,
        @SerializedName("trigger_checkout") val triggerCheckout : Boolean,
        @SerializedName("confirmation_message") val confirmationMessage: String?,
        @SerializedName("tracking_label") val trackingLabel: String? = null,
        @SerializedName("button_style") val buttonStyle: String? = null,
) : Parcelable
