/*
 * Starts listing tagging in guest submissions mode for the current show, using the logged-in
 * user's closet and the feature-configured tag limit.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.taglisting.Mode

internal suspend fun LiveShowViewModel.launchGuestSubmissionsTagListing() {
    launchTagListing(
        Mode.Show.GuestSubmissions(
            maxSelectionCount = featureManager.poshShowMaxTaggedPosts(),
            userId = sessionStore.loggedInUser().id,
            showId = getShowId(),
        ),
    )
}
