/*
 * Forwards the chat use case's user messages into the collector; details is unused.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.chat.ChatMessageUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.userChatMessagesFlatMap(
    collector: FlowCollector<List<ChatMessageUiModel>?>,
    @Suppress("UNUSED_PARAMETER") details: LiveShowViewModel.UiDetails
) {
    // No use case means an empty flow, so nothing is emitted.
    val flow = liveStreamChatUseCase?.userMessages ?: emptyFlow()
    collector.emitAll(flow)
}
