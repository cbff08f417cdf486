/*
 * Binds the assisted factory into a Dagger map keyed by ListingActionsViewModel's class and
 * contributes it to the activity component, so lookups by ViewModel class find it. The binding
 * needs a ListingActionsViewModel_AssistedFactory to be available in that graph.
 */
package com.dravador.listing.actions

import com.dravador.core.viewmodel.ViewModelAssistedFactory
import com.dravador.core.viewmodel.ViewModelKey
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
@ContributesTo(ActivityComponent::class)
public interface ListingActionsViewModel_Module {
  @Binds
  @IntoMap
  @ViewModelKey(value = ListingActionsViewModel::class)
  public fun bindListingActionsViewModel_AssistedFactory(factory: ListingActionsViewModel_AssistedFactory):
      ViewModelAssistedFactory<*>
}
