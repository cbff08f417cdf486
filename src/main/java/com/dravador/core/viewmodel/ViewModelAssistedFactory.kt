/*
 * Builds a view model that takes its SavedStateHandle at run time, beside its injected
 * dependencies.
 */
package com.dravador.core.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): T
}
