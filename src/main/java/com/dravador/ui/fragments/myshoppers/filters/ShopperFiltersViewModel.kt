package com.dravador.ui.fragments.myshoppers.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.myshoppers.model.ShopperFilters

/**
 * Keeps the filters the sheet was opened with. Each apply copies from this original, not from an
 * earlier result.
 */
class ShopperFiltersViewModel(shopperFilters: ShopperFilters): BaseViewModel() {

    val shopperFilters = shopperFilters

    private val _uiEvent = MutableLiveData<UiEvent>()
    val uiEvent: LiveData<UiEvent> = _uiEvent

    // Ui events that this View Model exposes
    sealed class FiltersUiEvent: UiEvent {
        data class ReturnResult(val shopperFilters: ShopperFilters): FiltersUiEvent()
    }

    /**
     * Handles the user input selections for the filters action sheet
     * @param isLikersChecked Whether the user checked the "Likers" checkbox
     * @param isPastBuyersChecked Whether the user checked the "Past Buyers" checkbox
     * @param isBundlersChecked Whether the user checked the "bundlers" checkbox
     */
    fun handleFilterSelections(isLikersChecked: Boolean, isPastBuyersChecked: Boolean, isBundlersChecked: Boolean) {

        // Create new set of filters
        val newShopperFilters = shopperFilters.copy(
            isByLikers = isLikersChecked,
            isByPastBuyers = isPastBuyersChecked,
            isByBundlers = isBundlersChecked
        )

        // Only the three flags change. Every other field of the filter set carries over through
        // copy and is sent back as a one-off event.
        offerUiEvent(
            FiltersUiEvent.ReturnResult(newShopperFilters)
        )
    }

}
