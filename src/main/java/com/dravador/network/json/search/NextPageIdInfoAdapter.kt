/*
 * Converts the wire-level NextPageIdInfoJson to the domain NextPageIdInfo and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.result.NextPageIdInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NextPageIdInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NextPageIdInfoJson) = NextPageIdInfo(
        total = json.total,
        nextMaxId = json.nextMaxId
    )

    @ToJson
    fun toJson(value: NextPageIdInfo) = NextPageIdInfoJson(
        total = value.total,
        nextMaxId = value.nextMaxId
    )
}
