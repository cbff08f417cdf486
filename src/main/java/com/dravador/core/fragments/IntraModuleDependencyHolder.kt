/*
 * The dependencies of the pages of a sub-flow, with the sub-flow's navigator.
 */
package com.dravador.core.fragments

import com.dravador.core.viewmodel.ViewModelFactoryProducer
import com.dravador.navigation.navigator.Navigator
import com.dravador.toolbar.LegacyToolbarHandler
import com.dravador.tracking.Tracker
import javax.inject.Inject

class IntraModuleDependencyHolder @Inject constructor(
    override val navigator: Navigator,
    override val viewModelFactoryProducer: ViewModelFactoryProducer,
    override val legacyToolbarHandler: LegacyToolbarHandler,
    override val tracker: Tracker,
) : BaseDependencyHolder
