/*
 * Creates the showroom list view model with a SavedStateHandle seeded from the given bundle, which
 * is where its "PARTY_EVENT" argument is read. It also passes in the fragment component's Gson
 * instance.
 */
package com.dravador.ui.fragments.party

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class PartyShowroomViewModelFactory(
    private val fragment: PMFragment,
    defaultBundle: Bundle
) : AbstractSavedStateViewModelFactory(fragment,defaultBundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Throws IllegalArgumentException for any other requested class, so the cast below is
        // reached only for this view model.
        require(modelClass.isAssignableFrom(PartyShowroomListViewModel::class.java))
        return PartyShowroomListViewModel(
            fragment.fragmentComponent.gson,
            handle
        ) as T
    }
}
