/*
 * Adds FeatureOneViewModel to the ActivityComponent's ViewModel map, keyed by its class, so a
 * lookup by that class returns the instance Dagger builds through FeatureOneViewModel_Factory.
 */
package com.dravador.feature.one

import androidx.lifecycle.ViewModel

import com.dravador.core.viewmodel.ViewModelKey
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
@ContributesTo(ActivityComponent::class)
interface FeatureOneViewModel_Module {
  @Binds
  @ViewModelKey(FeatureOneViewModel::class)
  @IntoMap
  fun bindFeatureOneViewModel(viewModel: FeatureOneViewModel): ViewModel
}
