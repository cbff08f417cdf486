/*
 * The offer settings from the server's feature settings (Gson): whether offers and counter offers
 * are on, and the lowest offer allowed, as a percentage of the listing price, for each market
 * (domain name). A market the settings leave out has no floor.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class MakeAnOfferFeature(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("counter_offers_enabled")
    val counterOffersEnabled: Boolean,
    @SerializedName("minimum_offer_percentages")
    val minimumOfferPercentages: Map<String, Float>?
) {
    /** The floor for offers on listings of domainName, e.g. 60 for 60 percent; 0 when unset. */
    fun getMinimumOfferPercentage(domainName: String?): Float =
        minimumOfferPercentages?.get(domainName) ?: 0f
}
