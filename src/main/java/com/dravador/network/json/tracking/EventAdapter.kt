/*
 * Converts the wire-level EventJson to the domain Event and back, handing event details to
 * EventDetailAdapter. The action travels as an EventActionType: its value becomes the domain
 * string, and a domain string is written as the action type with that value.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.Event
import com.dravador.models.tracking.EventActionType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class EventAdapter @Inject constructor(
    private val eventDetailAdapter: EventDetailAdapter,
    private val eventActionTypeAdapter: EventActionTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: EventJson) = Event(
        at = json.at,
        visitor = json.visitor,
        user = json.user,
        action = eventActionTypeAdapter.fromJson(json.action).value,
        globalMarket = json.globalMarket,
        localMarket = json.localMarket,
        domain = json.domain,
        directObject = eventDetailAdapter.fromJson(json.directObject),
        on = json.on?.let { eventDetailAdapter.fromJson(it) },
        with = json.with?.map { eventDetailAdapter.fromJson(it) },
        properties = json.properties
    )

    @ToJson
    fun toJson(value: Event) = EventJson(
        at = value.at,
        visitor = value.visitor,
        user = value.user,
        action = eventActionTypeAdapter.toJson(EventActionType.values().first { it.value == value.action }),
        globalMarket = value.globalMarket,
        localMarket = value.localMarket,
        domain = value.domain,
        directObject = eventDetailAdapter.toJson(value.directObject),
        on = value.on?.let { eventDetailAdapter.toJson(it) },
        with = value.with?.map { eventDetailAdapter.toJson(it) },
        properties = value.properties
    )
}
