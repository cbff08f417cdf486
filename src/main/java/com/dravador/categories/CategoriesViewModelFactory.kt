/*
 * Builds a CategoriesViewModel from a fragment's dependency component, the chosen domain and
 * market, and the SavedStateHandle that the AndroidX saved-state factory gives for the view
 * model's key. The framework calls create when the view model is first needed. Domain, market and
 * component are fixed when the factory is built, but the my-size flag is read from the app session
 * each time create runs.
 */
package com.dravador.categories

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain

class CategoriesViewModelFactory(
    val fragmentComponent: FragmentComponent,
    val domain: Domain,
    val currentMarket: String,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultBundle: Bundle?
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultBundle) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Any other requested class fails at once with IllegalArgumentException, which is what
        // keeps the unchecked cast to T below sound.
        require(modelClass.isAssignableFrom(CategoriesViewModel::class.java))

        return CategoriesViewModel(
            domain,
            currentMarket,
            fragmentComponent.featureManager,
            isMySizeAvailable = PMApplicationSession.GetPMSession().isMySizeSet(),
            sessionStore = fragmentComponent.sessionStore,
            session = fragmentComponent.session,
            catalogRepository = fragmentComponent.categoriesRepository,
            catalogDisplayRepository = fragmentComponent.categoriesDisplayRepository,
            gson = fragmentComponent.gson,
            handle = handle
        ) as T
    }
}
