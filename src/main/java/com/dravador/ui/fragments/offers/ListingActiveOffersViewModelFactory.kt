/*
 * Builds a ListingActiveOffersViewModel for one listing, taking the listing repository from the
 * fragment component and giving the view model the IO dispatcher.
 */
package com.dravador.ui.fragments.offers

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class ListingActiveOffersViewModelFactory(
    private val context: Context,
    private val fragmentComponent: FragmentComponent,
    private val listingId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails here with IllegalArgumentException before anything is
        // built.
        require(modelClass.isAssignableFrom(ListingActiveOffersViewModel::class.java))
        return ListingActiveOffersViewModel(
            listingId,
            fragmentComponent.listingRepository,
            Dispatchers.IO
        ) as T
    }

}
