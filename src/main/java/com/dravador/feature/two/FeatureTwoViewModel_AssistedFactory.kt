/*
 * Declares the factory that builds FeatureTwoViewModel from a SavedStateHandle supplied at
 * runtime.
 */
package com.dravador.feature.two

import com.dravador.core.viewmodel.ViewModelAssistedFactory
import dagger.assisted.AssistedFactory

@AssistedFactory
interface FeatureTwoViewModel_AssistedFactory:
  ViewModelAssistedFactory<FeatureTwoViewModel>
