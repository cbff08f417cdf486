/*
 * The cover shot the editor shows: the first of the show's images, or null while it has none
 * (the screen then shows its "add a cover shot" hint).
 */
package com.dravador.ui.fragments.livestream.create.usecase

import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ImagesUiUseCase {
    operator fun invoke(images: Flow<List<LivestreamEditorMediaState.Image>>): Flow<LivestreamEditorMediaState.Image?> =
        images.map { it.firstOrNull() }.distinctUntilChanged()
}
