/*
 * Body for flatMapLatest; it ignores the upstream value and relays the chat use case's joined
 * usernames.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * flatMapLatest body for the view model's joined username. Emits the live-stream chat
 * joined-username flow when chat is present, otherwise an empty flow.
 */
class JoinedUsernameFlatMapLatest(
    private val model: LiveShowViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // While the chat use case is null this emits nothing, and a newer upstream value cancels
        // this inner flow and looks again.
        val source = model.liveStreamChatUseCase?.joinedUsername ?: emptyFlow<Any?>()
        collector.emitAll(source)
    }
}
