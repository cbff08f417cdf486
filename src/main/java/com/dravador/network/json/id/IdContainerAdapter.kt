/*
 * Converts the wire-level IdContainerJson to the domain IdContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.id

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.IdContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class IdContainerAdapter @Inject constructor(
    private val idAdapter: IdAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: IdContainerJson) = IdContainer(
        data = idAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: IdContainer) = IdContainerJson(
        data = idAdapter.toJson(value.data)
    )
}
