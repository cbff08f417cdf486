/*
 * Converts the wire-level PollContainerJson to the domain PollContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.polls.PollContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PollContainerAdapter @Inject constructor(
    private val pollOptionsAdapter: PollOptionsAdapter,
    private val pollResponseAdapter: PollResponseAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PollContainerJson) = PollContainer(
        pollOptions = pollOptionsAdapter.fromJson(json.pollOptions),
        pollResponse = pollResponseAdapter.fromJson(json.pollResponse)
    )

    @ToJson
    fun toJson(value: PollContainer) = PollContainerJson(
        pollOptions = pollOptionsAdapter.toJson(value.pollOptions),
        pollResponse = pollResponseAdapter.toJson(value.pollResponse)
    )
}
