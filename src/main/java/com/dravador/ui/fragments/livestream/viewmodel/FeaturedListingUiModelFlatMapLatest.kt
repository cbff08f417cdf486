/*
 * Body for flatMapLatest; it ignores the upstream value and switches to the chat use case's
 * featured listing UI data.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * flatMapLatest body for the view model's featured listing UI model. Emits the live-stream chat
 * featured-listing UI data flow when chat is present, otherwise an empty flow.
 */
class FeaturedListingUiModelFlatMapLatest(
    private val model: LiveShowViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // With no chat use case, emitAll returns at once, and the next upstream value starts a
        // fresh lookup.
        val source = model.liveStreamChatUseCase?.featuredListingUiData ?: emptyFlow<Any?>()
        collector.emitAll(source)
    }
}
