/*
 * Toggles a show's bookmark for the logged-in user through the livestream repository, then flips
 * the show's local flag, passes the new state to the caller's callback and emits a bookmark event
 * with the list position. A failure leaves the flag unchanged and becomes either a popup message
 * or a generic error event.
 */
package com.dravador.ui.fragments.feed

import android.view.View

import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.ShowFeedItem

suspend fun BaseFeedViewModel.bookmarkClicked(
    show: ShowFeedItem,
    bookmarkCallback: (isBookmarked: Boolean, bookmarkIcon: View) -> Unit,
    bookmarkIcon: View,
    position: Int
) {
    try {
        val userId = show.creator.userId
        // the creator's own show can't be bookmarked
        if (userId == sessionStore.loggedInUser().id) return

        if (show.isBookmarked) {
            // currently bookmarked, so remove it
            livestreamRepository.removeBookmarkedShow(show.id, sessionStore.loggedInUser().id)
        } else {
            livestreamRepository.addBookmarkedShow(show.id, sessionStore.loggedInUser().id)
        }
        // The flag flips only after the repository call returns, so a thrown call leaves it as it
        // was.
        show.isBookmarked = !(show.isBookmarked)
        bookmarkCallback(show.isBookmarked, bookmarkIcon)
        offerUiEvent(BaseFeedViewModel.BaseFeedUiEvents.FireBookmarkClicked(position))
    } catch (t: Exception) {
        val dravadorException = t.toDravadorException()

        // When a max for bookmarks is hit, this is not really an error as much as a message
        // that the max was hit. Therefore, this is not an error but more like a message
        if (dravadorException.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
            // The message may be null when the error has no body.
            offerUiEvent(BaseFeedViewModel.BaseFeedUiEvents.PopupError(dravadorException.exceptionDetails.errorBody?.userMessage))
        } else {
            // Any other failure is converted again and shown as a generic UI error.
            offerUiEvent(
                UiEvent.Error(
                    t.toDravadorException().toUiErrorData()
                )
            )
        }
    }
}
