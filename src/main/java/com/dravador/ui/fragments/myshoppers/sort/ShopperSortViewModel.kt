/*
 * Keeps the sort option the screen was opened with and, when the user chooses one, wraps the
 * choice in a ReturnResult event passed to offerUiEvent.
 */
package com.dravador.ui.fragments.myshoppers.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy

class ShopperSortViewModel(
    val sortBy: ShopperSortBy
) : BaseViewModel() {

    private val _uiEvent = MutableLiveData<UiEvent>()
    val uiEvent: LiveData<UiEvent> = _uiEvent

    /**
     * Returns nothing directly; the chosen value travels only inside the ReturnResult event.
     */
    fun handleSortValue(sortBy: ShopperSortBy) {
        offerUiEvent(SortUiEvent.ReturnResult(sortBy))
    }

    sealed class SortUiEvent : UiEvent {
        data class ReturnResult(val sortBy: ShopperSortBy) : SortUiEvent()
    }
}
