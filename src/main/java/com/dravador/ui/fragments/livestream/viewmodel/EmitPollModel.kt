/*
 * Forwards every poll model from the chat use case into the given collector.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.polls.PollModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.emitPollModel(collector: FlowCollector<PollModel?>, details: LiveShowViewModel.UiDetails) {
    // emitAll suspends until the source ends; a null use case ends at once, emitting nothing.
    collector.emitAll(liveStreamChatUseCase?.pollModel ?: emptyFlow())
}
