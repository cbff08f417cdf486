/*
 * Saves each start time from the upstream flow into the saved state handle under KEY_START_TIME,
 * then shares the flow so that all collectors get one upstream subscription.
 */
package com.dravador.ui.fragments.livestream.create.usecase

import androidx.lifecycle.SavedStateHandle
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class StartTimeUseCase(
    private val startTime: Flow<ZonedDateTime?>,
    private val handle: SavedStateHandle
) {
    /**
     * Lazy sharing means nothing is saved until the first collector arrives, and a replay of 1
     * gives late collectors the latest time.
     */
    operator fun invoke(scope: CoroutineScope): SharedFlow<ZonedDateTime> {
        return startTime.filterNotNull().onEach { time ->
            handle[KEY_START_TIME] = time
        }.shareIn(scope, SharingStarted.Lazily, replay = 1)
    }

    companion object {
        const val KEY_START_TIME = "KEY_START_TIME"
    }
}
