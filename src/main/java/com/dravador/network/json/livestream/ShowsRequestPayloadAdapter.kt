/*
 * Converts a show request between the wire ShowRequestPayloadJson and the domain
 * ShowRequestPayload, handing the filters to ShowsRequestFiltersAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowRequestPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowsRequestPayloadAdapter @Inject constructor(
    private val showsRequestFiltersAdapter: ShowsRequestFiltersAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowRequestPayloadJson) = ShowRequestPayload(
        sort = json.sort,
        filters = showsRequestFiltersAdapter.fromJson(json.filters),
        count = json.count,
        maxId = json.maxId,
        query = json.query
    )

    @ToJson
    fun toJson(value: ShowRequestPayload) = ShowRequestPayloadJson(
        sort = value.sort,
        filters = showsRequestFiltersAdapter.toJson(value.filters),
        count = value.count,
        maxId = value.maxId,
        query = value.query
    )
}
