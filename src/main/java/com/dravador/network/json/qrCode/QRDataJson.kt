/*
 * Wire model of QRData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.qrCode

import com.dravador.network.json.qrCode.QRImageJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QRDataJson(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "qr_code_image")
    val qrCodeImage: QRImageJson
)
