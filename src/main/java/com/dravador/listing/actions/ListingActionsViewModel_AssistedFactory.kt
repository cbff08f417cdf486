/*
 * Declares the factory that builds ListingActionsViewModel from a SavedStateHandle supplied at
 * runtime.
 */
package com.dravador.listing.actions

import com.dravador.core.viewmodel.ViewModelAssistedFactory
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ListingActionsViewModel_AssistedFactory:
  ViewModelAssistedFactory<ListingActionsViewModel>
