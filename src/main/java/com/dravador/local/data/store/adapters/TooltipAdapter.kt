/*
 * Converts one tooltip's counts to and from their stored JSON form, field for field.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.TooltipJson
import com.dravador.models.user.session.Tooltip
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The adapter has no dependencies. It copies the dismissed flag, both impression counts and the
 * last-seen timestamp unchanged, and nothing here resets the daily count when the day changes.
 */
@LocalDataScope
class TooltipAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * This is the read path. Each value is taken as stored, so a count or timestamp is never
     * adjusted, clamped or defaulted on its way into the Tooltip.
     */
    @FromJson
    fun fromJson(json: TooltipJson): Tooltip =
        Tooltip(
            isDismissed = json.isDismissed,
            dailyImpressionsCount = json.dailyImpressionsCount,
            lifetimeImpressionsCount = json.lifetimeImpressionsCount,
            lastSeenTimestamp = json.lastSeenTimestamp,
        )

    /**
     * This is the write path and the mirror of fromJson. A field added to Tooltip must be added
     * here too, or it is lost from storage.
     */
    @ToJson
    fun toJson(tooltip: Tooltip): TooltipJson =
        TooltipJson(
            isDismissed = tooltip.isDismissed,
            dailyImpressionsCount = tooltip.dailyImpressionsCount,
            lifetimeImpressionsCount = tooltip.lifetimeImpressionsCount,
            lastSeenTimestamp = tooltip.lastSeenTimestamp,
        )
}
