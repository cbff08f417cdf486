/*
 * Wire model of the response that holds a show's chat token under "data".
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTokenJson(
    @Json(name = "data")
    val data: ChatTokenDataJson
)
