/*
 * What every page fragment is built with: the navigator of its container, the producer of its
 * view model factory, the activity's shared tool bar and the app's tracker.
 * InterModuleDependencyHolder serves the activity's pages, IntraModuleDependencyHolder a sub-flow's.
 */
package com.dravador.core.fragments

import com.dravador.core.viewmodel.ViewModelFactoryProducer
import com.dravador.navigation.navigator.Navigator
import com.dravador.toolbar.LegacyToolbarHandler
import com.dravador.tracking.Tracker

interface BaseDependencyHolder {
    val navigator: Navigator
    val viewModelFactoryProducer: ViewModelFactoryProducer
    val legacyToolbarHandler: LegacyToolbarHandler
    val tracker: Tracker
}
