/*
 * Writes each color list the upstream emits into the SavedStateHandle under KEY_COLOR, then shares
 * the stream so all collectors in the scope use one upstream collection.
 */
package com.dravador.listing.editor.v2.ui.usecase.colors

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.color.ListingColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ColorsUseCase(private val colors: Flow<List<ListingColor>>, private val handle: SavedStateHandle) {
    /**
     * Collection starts at the first subscriber and then continues in the scope; the last list is
     * replayed to later subscribers.
     */
    operator fun invoke(scope: CoroutineScope): SharedFlow<List<ListingColor>> {
        return colors
            .onEach { handle["KEY_COLOR"] = it }
            .shareIn(scope, SharingStarted.Lazily, 1)
    }
}
