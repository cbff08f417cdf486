/*
 * Converts the wire-level BrowsingShowsJson to the domain BrowsingShows and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.BrowsingShows
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BrowsingShowsAdapter @Inject constructor(
    private val showDetailsAdapter: ShowDetailsAdapter,
    private val browsingShowsMetaAdapter: BrowsingShowsMetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BrowsingShowsJson) = BrowsingShows(
        shows = json.shows.map { showDetailsAdapter.fromJson(it) },
        meta = browsingShowsMetaAdapter.fromJson(json.meta)
    )

    @ToJson
    fun toJson(value: BrowsingShows) = BrowsingShowsJson(
        shows = value.shows.map { showDetailsAdapter.toJson(it) },
        meta = browsingShowsMetaAdapter.toJson(value.meta)
    )
}
