/*
 * Strips line feeds from each title, stores the cleaned text in the saved state handle and shares
 * it with a one-value replay.
 */
package com.dravador.listing.editor.v2.ui.usecase

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Use case for handling the title input, stripping new lines and storing it in the saved state handle.
 *
 */
class TitleUseCase(
    private val title: Flow<String>,
    private val handle: SavedStateHandle,
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<String> {
        // Only "\n" is removed, so "a\r\nb" becomes "a\rb"; the handle and subscribers get the
        // cleaned text, never the raw input.
        return title.map { newLineRegex.replace(it, "") }
            .onEach { handle["KEY_TITLE"] = it }
            .shareIn(
                scope = scope,
                started = SharingStarted.Lazily,
                replay = 1,
            )
    }

    /**
     * Built once per instance and reused for every emitted title.
     */
    private val newLineRegex = Regex("\\n")
}
