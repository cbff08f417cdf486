/*
 * Writes each description into the saved state handle and shares the stream, so every collector
 * sees the latest text.
 */
package com.dravador.listing.editor.v2.ui.usecase

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Use case for handling the description input and storing it in the saved state handle.
 *
 */
class DescriptionUseCase(
    private val description: Flow<String>,
    private val handle: SavedStateHandle,
) {

    /**
     * Each call builds a separate shared flow; collection starts with the first subscriber and
     * later subscribers get the last value replayed.
     */
    operator fun invoke(scope: CoroutineScope): SharedFlow<String> {
        return description
            .onEach { handle["KEY_DESCRIPTION"] = it }
            .shareIn(
                scope = scope,
                started = SharingStarted.Lazily,
                replay = 1,
            )
    }
}
