/*
 * Wire form of a tracked element's type, under its lowercase name.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json

enum class ElementTypeJson {
    @Json(name = "alert")
    Alert,
    @Json(name = "button")
    Button,
    @Json(name = "image")
    Image,
    @Json(name = "page")
    Page,
    @Json(name = "screen")
    Screen
}
