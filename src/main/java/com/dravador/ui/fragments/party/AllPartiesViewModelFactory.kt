/*
 * Builds AllPartiesViewModel from the fragment component's user repository and a date window that
 * is fixed when the factory creates it.
 */
package com.dravador.ui.fragments.party

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import java.time.ZonedDateTime

class AllPartiesViewModelFactory(
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any other class fails with IllegalArgumentException.
        require(modelClass.isAssignableFrom(AllPartiesViewModel::class.java))
        val userRepository = fragmentComponent.userRepository

        val currentDate = ZonedDateTime.now()
        // fromDate is two days ahead and toDate a year back, so the window runs from the later
        // date to the earlier one.
        val fromDate = currentDate.plusDays(2)
        val toDate = currentDate.minusYears(1) //one year ago

        return AllPartiesViewModel(userRepository, currentDate, fromDate, toDate) as T
    }
}
