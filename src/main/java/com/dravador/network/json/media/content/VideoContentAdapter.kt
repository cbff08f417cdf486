/*
 * Converts the wire-level VideoContentJson to the domain VideoContent and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.media.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.content.VideoContent
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class VideoContentAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: VideoContentJson) = VideoContent(
        videoUrl360 = json.videoUrl360,
        videoUrl720 = json.videoUrl720
    )

    @ToJson
    fun toJson(value: VideoContent) = VideoContentJson(
        videoUrl360 = value.videoUrl360,
        videoUrl720 = value.videoUrl720
    )
}
