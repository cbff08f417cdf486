/*
 * Where a story made on this device stands, from creation through the overlay and media uploads
 * and the submit, to published on the server or failed at one of those steps.
 */
package com.dravador.stories.creation.model

enum class NewStoryStatus {
    INITIALIZED,
    STORY_FILLED,
    OVERLAY_UPLOADING,
    OVERLAY_UPLOADED,
    OVERLAY_UPLOAD_FAILED,
    STORY_UPLOADING,
    STORY_UPLOADED,
    STORY_UPLOAD_FAILED,
    SUBMIT_INITIATED,
    SUBMITTED,
    SUBMIT_FAILED,
    TRANSCODING_FAILED,
    PUBLISHED,
}

fun NewStoryStatus.isFailed(): Boolean = when (this) {
    NewStoryStatus.OVERLAY_UPLOAD_FAILED,
    NewStoryStatus.STORY_UPLOAD_FAILED,
    NewStoryStatus.SUBMIT_FAILED,
    NewStoryStatus.TRANSCODING_FAILED -> true
    else -> false
}
