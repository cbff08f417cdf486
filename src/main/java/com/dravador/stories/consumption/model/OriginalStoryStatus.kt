/*
 * Four states: uploaded, uploading, and two distinct failures (upload, transcoding).
 */
package com.dravador.stories.consumption.model

enum class OriginalStoryStatus {
    UPLOADED,
    UPLOADING,
    UPLOAD_FAILED,
    TRANSCODING_FAILED
}
