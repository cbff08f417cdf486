/*
 * Relays viewer counts, which may be null, from the chat use case into the collector. When there
 * is no use case, nothing is emitted.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.listenForViewerCount(collector: FlowCollector<String>, uiDetails: LiveShowViewModel.UiDetails) {
    collector.emitAll(liveStreamChatUseCase?.viewerCount ?: emptyFlow())
}
