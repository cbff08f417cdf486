/*
 * Opens tag-listing in guest-closet mode from a listings-tray result, passing the viewer
 * tagged-post cap, the logged-in user, the show and the selected listing ids.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.os.Build

import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayActionSheet
import com.dravador.ui.fragments.livestream.taglisting.Mode

internal suspend fun LiveShowViewModel.onListingsTrayResultReceivedGuestCloset(
    result: ListingsTrayActionSheet.ListingTrayResult,
) {
    // Auto-enter picture-in-picture exists only from Android 12, so it is switched off there
    // before leaving for tag-listing.
    if (_isPictureInPictureEnabled.value &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    ) {
        _isAutoEnterEnabled.value = false
    }
    launchTagListing(
        Mode.Show.GuestCloset(
            featureManager.poshShowMaxViewerTaggedPosts(),
            sessionStore.loggedInUser().id,
            showId,
            (
                result
                    as ListingsTrayActionSheet.ListingTrayResult.LaunchViewerTagListing
            ).listingIds,
        ),
    )
}
