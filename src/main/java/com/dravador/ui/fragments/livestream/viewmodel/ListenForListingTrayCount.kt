/*
 * Relays the tagged-listing count flow from the chat use case into the collector. Without a use
 * case, it completes immediately.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.listenForListingTrayCount(collector: FlowCollector<Int>, uiDetails: LiveShowViewModel.UiDetails) {
    collector.emitAll(liveStreamChatUseCase?.tagListingCount ?: emptyFlow())
}
