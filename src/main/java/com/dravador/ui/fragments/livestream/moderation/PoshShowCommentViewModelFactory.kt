/*
 * Creates PoshShowCommentViewModel from the "MODE" ChatMode in the SavedStateHandle, which is
 * seeded from the fragment's arguments. It throws IllegalArgumentException when that argument is
 * missing.
 */
package com.dravador.ui.fragments.livestream.moderation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dravador.ui.fragments.PMFragment

class PoshShowCommentViewModelFactory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return PoshShowCommentViewModel(
            handle.get<ChatMode>("MODE") ?: throw IllegalArgumentException("Value for \"MODE\" not present!!")
        ) as T
    }
}
