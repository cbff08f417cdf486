/*
 * Loads a poll's details for the current show and pushes the caller's existing vote to the chat
 * use case.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.viewmodel.UiEvent

internal suspend fun LiveShowViewModel.fetchPollDetails(pollId: String) {
    try {
        offerUiEvent(UiEvent.Loading())
        val details = liveStreamRepository.getPollDetails(getShowId(), pollId).data
        // The first option the caller voted for is used; with none, no update is sent.
        val votedOptionId = details.options.firstOrNull { it.callerHasVoted }?.id
        votedOptionId?.let {
            liveStreamChatUseCase?.updatePollVote(details.id, votedOptionId, details.totalVoteCount)
        }
    } catch (ex: Exception) {
        // Failures are ignored; loading is cleared below either way.
    }
    offerUiEvent(UiEvent.Loading(false))
}
