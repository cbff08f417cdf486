/*
 * Converts the wire-level PollDetailsDataJson to the domain PollDetailsData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollDetailsData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollDetailsDataAdapter @Inject constructor(
    private val pollDetailsAdapter: PollDetailsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollDetailsDataJson) = PollDetailsData(
        data = pollDetailsAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: PollDetailsData) = PollDetailsDataJson(
        data = pollDetailsAdapter.toJson(value.data)
    )
}
