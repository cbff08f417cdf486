/*
 * Offer history entry read by Gson from snake_case keys. target has no default, so Kotlin callers
 * must pass it.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.news.Target

data class OfferHistory(
    @SerializedName("offer_id") val offerId: String? = null,
    @SerializedName("target_url") val targetUrl: String? = null,
    @SerializedName("init_actor") val initActor: String? = null,
    @SerializedName("target_obj") val target: Target?,
)
