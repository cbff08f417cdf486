/*
 * Builds the settings view model from the fragment's dependency component. It reads the visitor
 * id, session values and device id once at creation, so the model keeps a snapshot of them.
 */
package com.dravador.optout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.AppInfo
import com.dravador.application.di.FragmentComponent

class DoNotSellSettingsModelFactory(
    private val fragmentComponent: FragmentComponent
): ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // check throws IllegalStateException when asked for a class that this factory's model
        // cannot be assigned to.
        check(modelClass.isAssignableFrom(DoNotSellSettingsModel::class.java))

        val userId: String?
        val visitorId: String
        val domain: String
        val deviceId: String
        val loggedIn: Boolean

        with(fragmentComponent) {
            visitorId = visitorFeatureStore.visitorId
            userId = session.userId
            domain = session.homeDomain
            deviceId = AppInfo.getInstance().deviceID
            loggedIn = session.isLoggedIn
        }

        // The cast to T holds because the check above proved that DoNotSellSettingsModel is
        // assignable to modelClass.
        return DoNotSellSettingsModel(
            fragmentComponent.userRepository,
            userId,
            visitorId,
            domain,
            deviceId,
            loggedIn
        ) as T
    }
}
