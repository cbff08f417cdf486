/*
 * Maps VideoStatus to and from server strings. UNKNOWN is sent as "draft", so it reads back as
 * DRAFT.
 */
@file:JvmName("VideoStatusKt")

package com.dravador.models.listing.video

fun VideoStatus.toServerString(): String = when (this) {
    VideoStatus.DRAFT, VideoStatus.UNKNOWN -> "draft"
    VideoStatus.SUBMITTED -> "submitted"
    VideoStatus.READY -> "ready"
}

/**
 * Matching is exact, so any other string becomes UNKNOWN.
 */
fun String.toVideoStatus(): VideoStatus = when (this) {
    "draft" -> VideoStatus.DRAFT
    "ready" -> VideoStatus.READY
    "submitted" -> VideoStatus.SUBMITTED
    else -> VideoStatus.UNKNOWN
}
