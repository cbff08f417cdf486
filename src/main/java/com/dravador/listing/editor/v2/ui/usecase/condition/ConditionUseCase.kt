/*
 * Writes each condition the upstream emits into the SavedStateHandle under KEY_NWT, then shares
 * the stream so all collectors in the scope use one upstream collection.
 */
package com.dravador.listing.editor.v2.ui.usecase.condition

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.condition.ListingCondition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ConditionUseCase(private val condition: Flow<ListingCondition>, private val handle: SavedStateHandle) {
    /**
     * Collection starts at the first subscriber, and the latest condition is replayed to later
     * subscribers.
     */
    operator fun invoke(scope: CoroutineScope): SharedFlow<ListingCondition> {
        return condition
            .onEach { handle["KEY_NWT"] = it }
            .shareIn(scope, SharingStarted.Lazily, 1)
    }
}
