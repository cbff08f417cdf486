/*
 * Holds the editor text as a state flow, seeded from and written back to the saved-state key
 * "MESSAGE" so edits outlive process recreation. It also derives a counter label from the text
 * length.
 */
package com.dravador.ui.fragments.editor.description

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class DescriptionEditorViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val _descriptionContent = MutableStateFlow(savedStateHandle.get<String>("MESSAGE") ?: "")
    val descriptionContent: StateFlow<String> = _descriptionContent.asStateFlow()

    // Character count is shown only once the description reaches the limit
    val showCounter: Flow<StringResArgs?> = descriptionContent.map { content ->
        StringResArgs(R.string.character_count, content.length).takeIf {
            // Inclusive threshold: 1399 characters gives null, while 1400 or more gives the count
            // label.
            content.length >= CHAR_LIMIT
        }
    }

    fun onDescriptionChanged(description: String) {
        // Saved state is written first, then the flow. An equal value emits nothing because
        // StateFlow skips duplicates.
        savedStateHandle["MESSAGE"] = description
        _descriptionContent.value = description
    }

    companion object {
        private const val CHAR_LIMIT = 1400
    }
}
