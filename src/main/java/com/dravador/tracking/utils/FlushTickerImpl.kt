/*
 * Ticks once every flush interval of the tracking configuration, for as long as it is collected;
 * the first tick comes one interval after collection starts.
 */
package com.dravador.tracking.utils

import com.dravador.di.scope.AppComponent
import com.dravador.tracking.provider.TrackingConfigProvider
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ContributesBinding(AppComponent::class)
class FlushTickerImpl @Inject constructor(
    private val trackingConfigProvider: TrackingConfigProvider
) : FlushTicker {

    override val ticker: Flow<Unit> = flow {
        while (true) {
            delay(trackingConfigProvider.config.flushInterval.toMillis())
            emit(Unit)
        }
    }
}
