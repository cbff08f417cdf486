/*
 * Describes one media item as Gson reads it from JSON, with optional video, image and thumbnail
 * parts next to its type, processing time and duration.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.inner_models.Picture
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.media.ImageMediaContent
import com.dravador.data_model.models.story.media.VideoMediaContent
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Only mediaType and duration are declared non-null; each content part and the timestamp may be
 * absent.
 */
data class Media(
    val id: String?,
    @SerializedName("media_type") val mediaType: MediaType,
    @SerializedName("video_media_content") val videoMediaContent: VideoMediaContent?,
    @SerializedName("image_media_content") val imageMediaContent: ImageMediaContent?,
    @SerializedName("thumbnail_content") val thumbnailContent: Picture?,
    @SerializedName("processed_at") val processedAt: ZonedDateTime?,
    val duration: Duration
)
