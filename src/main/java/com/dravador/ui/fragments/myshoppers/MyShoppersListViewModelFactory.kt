/*
 * Builds the shopper list's view model for the signed-in seller, with the kind of shopper and the
 * bulk action the list was opened for (its FILTER_TYPE and ACTION_TYPE arguments; all shoppers and
 * no action when absent).
 */
package com.dravador.ui.fragments.myshoppers

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.dravador.application.di.FragmentComponent
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType
import com.dravador.ui.fragments.myshoppers.model.ShopperFilterType

class MyShoppersListViewModelFactory(private val fragmentComponent: FragmentComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args = extras[DEFAULT_ARGS_KEY]
        val filterType = args?.getSerializable("FILTER_TYPE") as? ShopperFilterType ?: ShopperFilterType.ALL
        val actionType = args?.getSerializable("ACTION_TYPE") as? ShopperActionType ?: ShopperActionType.NONE
        return MyShoppersListViewModel(
            fragmentComponent.userRepositoryV2,
            fragmentComponent.timeFormatter,
            fragmentComponent.session.requireUserId(),
            filterType,
            actionType
        ) as T
    }
}
