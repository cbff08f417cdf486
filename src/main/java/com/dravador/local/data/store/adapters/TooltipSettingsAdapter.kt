/*
 * Converts the tooltip settings to and from their stored JSON form through the tooltip adapter.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.TooltipSettingsJson
import com.dravador.models.user.session.TooltipSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The tooltip adapter is injected, so its methods are called directly instead of through Moshi's
 * lookup by type.
 */
@LocalDataScope
class TooltipSettingsAdapter @Inject constructor(
    private val tooltipAdapter: TooltipAdapter,
) : JsonAdapterMarker {

    /**
     * sellTooltip goes straight through the tooltip adapter, so any change to how a single tooltip
     * is stored also changes this JSON.
     */
    @FromJson
    fun fromJson(json: TooltipSettingsJson): TooltipSettings =
        TooltipSettings(sellTooltip = tooltipAdapter.fromJson(json.sellTooltip))

    /**
     * This is the mirror of fromJson. sellTooltip is passed to the tooltip adapter without a null
     * check.
     */
    @ToJson
    fun toJson(settings: TooltipSettings): TooltipSettingsJson =
        TooltipSettingsJson(sellTooltip = tooltipAdapter.toJson(settings.sellTooltip))
}
