/*
 * The dependencies of the activity's pages, with the activity's navigator.
 */
package com.dravador.core.fragments

import com.dravador.core.viewmodel.ViewModelFactoryProducer
import com.dravador.navigation.navigator.Navigator
import com.dravador.toolbar.LegacyToolbarHandler
import com.dravador.tracking.Tracker
import javax.inject.Inject

/**
 * Passes its four constructor arguments straight through as the BaseDependencyHolder properties
 * and keeps no other state, so the navigator a page receives is decided only by the graph that
 * injects this holder.
 */
class InterModuleDependencyHolder @Inject constructor(
    override val navigator: Navigator,
    override val viewModelFactoryProducer: ViewModelFactoryProducer,
    override val legacyToolbarHandler: LegacyToolbarHandler,
    override val tracker: Tracker,
) : BaseDependencyHolder
