/*
 * Forwards the chat use case's post submission counts into the collector; when there is no use
 * case, it completes having emitted nothing.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun collectPostSubmissionsCount(
    collector: FlowCollector<Int>,
    details: LiveShowViewModel.UiDetails,
    viewModel: LiveShowViewModel
) = collector.emitAll(
    viewModel.liveStreamChatUseCase?.postSubmissionsCount ?: emptyFlow()
)
