/*
 * Creates SearchResultsViewModel with the ListingRepository taken from the FragmentComponent; no
 * other class is built.
 */
package com.dravador.search.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class SearchResultsViewModelFactory (
    val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        fragmentComponent.featureManager
        val listingRepository = fragmentComponent.listingRepository

        // The check passes for SearchResultsViewModel or any supertype of it, such as ViewModel;
        // every other class throws.
        if (modelClass.isAssignableFrom(SearchResultsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SearchResultsViewModel(listingRepository = listingRepository) as T
        }
        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
