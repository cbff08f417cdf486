/*
 * Converts the wire-level AppJson to the domain App and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.App
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AppAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AppJson) = App(
        version = json.version,
        type = json.type
    )

    @ToJson
    fun toJson(value: App) = AppJson(
        version = value.version,
        type = value.type
    )
}
