/*
 * Builds the sold date picker's view model with the fragment's time formatter and the range the
 * caller passed in (null when no range is selected yet).
 */
package com.dravador.my.orders.filters.solddate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.my.orders.models.SoldDate

class SoldDateSelectViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val selectedSoldDate: SoldDate?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SoldDateSelectViewModel(
            timeFormatter = fragmentComponent.timeFormatter,
            selectedSoldDate = selectedSoldDate
        ) as T
    }
}
