/*
 * Converts the wire-level ShowsJson to the domain Shows and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.Shows
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowsAdapter @Inject constructor(
    private val showDetailsAdapter: ShowDetailsAdapter,
    private val showsMetaAdapter: ShowsMetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowsJson) = Shows(
        shows = json.shows.map { showDetailsAdapter.fromJson(it) },
        more = json.more?.let { showsMetaAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: Shows) = ShowsJson(
        shows = value.shows.map { showDetailsAdapter.toJson(it) },
        more = value.more?.let { showsMetaAdapter.toJson(it) }
    )
}
