/*
 * Converts listing `Media` into video UI models for the gallery. A video becomes a playable model
 * carrying the given mute flag and the selection's `videOffset`, while failed and uploading videos
 * keep only their ids.
 */
package com.dravador.listing.details.listingmediagallery

import com.dravador.listing.details.model.Media
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel

/**
 * Images have no video form and throw `IllegalStateException`, so callers must route them
 * elsewhere first.
 */
private fun Media.toListingVideoUiModel(
    selectionData: SelectionData,
    mute: Boolean
): ListingVideoUiModel = when (this) {
    is Media.Video -> ListingVideoUiModel.PlayListingVideoUiModel(
        listingId = listingId,
        listingVideoId = listingVideoId,
        listerId = listerId,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        mute = mute,
        seekPosition = selectionData.videOffset,
        isPaused = isPaused
    )

    is Media.VideoFailed -> ListingVideoUiModel.VideoFailedUiModel(
        listingId = listingId,
        listingVideoId = listingVideoId
    )

    is Media.VideoUploading -> ListingVideoUiModel.VideoUploadingUiModel(
        listingId = listingId, listingVideoId = listingVideoId
    )

    is Media.Image -> error("invalid state")
}
