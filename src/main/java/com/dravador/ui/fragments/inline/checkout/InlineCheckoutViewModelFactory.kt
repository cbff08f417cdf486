/*
 * Builds InlineCheckoutViewModel for ViewModelProvider, passing in the stored home Domain;
 * requests for any other class end in an IllegalArgumentException.
 */
package com.dravador.ui.fragments.inline.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.data_model.models.Domain

class InlineCheckoutViewModelFactory(private val homeDomain: Domain) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of InlineCheckoutViewModel.
        return if (modelClass.isAssignableFrom(InlineCheckoutViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            InlineCheckoutViewModel(homeDomain) as T
        } else {
            throw IllegalArgumentException("Can only create PriceRangePickerViewModel")
        }
    }
}
