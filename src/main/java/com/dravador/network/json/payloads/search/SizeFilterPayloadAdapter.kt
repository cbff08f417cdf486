/*
 * Converts the wire-level SizeFilterPayloadJson to the domain SizeFilterPayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.SizeFilterPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SizeFilterPayloadAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SizeFilterPayloadJson) = SizeFilterPayload(
        include = json.include,
        mySizeV2 = json.mySizeV2
    )

    @ToJson
    fun toJson(value: SizeFilterPayload) = SizeFilterPayloadJson(
        include = value.include,
        mySizeV2 = value.mySizeV2
    )
}
