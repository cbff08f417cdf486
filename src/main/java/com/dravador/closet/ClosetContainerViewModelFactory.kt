/*
 * Builds the closet container view model from the fragment's dependency component, the viewer and
 * closet owner ids and an optional query string; it supports only that one view model class.
 */
package com.dravador.closet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class ClosetContainerViewModelFactory constructor(
    private val context: Context,
    private val fragmentComponent: FragmentComponent,
    private val myUserId: String,
    private val closetOwner: String,
    private val queryParams: String?): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless the requested class is a supertype of the closet
        // view model, so the unchecked cast below always matches.
        require(modelClass.isAssignableFrom((ClosetContainerViewModel::class.java)))
        // The view model gets the IO dispatcher, and the closet notifications flag is read only
        // once, when the view model is created.
        return ClosetContainerViewModel(
            fragmentComponent.userRepository,
            fragmentComponent.userRepository(),
            fragmentComponent.storyCollectionStatusChecker,
            myUserId = myUserId,
            closetOwner = closetOwner,
            queryParams = queryParams,
            ioDispatcher = Dispatchers.IO,
            domainListCacheHelper = fragmentComponent.domainListCacheHelper,
            fragmentComponent.sessionStore,
            fragmentComponent.featureManager.isClosetNotificationsEnabled()
        ) as T
    }
}
