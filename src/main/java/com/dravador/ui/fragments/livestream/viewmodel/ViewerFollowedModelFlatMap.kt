/*
 * Forwards the chat use case's viewer-followed UI models into the collector, ignoring details.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.viewerFollowedModelFlatMap(
    collector: FlowCollector<LiveStreamChatUseCase.ViewerFollowModel?>,
    @Suppress("UNUSED_PARAMETER") details: LiveShowViewModel.UiDetails
) {
    // Without a use case, emitAll gets an empty flow and returns at once.
    val flow = liveStreamChatUseCase?.viewerFollowedUiModel ?: emptyFlow()
    collector.emitAll(flow)
}
