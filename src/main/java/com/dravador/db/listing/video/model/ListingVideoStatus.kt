/*
 * Steps of a listing video's upload as the upload worker moves it along: overlay, then video, then
 * submission, each with its in-progress, done and failed states. Stored by name.
 */
package com.dravador.db.listing.video.model

enum class ListingVideoStatus {
    INITIALIZED,
    OVERLAY_UPLOADING,
    OVERLAY_UPLOADED,
    OVERLAY_UPLOAD_FAILED,
    VIDEO_UPLOADING,
    VIDEO_UPLOADED,
    VIDEO_UPLOAD_FAILED,
    SUBMIT_INITIATED,
    SUBMIT_FAILED,
    SUBMITTED,
    SUBMISSION_FAILED,
    FFMPEG_VALIDATION_FAILED,
    UKNOWN_UPLOAD_FAILURE
}
