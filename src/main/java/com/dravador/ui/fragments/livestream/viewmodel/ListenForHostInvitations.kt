/*
 * Relays each host-invitation list from the chat use case's flow into the collector. When there is
 * no use case, an empty flow makes it return at once.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.HostInvitation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal suspend fun LiveShowViewModel.listenForHostInvitations(collector: FlowCollector<List<HostInvitation>?>, uiDetails: LiveShowViewModel.UiDetails) {
    collector.emitAll(liveStreamChatUseCase?.hostInvitations ?: emptyFlow())
}
