/*
 * Converts the wire-level LocationInfoJson to the domain LocationInfo and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.LocationInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class LocationInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: LocationInfoJson) = LocationInfo(
        city = json.city,
        state = json.state,
        zip = json.zip,
        cityStateId = json.cityStateId
    )

    @ToJson
    fun toJson(value: LocationInfo) = LocationInfoJson(
        city = value.city,
        state = value.state,
        zip = value.zip,
        cityStateId = value.cityStateId
    )
}
