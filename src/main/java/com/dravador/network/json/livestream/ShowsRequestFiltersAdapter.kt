/*
 * Converts the filters of a show request between the wire StatusFilterJson and the domain
 * ShowRequestFilters, handing statuses and types to their adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowRequestFilters
import com.dravador.network.payload.livestream.StatusFilterJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowsRequestFiltersAdapter @Inject constructor(
    private val showStatusAdapter: ShowStatusAdapter,
    private val showTypeAdapter: ShowTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StatusFilterJson) = ShowRequestFilters(
        status = json.status.map { showStatusAdapter.fromJson(it) },
        showType = json.showType?.map { showTypeAdapter.fromJson(it) },
        showTags = json.showTags,
        postSubmissionEnabled = json.postSubmissionEnabled
    )

    @ToJson
    fun toJson(value: ShowRequestFilters) = StatusFilterJson(
        status = value.status.map { showStatusAdapter.toJson(it) },
        showType = value.showType?.map { showTypeAdapter.toJson(it) },
        showTags = value.showTags,
        postSubmissionEnabled = value.postSubmissionEnabled
    )
}
