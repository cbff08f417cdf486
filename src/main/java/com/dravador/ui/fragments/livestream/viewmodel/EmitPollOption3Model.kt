/*
 * Forwards every value of the chat use case's option3Model flow into the given collector.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.polls.OptionModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.emitPollOption3Model(collector: FlowCollector<OptionModel?>, details: LiveShowViewModel.UiDetails) {
    // A null use case emits nothing.
    collector.emitAll(liveStreamChatUseCase?.option3Model ?: emptyFlow())
}
