/*
 * Holds per-day and lifetime display caps for the sell button tooltip, read by Gson from JSON.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

class SellButtonTooltipLimits(
    @SerializedName("day_display_limit")
    val dayDisplayLimit: Int,
    @SerializedName("lifetime_display_limit")
    val lifetimeDisplayLimit: Int
)
