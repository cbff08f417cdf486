/*
 * Converts the wire StoryServerStatusJson to the domain StoryServerStatus and back, constant for
 * constant; Unknown stays Unknown both ways.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.story.StoryServerStatus
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class StoryServerStatusAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StoryServerStatusJson) = when (json) {
        StoryServerStatusJson.Draft -> StoryServerStatus.Draft
        StoryServerStatusJson.Submitted -> StoryServerStatus.Submitted
        StoryServerStatusJson.Failed -> StoryServerStatus.Failed
        StoryServerStatusJson.Published -> StoryServerStatus.Published
        StoryServerStatusJson.Unknown -> StoryServerStatus.Unknown
    }

    @ToJson
    fun toJson(value: StoryServerStatus) = when (value) {
        StoryServerStatus.Draft -> StoryServerStatusJson.Draft
        StoryServerStatus.Submitted -> StoryServerStatusJson.Submitted
        StoryServerStatus.Failed -> StoryServerStatusJson.Failed
        StoryServerStatus.Published -> StoryServerStatusJson.Published
        StoryServerStatus.Unknown -> StoryServerStatusJson.Unknown
    }
}
