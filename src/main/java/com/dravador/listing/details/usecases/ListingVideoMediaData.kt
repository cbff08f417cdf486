/*
 * The gallery entry (Media) for a listing video model: a playable video keeps its urls, mute and
 * playback point; an uploaded one becomes a muted video from its start; uploading and failed ones
 * keep their ids.
 */
package com.dravador.listing.details.usecases

import com.dravador.listing.details.model.Media

fun ListingVideoUiModel.toMediaData(): Media = when (this) {
    is ListingVideoUiModel.PlayListingVideoUiModel ->
        Media.Video(listingId, listingVideoId, listerId, videoUrl, thumbnailUrl, mute, seekPosition, isPaused)
    is ListingVideoUiModel.UploadedListingVideoUiModel ->
        Media.Video(listingId, listingVideoId, listerId, videoUrl, thumbnailUrl, mute = true)
    is ListingVideoUiModel.VideoUploadingUiModel -> Media.VideoUploading(listingId, listingVideoId)
    is ListingVideoUiModel.VideoFailedUiModel -> Media.VideoFailed(listingId, listingVideoId)
}
