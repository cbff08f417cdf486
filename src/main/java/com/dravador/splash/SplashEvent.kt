/*
 * Events SplashViewModel emits to SplashFragment: either the signing screen class to open, with
 * its domain, or a signal to track a failed feature-settings load.
 */
package com.dravador.splash

import androidx.fragment.app.Fragment
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.domains.Domain
import kotlin.reflect.KClass

sealed interface SplashEvent : UiEvent {

    data class LaunchSigningScreen(
        val screen: KClass<out Fragment>,
        val domain: Domain? = null
    ) : SplashEvent

    object TrackFeatureFailure : SplashEvent
}
