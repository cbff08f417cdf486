/*
 * Wire model of QRResponse, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.qrCode

import com.dravador.network.json.qrCode.QRDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QRResponseJson(
    @Json(name = "data")
    val data: QRDataJson
)
