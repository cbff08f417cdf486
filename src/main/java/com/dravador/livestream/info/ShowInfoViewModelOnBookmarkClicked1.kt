/*
 * Toggles a scheduled show's bookmark for the logged-in user through the repository and tracks the
 * click. On success it swaps the updated show into a copy of the list and feeds that copy back as
 * system input, then shows a saved or unsaved message. Adding a bookmark while notifications are
 * off also offers the push prompt and skips the message. Any failure is mapped to a Dravador
 * exception and shown as an error. Hitting the user's bookmark limit also adds a cancellable alert
 * and a tracked popup view.
 */
package com.dravador.livestream.info

import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.livestream.info.ShowInfoViewModel.Input
import com.dravador.livestream.info.ShowInfoViewModel.ShowInfoUiEvent
import com.dravador.models.livestream.ShowDetails
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.trackView
import com.dravador.utils.tracking.eventPropertiesOf

/**
 * isBookmarked is the state before the tap, and position indexes both the tracked unit_position
 * and scheduledShows.
 */
internal suspend fun ShowInfoViewModel.toggleBookmark(
    showId: String,
    position: Int,
    isBookmarked: Boolean,
    scheduledShows: List<ShowDetails>
) {
    try {
        val eventProperties = eventPropertiesOf(
            "show_id" to showId,
            "unit_position" to position,
            "location" to "future"
        )
        when (isBookmarked) {
            true -> {
                trackClick(
                    elementType = "button",
                    elementName = "unbookmark",
                    properties = eventProperties
                )
                liveStreamRepository.removeBookmarkedShow(
                    showId = showId,
                    userId = sessionStore.loggedInUser().id
                )
            }
            else -> {
                // The prompt is offered before the repository call, so it is emitted even if
                // adding the bookmark then fails.
                if (!notificationPermissionUtils.areNotificationsEnabled()) {
                    offerUiEvent(
                        ShowInfoUiEvent.PushPromptDialog(
                            trackingInfo = TrackingInfo.AllShows(
                                showId = showId,
                                showPosition = position,
                                showState = "future"
                            )
                        )
                    )
                }
                trackClick(
                    elementType = "button",
                    elementName = "bookmark",
                    properties = eventProperties
                )
                liveStreamRepository.addBookmarkedShow(
                    showId = showId,
                    userId = sessionStore.loggedInUser().id
                )
            }
        }
        // The incoming list is copied rather than changed; e.g. toggling position 1 of three shows
        // yields a new list where only index 1 flips isBookmarked.
        val bookmarkToggleList = scheduledShows.toMutableList()
        // An out-of-range position throws here after the repository call has already succeeded,
        // and the catch below reports it as an error.
        val bookmarkedShow = bookmarkToggleList[position].copy(isBookmarked = !isBookmarked)
        bookmarkToggleList[position] = bookmarkedShow
        systemInput(Input.SystemInput.ShowBookmarkUpdated(bookmarkToggleList))
        // A new bookmark without notifications already got the push prompt, so no message
        if (!notificationPermissionUtils.areNotificationsEnabled() && !isBookmarked) {
            return
        }
        val message = when (bookmarkedShow.isBookmarked) {
            true -> StringResOnly(R.string.show_saved)
            else -> StringResOnly(R.string.show_unsaved)
        }
        offerUiEvent(UiEvent.AutoHideMessage(message))
    } catch (exception: Exception) {
        // Clears any loading indicator before the error is reported.
        offerUiEvent(UiEvent.Loading(false))
        val dravadorException = exception.toDravadorException()
        // Only the bookmark limit error gets the tracked popup and a cancellable alert; all other
        // errors use the default alert type.
        if (dravadorException.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
            offerUiEvent(
                trackView(
                    screenName = "error_bookmark_show",
                    screenType = "popup",
                    properties = eventPropertiesOf(
                        "show_id" to showId,
                        "error_key" to "limit_reached"
                    )
                )
            )
            offerUiEvent(
                event = UiEvent.Error(
                    errorData = dravadorException.toUiErrorData(alertType = AlertType.CANCELLABLE)
                )
            )
        } else {
            offerUiEvent(
                event = UiEvent.Error(
                    errorData = dravadorException.toUiErrorData()
                )
            )
        }
    }
}
