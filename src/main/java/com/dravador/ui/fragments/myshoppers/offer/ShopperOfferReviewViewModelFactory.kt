/*
 * Builds ShopperOfferReviewViewModel for ViewModelProvider. It takes the user repository and the
 * signed-in user id from fragmentComponent and passes the form info, bundle ids and home domain
 * through unchanged.
 */
package com.dravador.ui.fragments.myshoppers.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.models.domains.Domain

class ShopperOfferReviewViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val bundleOfferFormInfo: ShopperBundleOfferFormInfo,
    private val bundleIds: List<String>,
    private val homeDomain: Domain
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the review view model is always returned; the unchecked cast holds
     * only when T is that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShopperOfferReviewViewModel(
            repository = fragmentComponent.userRepository(),
            userId = fragmentComponent.session.requireUserId(),
            bundleOfferInfo = bundleOfferFormInfo,
            bundleIds = bundleIds,
            homeDomain = homeDomain
        ) as T
    }
}
