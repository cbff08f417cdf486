/*
 * Converts between this package's MediaType and the imported MediaType in both directions, and
 * gives each constant a string tag.
 */
@file:JvmName("MediaTypeKt")

package com.dravador.data_model.models.story

import com.dravador.models.media.MediaType as MediaType2

val MediaType.propertyValue: String
    get() = when(this) {
        MediaType.IMAGE -> "picture"
        MediaType.VIDEO -> "video"
    }

fun MediaType.toNew(): MediaType2 {
    return when(this) {
        MediaType.IMAGE -> MediaType2.IMAGE
        MediaType.VIDEO -> MediaType2.VIDEO
    }
}

fun MediaType2.toOld(): MediaType {
    return when(this) {
        MediaType2.IMAGE -> MediaType.IMAGE
        MediaType2.VIDEO -> MediaType.VIDEO
    }
}
