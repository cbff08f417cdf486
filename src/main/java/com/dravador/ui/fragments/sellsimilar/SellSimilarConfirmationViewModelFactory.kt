/*
 * Builds the confirmation view model from the listing id, plus the repository and the session user
 * id taken from the fragment component.
 */
package com.dravador.ui.fragments.sellsimilar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class SellSimilarConfirmationViewModelFactory(
    private val listingId: String,
    private val fragmentComponent: FragmentComponent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast relies on this factory only being asked for
        // SellSimilarConfirmationViewModel.
        return SellSimilarConfirmationViewModel(
            fragmentComponent.listingRepositoryV2,
            fragmentComponent.session.requireUserId(),
            listingId
        ) as T
    }
}
