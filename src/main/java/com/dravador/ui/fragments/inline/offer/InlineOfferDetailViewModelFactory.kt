/*
 * Builds InlineOfferDetailViewModel for ViewModelProvider from the stored home Domain and the
 * autoLaunchSubmit flag, which decides whether an Affirm selection launches right away; any other
 * class causes an IllegalArgumentException.
 */
package com.dravador.ui.fragments.inline.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.data_model.models.Domain

class InlineOfferDetailViewModelFactory(
    private val homeDomain: Domain,
    private val autoLaunchSubmit: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(InlineOfferDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            InlineOfferDetailViewModel(homeDomain, autoLaunchSubmit) as T
        } else {
            throw IllegalArgumentException("Can only create InlineOfferDetailViewModel")
        }
    }
}
