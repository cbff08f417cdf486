/*
 * Builds StoriesContainerViewModel with the given container mode, which a no-argument factory
 * cannot supply. Requesting any class the view model cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.dravador.stories.consumption.ui.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoriesContainerViewModelFactory(
  private val storyContainerMode: StoriesContainerMode) :
  ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return if (modelClass.isAssignableFrom(StoriesContainerViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      StoriesContainerViewModel(storyContainerMode) as T
    } else {
      throw IllegalArgumentException("Cannot create any other view model.")
    }
  }
}
