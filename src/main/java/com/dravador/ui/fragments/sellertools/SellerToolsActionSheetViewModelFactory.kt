/*
 * Builds the seller tools view model from the fragment's dependency component. The web base URL,
 * the session user ID and both feature flags are read once, at creation.
 */
package com.dravador.ui.fragments.sellertools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class SellerToolsActionSheetViewModelFactory(
    private val fragmentComponent: FragmentComponent,
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a SellerToolsActionSheetViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SellerToolsActionSheetViewModel(
            fragmentComponent.partyRepository,
            fragmentComponent.sessionStore,
            fragmentComponent.environment.baseUrls.web,
            fragmentComponent.session.requireUserId(),
            fragmentComponent.featureManager.isMyPoshShowsMenuEnabled(),
            fragmentComponent.featureManager.isMyPoshShowsNewTagEnabled()
        )as T
    }

}
