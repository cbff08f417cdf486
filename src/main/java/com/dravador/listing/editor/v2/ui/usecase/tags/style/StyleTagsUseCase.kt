/*
 * Writes each emitted style-tag list into saved state under KEY_STYLE_TAGS and shares the stream,
 * replaying the latest list to late collectors.
 */
package com.dravador.listing.editor.v2.ui.usecase.tags.style

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class StyleTagsUseCase(private val styleTags: Flow<List<String>>, private val handle: SavedStateHandle) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<List<String>> {
        // Upstream starts with the first collector and then runs until the scope ends.
        return styleTags.onEach { tags ->
            handle["KEY_STYLE_TAGS"] = tags
        }.shareIn(scope, SharingStarted.Lazily, 1)
    }
}
