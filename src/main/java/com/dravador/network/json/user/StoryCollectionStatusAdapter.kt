/*
 * Converts between the wire enum StoryCollectionStatusJson and the domain StoryCollectionStatus, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.story.StoryCollectionStatus
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class StoryCollectionStatusAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StoryCollectionStatusJson) = StoryCollectionStatus.valueOf(json.name)

    @ToJson
    fun toJson(value: StoryCollectionStatus) = StoryCollectionStatusJson.valueOf(value.name)
}
