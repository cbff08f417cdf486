/*
 * Converts the wire-level IdJson to the domain Id and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.id

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.Id
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class IdAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: IdJson) = Id(
        id = json.id
    )

    @ToJson
    fun toJson(value: Id) = IdJson(
        id = value.id
    )
}
