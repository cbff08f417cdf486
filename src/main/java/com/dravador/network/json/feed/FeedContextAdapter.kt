/*
 * Converts between the wire type FeedContextJson and the model FeedContext, using methods that
 * Moshi calls on either side of reading or writing the JSON shape. The nested story status is
 * converted in each direction by the injected StoryCollectionStatusAdapter. The class is
 * contributed to the app component as a JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.feed

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.FeedContext
import com.dravador.network.json.user.StoryCollectionStatusAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(scope = AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class)
public class FeedContextAdapter
    @Inject
    constructor(
        private val storyCollectionStatusAdapter: StoryCollectionStatusAdapter,
    ) : JsonAdapterMarker {
        // Arguments are passed by position, so they must follow FeedContext's constructor order. A
        // missing story status stays null and never reaches the status adapter.
        @FromJson
        public fun fromJson(json: FeedContextJson): FeedContext =
            FeedContext(
                json.shared,
                json.sharedByUserName,
                json.sharedAt,
                json.targetUrl,
                json.callerJustInVisitAt,
                json.lastPostCreatedAt,
                json.storyContent,
                json.storyCollectionStatus?.let { storyCollectionStatusAdapter.fromJson(it) },
            )

        // Mirrors fromJson in the same order, and maps the status back to its JSON form only when
        // it is present.
        @ToJson
        public fun toJson(context: FeedContext): FeedContextJson =
            FeedContextJson(
                context.shared,
                context.sharedByUserName,
                context.sharedAt,
                context.targetUrl,
                context.callerJustInVisitAt,
                context.lastPostCreatedAt,
                context.storyContent,
                context.storyCollectionStatus?.let { storyCollectionStatusAdapter.toJson(it) },
            )
    }
