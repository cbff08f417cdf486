/*
 * Converts the wire-level PollDetailsJson to the domain PollDetails and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollDetails
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollDetailsAdapter @Inject constructor(
    private val pollDetailsOptionAdapter: PollDetailsOptionAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollDetailsJson) = PollDetails(
        id = json.id,
        question = json.question,
        options = json.options.map { pollDetailsOptionAdapter.fromJson(it) },
        totalVoteCount = json.totalVoteCount,
        createdAt = json.createdAt
    )

    @ToJson
    fun toJson(value: PollDetails) = PollDetailsJson(
        id = value.id,
        question = value.question,
        options = value.options.map { pollDetailsOptionAdapter.toJson(it) },
        totalVoteCount = value.totalVoteCount,
        createdAt = value.createdAt
    )
}
