/*
 * The show's type (live or silent) as the editor shows it, written back to the saved state on
 * each change and shared with the latest value replayed.
 */
package com.dravador.ui.fragments.livestream.create.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.livestream.ShowType
import com.dravador.ui.fragments.livestream.create.LivestreamEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ShowTypeUseCase(
    private val showType: Flow<ShowType>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<ShowType> =
        showType.onEach { handle[LivestreamEditor.KEY_SHOW_TYPE] = it }
            .shareIn(scope, SharingStarted.Lazily, replay = 1)
}
