/*
 * Wire shape of one container entry: a required id and a dynamic flag that may be null.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketContentContainerJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "dynamic")
    val dynamic: Boolean?
)
