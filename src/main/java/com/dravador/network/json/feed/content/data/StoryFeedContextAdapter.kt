/*
 * Converts the wire-level StoryFeedContextJson to the domain StoryFeedContext and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.story.StoryFeedContext
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class StoryFeedContextAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StoryFeedContextJson) = StoryFeedContext(
        more = json.more
    )

    @ToJson
    fun toJson(value: StoryFeedContext) = StoryFeedContextJson(
        more = value.more
    )
}
