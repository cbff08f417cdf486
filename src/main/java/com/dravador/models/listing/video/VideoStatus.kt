/*
 * Lists the states a listing video can report, UNKNOWN included.
 */
package com.dravador.models.listing.video

enum class VideoStatus {
    DRAFT, SUBMITTED, READY, UNKNOWN
}
