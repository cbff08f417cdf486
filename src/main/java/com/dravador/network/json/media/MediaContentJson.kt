package com.dravador.network.json.media

import com.dravador.network.json.media.content.ImageContentJson
import com.dravador.network.json.media.content.ThumbnailContentJson
import com.dravador.network.json.media.content.VideoContentJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Represents the Json structure of the MediaContent object.
 */
@JsonClass(generateAdapter = true)
@Suppress("ConstructorParameterNaming")
class MediaContentJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "media_type")
    val mediaType: String?,
    @Json(name = "video_media_content")
    val videoContent: VideoContentJson?,
    @Json(name = "image_media_content")
    val imageContent: ImageContentJson?,
    @Json(name = "thumbnail_content")
    val thumbnailContent: ThumbnailContentJson?,
    @Json(name = "processing_status")
    val processingStatus: String?,
    @Json(name = "processed_at")
    val processedAt: ZonedDateTime?,
    @Json(name = "duration")
    val duration: Duration?,
)
