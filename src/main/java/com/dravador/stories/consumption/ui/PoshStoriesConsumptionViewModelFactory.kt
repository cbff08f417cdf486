/*
 * Builds PoshStoriesConsumptionViewModel for one story owner, taking the user repository from the
 * application through the given context. Any class it cannot assign from that view model is
 * rejected with IllegalArgumentException.
 */
package com.dravador.stories.consumption.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.PMApplication

class PoshStoriesConsumptionViewModelFactory(
    private val context: Context,
    private val storyOwnerId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts a requested supertype such as ViewModel, because it checks assignability
        // rather than equality before the unchecked cast.
        return if (modelClass.isAssignableFrom(PoshStoriesConsumptionViewModel::class.java)) {
            val storyRepo = PMApplication.getUserRepository(context)
            PoshStoriesConsumptionViewModel(storyRepo, storyOwnerId) as T
        } else {
            throw IllegalArgumentException("Cannot create any other view model.")
        }
    }
}
