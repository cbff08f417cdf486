/*
 * Converts the wire-level PollResponseJson to the domain PollResponse and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollResponse
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollResponseAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollResponseJson) = PollResponse(
        id = json.id,
        totalVoteCount = json.totalVoteCount
    )

    @ToJson
    fun toJson(value: PollResponse) = PollResponseJson(
        id = value.id,
        totalVoteCount = value.totalVoteCount
    )
}
