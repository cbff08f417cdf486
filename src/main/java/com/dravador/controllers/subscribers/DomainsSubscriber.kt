/*
 * Refreshes the local domains store when the server reports newer domains. Each summary from the
 * scheduler is compared with the store's last update time, and only a newer one leads to a
 * repository fetch and a store update. Collection runs in the app scope from construction on.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.repository.metadata.NoAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DomainsSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    domainsStore: DomainsStore,
    noAuthRepository: NoAuthRepository,
    appScope: CoroutineScope
) : Initializer {

    init {
        userStateSummaryScheduler.summaryStateData
            .filter {
                Timber.i("Domains Subscriber called")
                // The check is strict, so equal timestamps skip the fetch. The log line runs on
                // every emission, including skipped ones.
                domainsStore.lastUpdated().isBefore(it.domains.updatedAt)
            }.onEach {
                // Catching here keeps one failed fetch from ending the whole collection.
                try {
                    val domains = noAuthRepository.domains()
                    domainsStore.update(domains)
                } catch (e: Exception) {
                    Timber.e(e, "Domains Error")
                }
            }.launchIn(appScope)
    }
}
