/*
 * Converts the wire-level EventContainerJson to the domain EventContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.EventContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class EventContainerAdapter @Inject constructor(
    private val deviceAdapter: DeviceAdapter,
    private val appAdapter: AppAdapter,
    private val requestAdapter: RequestAdapter,
    private val eventAdapter: EventAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: EventContainerJson) = EventContainer(
        device = deviceAdapter.fromJson(json.device),
        app = appAdapter.fromJson(json.app),
        request = requestAdapter.fromJson(json.request),
        version = json.version,
        events = json.events.map { eventAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: EventContainer) = EventContainerJson(
        device = deviceAdapter.toJson(value.device),
        app = appAdapter.toJson(value.app),
        request = requestAdapter.toJson(value.request),
        version = value.version,
        events = value.events.map { eventAdapter.toJson(it) }
    )
}
