/*
 * Builds the story-creation view model by taking its repository, WorkManager, theme cache helper
 * and session user id from application-level accessors and pairing them with the local story id
 * given to the factory.
 */
package com.dravador.stories.creation.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession

class PoshStoriesCreationViewModelFactory(private val context: Context, private val localStoryId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is PoshStoriesCreationViewModel or one of its supertypes, such as
        // ViewModel itself; any other class throws IllegalArgumentException, which is what lets
        // the cast below hold.
        require(modelClass.isAssignableFrom(PoshStoriesCreationViewModel::class.java))
        val repository = PMApplication.getStoryRepository(context)
        val workManager = WorkManager.getInstance(context)
        val storyThemeCacheHelper = PMApplication.getStoryThemesCacheHelper(context)
        // The user id is read once, when the view model is created, so the model keeps the id of
        // the session active at that moment.
        val userId = PMApplicationSession.GetPMSession().userId
        return PoshStoriesCreationViewModel(repository, workManager, storyThemeCacheHelper, userId, localStoryId) as T
    }
}
