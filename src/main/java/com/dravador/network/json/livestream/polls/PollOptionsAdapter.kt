/*
 * Converts the wire-level PollOptionsJson to the domain PollOptions and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollOptions
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollOptionsAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollOptionsJson) = PollOptions(
        question = json.question,
        options = json.options
    )

    @ToJson
    fun toJson(value: PollOptions) = PollOptionsJson(
        question = value.question,
        options = value.options
    )
}
