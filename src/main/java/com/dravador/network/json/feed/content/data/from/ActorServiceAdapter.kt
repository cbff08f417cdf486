/*
 * Converts the wire-level ActorServiceJson to the domain ActorService and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data.from

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.from.ActorService
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ActorServiceAdapter @Inject constructor(
    private val serviceDataAdapter: ServiceDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ActorServiceJson) = ActorService(
        data = json.data.map { serviceDataAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ActorService) = ActorServiceJson(
        data = value.data.map { serviceDataAdapter.toJson(it) }
    )
}
