/*
 * Builds the offers-to-likers view model from the fragment's component, feature-manager discount
 * limits, and the SavedStateHandle supplied by AbstractSavedStateViewModelFactory. create looks up
 * the minimum offer percentage for the fragment's home domain and derives the largest discount
 * allowed from it.
 */
package com.dravador.ui.fragments.bulkactions.otl

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment
import java.math.BigDecimal

class BulkMakeOffersToLikersViewModelFactory(private val fragment: PMFragment, private val mode: BulkMakeOfferToLikersFragment.Mode, defaultArgs : Bundle) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val fragmentComponent = fragment.fragmentComponent
        val offersToLikerOptions = fragmentComponent.featureManager.let { it.offersToLikersOptions }

        // requireNotNull throws IllegalArgumentException when homeDomain is null; going through
        // toString builds the BigDecimal from the number's text.
        val fixedOfferPercentage = fragmentComponent.featureManager.makeAnOffer.getMinimumOfferPercentage(requireNotNull(fragment.homeDomain).name).toString().toBigDecimal()
        // A minimum offer of 70 leaves a maximum discount of 30.
        val maxDiscount = BigDecimal(100).subtract(fixedOfferPercentage)
        val userRepository = fragmentComponent.userRepository
        // Returns this view model for any key or modelClass; the unchecked cast only holds when
        // the caller requested this type.
        return BulkMakeOffersToLikersViewModel(mode,userRepository,offersToLikerOptions.minimumSellerOfferDiscountPercentOrDefault,offersToLikerOptions.maximumSellerOfferDiscountPercent,maxDiscount,handle) as T
    }
}
