/*
 * The factor the server sets for the value an offer conversion is reported with.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class OfferConversionReportingValueMultiplier(
    @SerializedName("multiplier")
    val multiplier: Float = 1f
)
