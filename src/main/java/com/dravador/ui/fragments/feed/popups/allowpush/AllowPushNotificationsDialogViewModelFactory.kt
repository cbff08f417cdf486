/*
 * Builds AllowPushNotificationsDialogViewModel with a SavedStateHandle seeded from the dialog's
 * arguments, and the environment and session store of the dialog's component.
 */
package com.dravador.ui.fragments.feed.popups.allowpush

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class AllowPushNotificationsDialogViewModelFactory(private val fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        require(modelClass.isAssignableFrom(AllowPushNotificationsDialogViewModel::class.java)) { "Unknown model class $modelClass" }
        val component = fragment.fragmentComponent
        @Suppress("UNCHECKED_CAST")
        return AllowPushNotificationsDialogViewModel(handle, component.environment, component.sessionStore) as T
    }
}
