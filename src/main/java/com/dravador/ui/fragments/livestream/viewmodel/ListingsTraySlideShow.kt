/*
 * Handles a listings-tray slideshow request: records the featured media, then starts the slideshow
 * if allowed, always in a silent show, otherwise only when isGuestListingFeatured accepts the
 * media's creator.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayActionSheet

internal suspend fun LiveShowViewModel.onListingsTrayResultReceivedSlideShow(
    result: ListingsTrayActionSheet.ListingTrayResult,
) {
    // Stored before the guard, so the media is kept even when no slideshow starts; a result that
    // is not StartSlideShow throws here.
    featuredListingMedia =
        (result as ListingsTrayActionSheet.ListingTrayResult.StartSlideShow).featuredMedia
    if (!canStartSlideShow()) {
        return
    }
    if (isSilentShow()) {
        startSlideShow(
            (result as ListingsTrayActionSheet.ListingTrayResult.StartSlideShow).featuredMedia,
        )
    } else if (isGuestListingFeatured(
            (result as ListingsTrayActionSheet.ListingTrayResult.StartSlideShow)
                .featuredMedia.creatorId,
        )
    ) {
        startSlideShow(
            (result as ListingsTrayActionSheet.ListingTrayResult.StartSlideShow).featuredMedia,
        )
    }
}
