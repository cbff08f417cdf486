/*
 * Converts MediaType to and from lowercase server strings.
 */
@file:JvmName("MediaTypeKt")

package com.dravador.models.media

fun String.toMediaType(): MediaType =
    when (this) {
        "image" -> MediaType.IMAGE
        "video" -> MediaType.VIDEO
        else -> MediaType.IMAGE
    }

fun MediaType.toServerString(): String =
    when (this) {
        MediaType.IMAGE -> "image"
        MediaType.VIDEO -> "video"
    }
