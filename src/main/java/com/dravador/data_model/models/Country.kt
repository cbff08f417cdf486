/*
 * Gson-mapped country record holding codes, a display name, two image URLs, its list of states and
 * its address labels.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("img_url_small") val imageUrlSmall: String,
    @SerializedName("img_url_large") val imageUrlLarge: String,
    @SerializedName("phone_country_code") val phoneCountryCode: String,
    @SerializedName("states") val states: List<State>,
    @SerializedName("address_labels") val addressLabels: AddressLabels
) {
    /**
     * Holds two lowercase compile-time string constants.
     */
    companion object {
        const val US = "us"
        const val CA = "ca"
    }
}
