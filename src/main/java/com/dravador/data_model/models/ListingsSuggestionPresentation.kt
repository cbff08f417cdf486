/*
 * Holds a Gson-mapped suggestion title and an optional promo banner read from key "pb".
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class ListingsSuggestionPresentation(
    val title: String,
    @SerializedName("pb") val promoBanner: PromoBanner?,
)
