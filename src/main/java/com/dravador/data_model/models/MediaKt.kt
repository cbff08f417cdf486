/*
 * Converts between the Gson-backed Media model and the MediaContent domain type field by field,
 * handing each nested part to its own toNew or toOld extension.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.toPicture
import com.dravador.data_model.models.inner_models.toThumbnailContent
import com.dravador.data_model.models.story.toNew
import com.dravador.data_model.models.story.toOld
import com.dravador.data_model.models.story.media.toNew
import com.dravador.data_model.models.story.media.toOld
import com.dravador.models.media.MediaContent
import com.dravador.models.media.MediaType
import java.time.Duration

/**
 * Fills defaults where Gson may leave declared non-null fields null when the JSON omits them: a
 * missing type becomes VIDEO and a missing duration becomes Duration.ZERO, while null nested parts
 * stay null.
 */
fun Media.toNew(): MediaContent {
    return MediaContent(
        id = id,
        mediaType = mediaType?.toNew() ?: MediaType.VIDEO,
        videoContent = videoMediaContent?.toNew(),
        imageContent = imageMediaContent?.toNew(),
        thumbnailContent = thumbnailContent?.toThumbnailContent(),
        processedAt = processedAt,
        duration = duration ?: Duration.ZERO
    )
}

/**
 * Maps back without defaults, so mediaType and duration are passed on as MediaContent holds them.
 */
fun MediaContent.toOld(): Media {
    return Media(
        id = id,
        mediaType = mediaType.toOld(),
        videoMediaContent = videoContent?.toOld(),
        imageMediaContent = imageContent?.toOld(),
        thumbnailContent = thumbnailContent?.toPicture(),
        processedAt = processedAt,
        duration = duration
    )
}
