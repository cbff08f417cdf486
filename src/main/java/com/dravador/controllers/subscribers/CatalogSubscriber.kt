/*
 * On construction, seeds the local catalog, then watches the summary flow from
 * UserStateSummaryScheduler and rebuilds the catalog database whenever the server's catalog
 * timestamp is newer than the locally stored CATALOG_UPDATE_DTM. Collection runs in appScope for
 * as long as that scope is active.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.db.catalog.CatalogUpdater
import com.dravador.repository.timestamps.TimeStampRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CatalogSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    timeStampRepository: TimeStampRepository,
    catalogUpdater: CatalogUpdater,
    appScope: CoroutineScope
) : Initializer {
    init {
        // Called before the flow collection is set up, so it does not wait for any summary to
        // arrive.
        catalogUpdater.initializeCatalog()
        userStateSummaryScheduler.summaryStateData
            .filter {
                Timber.i("Catalog Subscriber called")
                val serverDate = Date.from(it.catalog.updatedAt.toInstant())
                // Yields null when no CATALOG_UPDATE_DTM record exists or its lastUpdateDtm is
                // null, and the check below treats that as needing an update.
                val lastUpdateDate = timeStampRepository.getTimeStamp("CATALOG_UPDATE_DTM")?.lastUpdateDtm
                // Update when nothing is stored locally or the local copy is older than the server's
                lastUpdateDate?.before(serverDate) ?: true
            }
            .onEach {
                catalogUpdater.resetAndUpdateDb()
            }
            .launchIn(appScope)
    }
}
