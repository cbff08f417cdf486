/*
 * Keeps the stored markets in step with the server. A summary emission passes when no markets
 * timestamp is stored or the stored one is older than the summary's experiences timestamp. Markets
 * are then fetched and saved. Collection begins in appScope on construction.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MarketsSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    userRepository: UserRepository,
    marketsStore: MarketsStore,
    appScope: CoroutineScope
): Initializer {

    init {
        // Refetch markets when nothing is stored yet or the server copy is newer
        userStateSummaryScheduler.summaryStateData.filter { summary ->
            val savedUpdatedAt = marketsStore.lastUpdated()
            // A null timestamp means nothing has been saved yet, so the first summary fetches,
            // while equal timestamps do not.
            savedUpdatedAt == null
                    || savedUpdatedAt.isBefore(summary.experiences.updatedAt)
        }.onEach {
            try {
                val container = userRepository.getMarkets()
                marketsStore.update(container)
            } catch (e: Exception) {
                // Errors are only logged, so the flow keeps collecting, and the unchanged store
                // timestamp lets a later summary retry.
                Timber.e("MarketsSubscriber Error: $e")
            }

        }.launchIn(appScope)
    }
}
