/*
 * Builds PriceRangePickerViewModel for a ViewModelProvider, passing the picker's ranges, domains
 * and currency through unchanged.
 */
package com.dravador.ui.fragments.price.range

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.PMCurrency
import com.dravador.data_model.models.price.PriceRange
import com.dravador.models.domains.Domain as ViewingDomain

class PriceRangePickerViewModelFactory(
        private val allPriceRanges: List<PriceRange>,
        private val selectedPriceRanges: List<PriceRange>,
        private val domain: Domain,
        private val viewingDomain: ViewingDomain,
        private val pmCurrency: PMCurrency
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that PriceRangePickerViewModel cannot be assigned to is refused with
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(PriceRangePickerViewModel::class.java)) {
            throw IllegalArgumentException("Can only create PriceRangePickerViewModel")
        } else {
            // A new instance is made on each call and cast to the requested type.
            return PriceRangePickerViewModel(
                    allPriceRanges,
                    selectedPriceRanges,
                    domain,
                    viewingDomain,
                    pmCurrency) as T
        }
    }
}
