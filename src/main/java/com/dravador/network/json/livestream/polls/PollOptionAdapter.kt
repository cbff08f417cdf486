/*
 * Converts the wire-level PollOptionJson to the domain PollOption and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollOption
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollOptionAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollOptionJson) = PollOption(
        id = json.id,
        text = json.text,
        voteCount = json.voteCount
    )

    @ToJson
    fun toJson(value: PollOption) = PollOptionJson(
        id = value.id,
        text = value.text,
        voteCount = value.voteCount
    )
}
