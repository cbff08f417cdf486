/*
 * Builds a MyShoppersProcessingViewModel for any requested class, using the component's bundle
 * repository and the session's user id, and casts it to T without checking modelClass.
 */
package com.dravador.ui.fragments.myshoppers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class MyShoppersProcessingViewModelFactory(private val fragmentComponent: FragmentComponent): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyShoppersProcessingViewModel(
            bundleRepository = fragmentComponent.bundleRepositoryV2,
            userId = fragmentComponent.session.requireUserId()
        ) as T
    }

}
