/*
 * Converts the wire-level PollDetailsOptionJson to the domain PollDetailsOption and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollDetailsOption
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollDetailsOptionAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollDetailsOptionJson) = PollDetailsOption(
        id = json.id,
        text = json.text,
        voteCount = json.voteCount,
        callerHasVoted = json.callerHasVoted
    )

    @ToJson
    fun toJson(value: PollDetailsOption) = PollDetailsOptionJson(
        id = value.id,
        text = value.text,
        voteCount = value.voteCount,
        callerHasVoted = value.callerHasVoted
    )
}
