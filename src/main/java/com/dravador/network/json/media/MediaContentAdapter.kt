/*
 * Maps between the wire-shaped MediaContentJson and the MediaContent model for Moshi, through one
 * @FromJson and one @ToJson method that Moshi finds by their annotations. Each nested video, image
 * or thumbnail part goes to its own injected adapter only when it is present, so a null part stays
 * null in both directions.
 */
package com.dravador.network.json.media

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.MediaContent
import com.dravador.models.media.MediaType
import com.dravador.models.media.toMediaType
import com.dravador.models.media.toServerString
import com.dravador.network.json.media.content.ImageContentAdapter
import com.dravador.network.json.media.content.ThumbnailContentAdapter
import com.dravador.network.json.media.content.VideoContentAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import javax.inject.Inject

/**
 * One instance is kept per AppComponent and added to the set of JsonAdapterMarker bindings.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class MediaContentAdapter @Inject constructor(
    private val videoContentAdapter: VideoContentAdapter,
    private val imageContentAdapter: ImageContentAdapter,
    private val thumbnailContentAdapter: ThumbnailContentAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MediaContentJson): MediaContent {
        // A missing media_type falls back to MediaType.VIDEO and a missing duration to
        // Duration.ZERO, so the model never holds null for these two. processing_status is read
        // but not carried over.
        return MediaContent(
            id = json.id,
            mediaType = json.mediaType?.toMediaType() ?: MediaType.VIDEO,
            videoContent = json.videoContent?.let { videoContentAdapter.fromJson(it) },
            imageContent = json.imageContent?.let { imageContentAdapter.fromJson(it) },
            thumbnailContent = json.thumbnailContent?.let { thumbnailContentAdapter.fromJson(it) },
            processedAt = json.processedAt,
            duration = json.duration ?: Duration.ZERO
        )
    }

    @ToJson
    fun toJson(content: MediaContent): MediaContentJson {
        // processingStatus is always written as null, so reading a payload and writing it back
        // loses its processing_status. A duration that was defaulted on read goes back out as zero
        // rather than null.
        return MediaContentJson(
            id = content.id,
            mediaType = content.mediaType.toServerString(),
            videoContent = content.videoContent?.let { videoContentAdapter.toJson(it) },
            imageContent = content.imageContent?.let { imageContentAdapter.toJson(it) },
            thumbnailContent = content.thumbnailContent?.let { thumbnailContentAdapter.toJson(it) },
            processingStatus = null,
            processedAt = content.processedAt,
            duration = content.duration
        )
    }
}
