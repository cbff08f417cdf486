/*
 * Converts the wire-level FeedMoreJson to the domain FeedMore and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedMore
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeedMoreAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedMoreJson) = FeedMore(
        targetUrl = json.targetUrl,
        target = json.target
    )

    @ToJson
    fun toJson(value: FeedMore) = FeedMoreJson(
        targetUrl = value.targetUrl,
        target = value.target
    )
}
