/*
 * Optional request parameters, all defaulting to null, with maxId serialized under the JSON key
 * max_id.
 */
package com.dravador.my.orders.models

import com.google.gson.annotations.SerializedName

data class OrderRequest (
    val filters: OrderRequestFilters? = null,
    val query: String? = null,
    @SerializedName("max_id") val maxId:String? = null
)
