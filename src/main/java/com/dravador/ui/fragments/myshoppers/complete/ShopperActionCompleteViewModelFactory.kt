/*
 * Builds the bulk action summary's view model for the action flow that ran and how many of its actions succeeded.
 */
package com.dravador.ui.fragments.myshoppers.complete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.ui.fragments.myshoppers.model.BaseActionFlow

class ShopperActionCompleteViewModelFactory(
    private val actionFlow: BaseActionFlow, private val numSuccessfullyCompleted: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopperActionCompleteViewModel(actionFlow, numSuccessfullyCompleted) as T
}
