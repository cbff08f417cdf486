/*
 * Binds the assisted factory into the activity component's map of view-model factories, keyed by
 * the SubFlowContainerViewModel class. Code that holds that map can then build this view model by
 * its class.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.viewmodel.ViewModelAssistedFactory
import com.dravador.core.viewmodel.ViewModelKey
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.multibindings.IntoMap

@ContributesTo(ActivityComponent::class)
@dagger.Module
interface SubFlowContainerViewModel_Module {
  @Binds
  @IntoMap
  @ViewModelKey(SubFlowContainerViewModel::class)
  fun bindSubFlowContainerViewModel_AssistedFactory(`factory`:
      SubFlowContainerViewModel_AssistedFactory): ViewModelAssistedFactory<*>
}
