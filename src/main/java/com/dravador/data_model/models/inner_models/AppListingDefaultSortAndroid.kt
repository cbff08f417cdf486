/*
 * Gson fills sortType from the JSON key "sort_type"; the value may be null.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class AppListingDefaultSortAndroid(
    @SerializedName("sort_type")
    val sortType: String?
)
