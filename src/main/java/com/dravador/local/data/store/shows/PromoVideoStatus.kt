/*
 * Steps of a show's promo video upload as the upload worker moves it along: server id, video
 * upload, submission, then updating the show, each with its in-progress, done and failed states.
 * Stored by name.
 */
package com.dravador.local.data.store.shows

enum class PromoVideoStatus {
    CREATE_ID_FAILED,
    VIDEO_UPLOADING,
    VIDEO_UPLOADED,
    VIDEO_UPLOAD_FAILED,
    SUBMIT_INITIATED,
    SUBMITTED,
    SUBMIT_FAILED,
    UPDATING_SHOW,
    SHOW_UPDATED,
    UPDATE_SHOW_FAILED
}
