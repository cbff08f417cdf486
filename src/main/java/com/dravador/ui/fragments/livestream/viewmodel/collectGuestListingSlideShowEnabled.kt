/*
 * Forwards the chat use case's guest-listing slideshow flag into the collector; when there is no
 * use case, it completes without emitting anything.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun collectGuestListingSlideShowEnabled(
    collector: FlowCollector<Boolean>,
    details: LiveShowViewModel.UiDetails,
    viewModel: LiveShowViewModel
) = collector.emitAll(
    viewModel.liveStreamChatUseCase?.isGuestListingSlideShowEnabled ?: emptyFlow()
)
