/*
 * Builds `InterModuleDependencyHolder` for Dagger from providers of its dependencies. Each `get` returns a new instance.
 */
package com.dravador.core.fragments

import com.dravador.core.viewmodel.ViewModelFactoryProducer
import com.dravador.navigation.navigator.Navigator
import com.dravador.toolbar.LegacyToolbarHandler
import com.dravador.tracking.Tracker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Keeps the four providers rather than their values, so each dependency is resolved again at every
 * get; whether that yields a shared or a fresh object depends on how each provider is bound.
 */
class InterModuleDependencyHolder_Factory(
    private val navigator: Provider<Navigator>,
    private val viewModelFactoryProducer: Provider<ViewModelFactoryProducer>,
    private val legacyToolbarHandler: Provider<LegacyToolbarHandler>,
    private val tracker: Provider<Tracker>,
) : Factory<InterModuleDependencyHolder> {
    /**
     * Reads each provider once, in constructor order, and hands the results to newInstance; a
     * provider that throws stops the build before any holder exists.
     */
    override fun get(): InterModuleDependencyHolder {
        return newInstance(navigator.get(), viewModelFactoryProducer.get(), legacyToolbarHandler.get(), tracker.get())
    }

    companion object {
        @JvmStatic
        fun create(
            navigator: Provider<Navigator>,
            viewModelFactoryProducer: Provider<ViewModelFactoryProducer>,
            legacyToolbarHandler: Provider<LegacyToolbarHandler>,
            tracker: Provider<Tracker>,
        ): InterModuleDependencyHolder_Factory {
            // Only wraps the given providers; nothing is resolved until get is called on the
            // returned factory.
            return InterModuleDependencyHolder_Factory(navigator, viewModelFactoryProducer, legacyToolbarHandler, tracker)
        }
        @JvmStatic
        fun newInstance(
            navigator: Navigator,
            viewModelFactoryProducer: ViewModelFactoryProducer,
            legacyToolbarHandler: LegacyToolbarHandler,
            tracker: Tracker,
        ): InterModuleDependencyHolder {
            // Builds the holder directly from ready values, without any provider, for callers that
            // already hold all four dependencies.
            return InterModuleDependencyHolder(navigator, viewModelFactoryProducer, legacyToolbarHandler, tracker)
        }
    }
}
