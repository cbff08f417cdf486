/*
 * Converts the wire-level ServiceDataJson to the domain ServiceData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data.from

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.from.ServiceData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ServiceDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ServiceDataJson) = ServiceData(
        image = json.image
    )

    @ToJson
    fun toJson(value: ServiceData) = ServiceDataJson(
        image = value.image
    )
}
