/*
 * One order status the order lists can be filtered by (from the feature settings): the label shown
 * and the status value sent with the search.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class AppOrderStatusFilter(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
