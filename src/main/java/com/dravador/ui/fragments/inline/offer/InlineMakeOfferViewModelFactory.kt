/*
 * Builds InlineMakeOfferViewModel for a ViewModelProvider, checking the requested class with
 * isAssignableFrom and throwing IllegalArgumentException for any other class.
 */
package com.dravador.ui.fragments.inline.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InlineMakeOfferViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(InlineMakeOfferViewModel::class.java)) {
            return InlineMakeOfferViewModel() as T
        }
        throw IllegalArgumentException("Can only create InlineMakeOfferViewModel")
    }

}
