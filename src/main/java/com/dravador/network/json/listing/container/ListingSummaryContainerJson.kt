/*
 * Wire model of one listing's summary under data, with its extra facts under meta.
 */
package com.dravador.network.json.listing.container

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingSummaryContainerJson(
    @Json(name = "data")
    val data: ListingSummaryJsonImpl,
    @Json(name = "meta")
    val meta: MetaContainerJson?
)
