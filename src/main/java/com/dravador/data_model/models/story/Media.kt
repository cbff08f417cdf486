/*
 * Holds one story media item in the shape Gson reads it, with the SerializedName keys mapping
 * snake_case JSON fields to properties. Video, image and thumbnail content are nullable, while
 * every other field is declared non-null.
 */
package com.dravador.data_model.models.story

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.inner_models.Picture
import com.dravador.data_model.models.story.media.ImageMediaContent
import com.dravador.data_model.models.story.media.VideoMediaContent
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The id and duration properties have no SerializedName, so Gson matches them by their own
 * property names.
 */
data class Media(val id: String,
                 @SerializedName("media_type") val mediaType: MediaType,
                 @SerializedName("video_media_content") val videoMediaContent: VideoMediaContent?,
                 @SerializedName("image_media_content") val imageMediaContent: ImageMediaContent?,
                 @SerializedName("thumbnail_content") val thumbnailContent: Picture?,
                 @SerializedName("processing_status") val processingStatus: String,
                 @SerializedName("processed_at") val processedAt: ZonedDateTime,
                 val duration: Duration
)
