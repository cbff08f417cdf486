/*
 * Starts the saved-search sync: each user state summary that says the signed-in user has saved
 * searches on the server has SavedSearchUpdater bring them into the local saved-search db, which
 * the pre-search page's recent searches and search suggestions read. Collection starts on
 * construction and lasts as long as appScope.
 */
package com.dravador.search

import com.dravador.application.PMApplicationSession
import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavedSearchSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    session: PMApplicationSession,
    savedSearchUpdater: SavedSearchUpdater,
    appScope: CoroutineScope
) : Initializer {
    init {
        userStateSummaryScheduler.summaryStateData
            .filter { it.hasSavedSearches == true }
            .onEach { session.userId?.let(savedSearchUpdater::updateSavedSearch) }
            .launchIn(appScope)
    }
}
