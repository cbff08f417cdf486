/*
 * Cleans each title from the upstream flow, saves it in the saved state handle under KEY_TILE, and
 * shares the result with a replay of 1 once the first collector starts.
 */
package com.dravador.ui.fragments.livestream.create.usecase

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class TitleUseCase(
    private val title: Flow<String?>,
    private val handle: SavedStateHandle
) {

    operator fun invoke(scope: CoroutineScope): SharedFlow<String?> {
        // For example, "Big\nSale" becomes "BigSale". A null title stays null and is saved as
        // null, so the stored key is cleared rather than left unchanged.
        return title.map { title ->
            title?.replace(newLineRegex, "")
        }.onEach { title ->
            handle[KEY_TILE] = title
        }.shareIn(scope, SharingStarted.Lazily, replay = 1)
    }

    /**
     * This matches only line feeds, so a carriage return from "\r\n" is kept in the title.
     */
    private val newLineRegex = Regex("\\n")

    companion object {
        const val KEY_TILE = "KEY_TILE"
    }
}
