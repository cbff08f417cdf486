/*
 * Converts the wire EventActionTypeJson to the domain EventActionType and back, constant for constant.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.EventActionType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class EventActionTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: EventActionTypeJson) = EventActionType.valueOf(json.name)

    @ToJson
    fun toJson(value: EventActionType) = EventActionTypeJson.valueOf(value.name)
}
