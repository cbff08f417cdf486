/*
 * Opens a selected show, entering picture-in-picture first when asked, and decides whether the
 * show container scrolls.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.ShowStatus
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode

// ── Show selection ────────────────────────────────────────────────────────────

internal suspend fun LiveShowViewModel.handleShowSelected(
    isPictureInPicture: Boolean,
    status: ShowStatus,
    createdBy: String,
    id: String
) {
    if (isPictureInPicture) enterPictureInPicture()
    // Scrolling is allowed only for an IN_PROGRESS show viewed by someone other than its creator.
    // The creator's own live show stays NOT_SCROLLABLE.
    val containerMode =
        if (status != ShowStatus.IN_PROGRESS) LiveShowContainerMode.NOT_SCROLLABLE
        else if (sessionStore.loggedInUser().id != createdBy) LiveShowContainerMode.SCROLLABLE
        else LiveShowContainerMode.NOT_SCROLLABLE
    offerUiEvent(LiveShowViewModel.UiEvent.LaunchShow(id, containerMode))
}
