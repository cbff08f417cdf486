/*
 * Converts a show type between its wire enum ShowTypeJson and the domain ShowType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowTypeJson) = ShowType.valueOf(json.name)

    @ToJson
    fun toJson(value: ShowType) = ShowTypeJson.valueOf(value.name)
}
