/*
 * Holds the UPI app list read from the JSON object's required "android" key.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpiAppsJson(
    @Json(name = "android")
    val android: List<UpiAppJson>,
)
