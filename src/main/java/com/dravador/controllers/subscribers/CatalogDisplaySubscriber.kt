/*
 * Watches user state summaries for the app's lifetime. It rebuilds the local catalog display
 * database whenever the server's domains timestamp is newer than the locally stored one.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.db.catalog.display.CatalogDisplayUpdater
import com.dravador.local.data.store.domains.DomainsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CatalogDisplaySubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    domainsStore: DomainsStore,
    catalogUpdater: CatalogDisplayUpdater,
    appScope: CoroutineScope,
) : Initializer {

    /**
     * Collection starts at construction in appScope, so creating this object subscribes; it runs
     * until that scope is cancelled.
     */
    init {
        catalogUpdater.initializeDb()
        userStateSummaryScheduler.summaryStateData
            .filter { userStateSummary ->
                Timber.i("Catalog Display Subscriber called")

                val lastUpdated = domainsStore.lastUpdated()
                val serverUpdated = userStateSummary.domains.updatedAt

                // Only strictly newer server times pass. An equal timestamp skips the reset, so
                // repeated summaries cause no rebuild.
                lastUpdated.isBefore(serverUpdated)

            }.onEach {
                catalogUpdater.resetAndUpdateDb()
            }.launchIn(appScope)
    }

}
