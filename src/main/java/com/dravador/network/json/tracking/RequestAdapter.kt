/*
 * Converts the wire-level RequestJson to the domain Request and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.Request
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class RequestAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: RequestJson) = Request(
        at = json.at
    )

    @ToJson
    fun toJson(value: Request) = RequestJson(
        at = value.at
    )
}
