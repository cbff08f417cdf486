/*
 * Assisted factory type that builds SubFlowContainerViewModel under the shared
 * ViewModelAssistedFactory contract.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.viewmodel.ViewModelAssistedFactory
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SubFlowContainerViewModel_AssistedFactory : ViewModelAssistedFactory<SubFlowContainerViewModel>
