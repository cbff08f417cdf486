/*
 * The show's tags as the editor shows them, written back to the saved state on each change and
 * shared with the latest value replayed.
 */
package com.dravador.ui.fragments.livestream.create.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.ui.fragments.livestream.create.LivestreamEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ShowTagsUseCase(
    private val showTags: Flow<List<String>?>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<List<String>?> =
        showTags.onEach { tags -> handle[LivestreamEditor.KEY_SHOW_TAGS] = tags?.let { ArrayList(it) } }
            .shareIn(scope, SharingStarted.Lazily, replay = 1)
}
