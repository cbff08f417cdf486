/*
 * Converts the wire-level ShowIdContainerJson to the domain ShowIdContainer and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowIdContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowIdContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowIdContainerJson) = ShowIdContainer(
        showId = json.showId
    )

    @ToJson
    fun toJson(value: ShowIdContainer) = ShowIdContainerJson(
        showId = value.showId
    )
}
