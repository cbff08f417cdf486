/*
 * Request body for listing livestream shows. It defaults to sort "start_at_asc", 40 results, and
 * default status filters, with max_id and query optional. Moshi maps it to JSON, and Parcelize
 * lets it travel in a Parcel.
 */
package com.dravador.network.payload.livestream

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShowRequestPayloadJson(
    @Json(name = "sort")
    val sort: String = "start_at_asc",
    @Json(name = "filters")
    val filters: StatusFilterJson = StatusFilterJson(),
    @Json(name = "count")
    val count: Int = 40,
    @Json(name = "max_id")
    val maxId: String? = null,
    @Json(name = "query")
    val query: String? = null,
) : Parcelable
