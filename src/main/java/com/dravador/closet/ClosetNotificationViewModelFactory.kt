/*
 * Builds ClosetNotificationViewModel with the fragment as saved-state owner, so the
 * SavedStateHandle starts with the fragment's arguments, and pulls dependencies from the
 * fragment's component.
 */
package com.dravador.closet

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ClosetNotificationViewModelFactory(private val fragment: ClosetNotificationBottomSheet) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Builds ClosetNotificationViewModel whatever modelClass asks for, which is why the
        // unchecked cast is suppressed.
        fragment.apply {
            val userRepository = fragmentComponent.userRepository()
            val notificationPermissionUtils = fragmentComponent.notificationPermissionUtils
            return ClosetNotificationViewModel(userRepository, notificationPermissionUtils, handle) as T
        }
    }
}
