/*
 * Converts the wire-level PollIdDataJson to the domain PollIdData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollIdData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollIdDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollIdDataJson) = PollIdData(
        id = json.id
    )

    @ToJson
    fun toJson(value: PollIdData) = PollIdDataJson(
        id = value.id
    )
}
