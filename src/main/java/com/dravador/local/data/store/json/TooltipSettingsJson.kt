/*
 * The tooltips' stored counts in the user settings JSON, one entry a tooltip.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TooltipSettingsJson(
    @Json(name = "sell_tooltip") val sellTooltip: TooltipJson
)
