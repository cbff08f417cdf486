/*
 * Builds a PoshBundleContainerViewModel whose SavedStateHandle comes from the saved-state
 * framework, seeded from defaultBundle, so the model's state can outlive process recreation.
 */
package com.dravador.bundles

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.PMApplicationSession

/**
 * Factory to create the PoshBundleContainerViewModel.
 */
class PoshBundleContainerViewModelFactory(
        val userId: String,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultBundle: Bundle?
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultBundle) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Any other requested class fails require with IllegalArgumentException, which is what
        // lets the unchecked cast below return this type.
        require(modelClass.isAssignableFrom(PoshBundleContainerViewModel::class.java))
        // Passes both the constructor's userId and the current session's user id, read at the
        // moment of creation.
        return PoshBundleContainerViewModel(userId, PMApplicationSession.GetPMSession().requireUserId(), handle) as T
    }
}
