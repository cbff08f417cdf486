/*
 * The show's cover images as the editor's view model holds them: the form's images, written back
 * to the saved state on each change so a rebuilt editor starts from them, shared with the latest
 * value replayed.
 */
package com.dravador.ui.fragments.livestream.create.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.ui.fragments.livestream.create.LivestreamEditor
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ImagesUseCase(
    private val images: Flow<List<LivestreamEditorMediaState.Image>>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<List<LivestreamEditorMediaState.Image>> =
        images.onEach { handle[LivestreamEditor.KEY_IMAGES] = ArrayList(it) }
            .shareIn(scope, SharingStarted.Eagerly, replay = 1)
}
