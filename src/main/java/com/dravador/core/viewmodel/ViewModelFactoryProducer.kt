/*
 * Makes the ViewModelProvider.Factory a page's fragment creates its view models with. The
 * activity graph hands in two maps keyed by view model class: assisted factories, for view models
 * that take the page's SavedStateHandle, and providers of view models that need nothing at run
 * time. A class missing from both maps cannot be built and fails with IllegalArgumentException.
 */
package com.dravador.core.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactoryProducer @Inject constructor(
    private val assistedFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModelAssistedFactory<*>>>,
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) {

    /** A factory whose view models keep their saved state in [owner], seeded with [defaultArgs]. */
    fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val viewModel = find(assistedFactories, modelClass)?.get()?.create(handle)
                    ?: find(viewModels, modelClass)?.get()
                    ?: throw IllegalArgumentException("No view model bound for ${modelClass.name}")
                return modelClass.cast(viewModel)!!
            }
        }

    /** The entry of the class itself, or else of a subclass of it (a binding for an implementation). */
    private fun <V> find(map: Map<Class<out ViewModel>, V>, modelClass: Class<*>): V? =
        map[modelClass] ?: map.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
}
