/*
 * Casts the user's poll vote: shows loading, marks the chosen option locally, sends the vote, and
 * on any exception reverts the option and reports the error.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent

internal suspend fun LiveShowViewModel.onPollOptionClicked(
    optionId: String,
    pollId: String,
    currentOptionId: String?,
) {
    try {
        val loggedInUserId = sessionStore.loggedInUser().id
        offerUiEvent(UiEvent.Loading())
        // Set before the request so the choice appears immediately, ahead of the server's answer.
        liveStreamChatUseCase?.voteOptionId = optionId
        liveStreamRepository.votePoll(showId, pollId, optionId, loggedInUserId)
        offerUiEvent(UiEvent.Loading(false))
    } catch (e: Exception) {
        // Restore the previously selected option when the vote fails
        liveStreamChatUseCase?.voteOptionId = currentOptionId
        offerUiEvent(UiEvent.Loading(false))
        offerUiEvent(
            UiEvent.Error(
                e.toDravadorException().toUiErrorData(),
            ),
        )
    }
}
