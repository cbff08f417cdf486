/*
 * Converts the wire-level TaggedListCountJson to the domain TaggedListingCount and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.channel.ChannelAttribute.TaggedListingCount
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class TaggedListCountJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: TaggedListCountJson) = TaggedListingCount(
        count = json.count
    )

    @ToJson
    fun toJson(value: TaggedListingCount) = TaggedListCountJson(
        count = value.count
    )
}
