/*
 * Creates PinterestBoardPickerViewModel for a ViewModelProvider, taking both repositories from the
 * fragment component and passing the user id, initial board and mode through unchanged.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.utils.meta_data.PinterestBoard

class PinterestBoardPickerViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val userId: String,
    private val initialSelectedBoard: PinterestBoard?,
    private val pinterestBoardMode: PinterestBoardMode,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class not assignable from PinterestBoardPickerViewModel makes require throw
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(PinterestBoardPickerViewModel::class.java))
        // The generic cast to T is unchecked at runtime, so the require above is the only type
        // check.
        @Suppress("UNCHECKED_CAST")
        return PinterestBoardPickerViewModel(
            userId = userId,
            initialSelectedBoard = initialSelectedBoard,
            externalRepository = fragmentComponent.externalRepository,
            userRepository = fragmentComponent.userRepository,
            pinterestBoardMode = pinterestBoardMode,
        ) as T
    }
}
