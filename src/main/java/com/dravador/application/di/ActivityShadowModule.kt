/*
 * Re-exposes the PMActivity bound by the activity factory as each narrower type it is cast to, so
 * activity-scoped code can depend on those types.
 */
package com.dravador.application.di

import androidx.fragment.app.FragmentActivity

import com.dravador.di.scope.ActivityComponent
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.navigator.LegacyLauncher
import com.dravador.toolbar.LegacyToolbarHandler
import com.dravador.ui.PMActivity
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityComponent::class)
object ActivityShadowModule {

    /**
     * Each cast is checked at run time: if the bound activity does not implement the target type,
     * `as` throws ClassCastException when this binding is requested.
     */
    @Provides
    fun fragmentActivity(activity: PMActivity): FragmentActivity = activity as FragmentActivity

    @Provides
    fun containerProvider(activity: PMActivity): ContainerProvider = activity as ContainerProvider

    @Provides
    fun legacyToolbarHandler(activity: PMActivity): LegacyToolbarHandler = activity as LegacyToolbarHandler

    @Provides
    fun legacyLauncher(activity: PMActivity): LegacyLauncher = activity as LegacyLauncher
}
