/*
 * Maps between the wire type StoryJson and the model Story so Moshi can read and write Story
 * directly. Each data item goes through StoryDataAdapter and the optional more part through
 * FeedMoreAdapter, while count and type are copied unchanged. It is shared per app component and
 * added to the set of JsonAdapterMarker bindings.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.Story
import com.dravador.network.json.feed.content.data.StoryDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class StoryAdapter @Inject constructor(
    private val storyDataAdapter: StoryDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
): JsonAdapterMarker {
    @FromJson
    fun fromJson(json: StoryJson): Story {
        return Story(
            count = json.count,
            data = json.data.map { storyDataAdapter.fromJson(it) },
            more = json.more?.let{ feedMoreAdapter.fromJson(it) },
            type = json.type
        )
    }

    @ToJson
    fun toJson(item: Story): StoryJson {
        return StoryJson(
            count = item.count,
            data = item.data.map { storyDataAdapter.toJson(it) },
            more = item.more?.let{ feedMoreAdapter.toJson(it) },
            type = item.type
        )

    }
}
