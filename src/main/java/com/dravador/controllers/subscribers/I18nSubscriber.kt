/*
 * Keeps the stored translation strings in step with the server. Each summary emission compares the
 * stored timestamp with the summary's i18n timestamp. When the stored one is older, strings for
 * the device's default locale are fetched and saved. Collection starts in appScope as soon as the
 * object is constructed.
 */
package com.dravador.controllers.subscribers

import android.content.Context
import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.utils.getDefaultLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class I18nSubscriber(
    context: Context,
    userStateSummaryScheduler: UserStateSummaryScheduler,
    i18nStore: I18nStore,
    noAuthRepository: NoAuthRepository,
    appScope: CoroutineScope
): Initializer {

    init {
        // Refetch strings only when the server copy is newer than the stored one
        userStateSummaryScheduler.summaryStateData.filter { summary ->
            Timber.i("I18n Subscriber called")
            val lastUpdated = i18nStore.lastUpdated()
            // isBefore is strict, so an equal timestamp skips the fetch, and the stored value is
            // read afresh on every emission.
            lastUpdated.isBefore(summary.i18n.updatedAt)
        }.onEach {
            try {
                val i18n = noAuthRepository.i18n(context.getDefaultLocale().toString())
                i18nStore.update(i18n)
            } catch (error: Exception) {
               // Catching here keeps the collection alive, and since the store was not updated, a
               // later summary carrying the same newer timestamp triggers another attempt.
               Timber.e(error, "I18nSubscriber Error")
            }
        }.launchIn(appScope)
    }
}
