/*
 * Body for flatMapLatest; it ignores the upstream value and follows the featured media of the
 * model's live-stream chat use case.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * flatMapLatest body for the view model's featured media. Emits the live-stream chat use case's
 * featured media when it is available, otherwise an empty flow.
 */
class FeaturedMediaFlatMapLatest(
    private val model: LiveShowViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // liveStreamChatUseCase is read again on each upstream value, so a newly set use case is
        // picked up only at that point.
        val source = model.liveStreamChatUseCase?.featuredMedia ?: emptyFlow<Any?>()
        collector.emitAll(source)
    }
}
