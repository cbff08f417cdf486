/*
 * Converts the wire-level PollDataJson to the domain PollData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollState.PollData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollDataAdapter @Inject constructor(
    private val pollOptionAdapter: PollOptionAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollDataJson) = PollData(
        id = json.id,
        question = json.question,
        options = json.options.map { pollOptionAdapter.fromJson(it) },
        totalVoteCount = json.totalVoteCount
    )

    @ToJson
    fun toJson(value: PollData) = PollDataJson(
        id = value.id,
        question = value.question,
        options = value.options.map { pollOptionAdapter.toJson(it) },
        totalVoteCount = value.totalVoteCount
    )
}
