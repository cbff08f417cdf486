/*
 * Converts the wire-level SettingsJson to the domain Settings and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter
import com.dravador.local.data.store.json.markets.MarketAdapter
import com.dravador.models.user.Settings
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Both nested-value adapters are injected and kept for the lifetime of the instance, which is
 * scoped to one per AppComponent.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SettingsAdapter @Inject constructor(
    private val marketAdapter: MarketAdapter,
    private val pinterestSettingsAdapter: PinterestSettingsAdapter
) : JsonAdapterMarker {

    /**
     * The Boolean flags pass through unchanged, nulls included. The market and Pinterest values
     * are converted only when present, so a null defaultExpObj or pins stays null and the nested
     * adapter is never called with null.
     */
    @FromJson
    fun fromJson(json: SettingsJson) = Settings(
        searchVisibility = json.searchVisibility,
        twitterImplicitShareEnabled = json.twitterImplicitShareEnabled,
        tumblrImplicitShareEnabled = json.tumblrImplicitShareEnabled,
        defaultExpObj = json.defaultExpObj?.let { marketAdapter.fromJson(it) },
        dataSaleBlocked = json.dataSaleBlocked,
        pins = json.pins?.let { pinterestSettingsAdapter.fromJson(it) }
    )

    /**
     * Mirrors fromJson. The nested values go back through the same two adapters, again skipped
     * when null, so null nested values stay null across a round trip.
     */
    @ToJson
    fun toJson(value: Settings) = SettingsJson(
        searchVisibility = value.searchVisibility,
        twitterImplicitShareEnabled = value.twitterImplicitShareEnabled,
        tumblrImplicitShareEnabled = value.tumblrImplicitShareEnabled,
        defaultExpObj = value.defaultExpObj?.let { marketAdapter.toJson(it) },
        dataSaleBlocked = value.dataSaleBlocked,
        pins = value.pins?.let { pinterestSettingsAdapter.toJson(it) }
    )
}
