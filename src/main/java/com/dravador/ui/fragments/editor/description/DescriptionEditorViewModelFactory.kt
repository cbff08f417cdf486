/*
 * Builds DescriptionEditorViewModel with a SavedStateHandle seeded from the fragment's arguments
 * (the description to edit under "MESSAGE").
 */
package com.dravador.ui.fragments.editor.description

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class DescriptionEditorViewModelFactory(fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        require(modelClass.isAssignableFrom(DescriptionEditorViewModel::class.java)) { "Unknown model class $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return DescriptionEditorViewModel(handle) as T
    }
}
