/*
 * Forwards the chat use case's online-user sets into the given collector.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.emitOnlineUsers(collector: FlowCollector<Set<String>?>, details: LiveShowViewModel.UiDetails) {
    // With no chat use case, emptyFlow completes at once and nothing is emitted.
    collector.emitAll(liveStreamChatUseCase?.onlineUsers ?: emptyFlow())
}
