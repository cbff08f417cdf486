/*
 * Binds the assisted factory into a Dagger map keyed by FeatureTwoViewModel's class and
 * contributes it to the activity component, so lookups by ViewModel class find it. The binding
 * needs a FeatureTwoViewModel_AssistedFactory to be available in that graph.
 */
package com.dravador.feature.two

import com.dravador.core.viewmodel.ViewModelAssistedFactory
import com.dravador.core.viewmodel.ViewModelKey
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
@ContributesTo(ActivityComponent::class)
public interface FeatureTwoViewModel_Module {
  @Binds
  @IntoMap
  @ViewModelKey(value = FeatureTwoViewModel::class)
  public fun bindFeatureTwoViewModel_AssistedFactory(factory: FeatureTwoViewModel_AssistedFactory):
      ViewModelAssistedFactory<*>
}
