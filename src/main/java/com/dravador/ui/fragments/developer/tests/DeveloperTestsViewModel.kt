package com.dravador.ui.fragments.developer.tests

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.DevSession
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.Flow

class DeveloperTestsViewModel(private val sessionStore: SessionStore) : ViewModel() {

    /**
     * The store's flow as it is; the screen collects it only while its view is started.
     */
    val devSession: Flow<DevSession> = sessionStore.getDevSession()

    fun updateDevDialogPrompt(disableAllPrompts: Boolean) {
        sessionStore.setDisableAllPrompts(disableAllPrompts)
    }

    class Factory(private val owner: PMFragment): AbstractSavedStateViewModelFactory(owner, Bundle()) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Key and handle are unused; the view model is built from the fragment component's
            // session store.
            return DeveloperTestsViewModel(owner.fragmentComponent.sessionStore) as T
        }

    }
}
