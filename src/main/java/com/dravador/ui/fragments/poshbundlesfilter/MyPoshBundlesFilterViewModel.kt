/*
 * Builds the fixed list of bundle filter options once, when the view model is created. It marks
 * the option whose id matches the SELECT_ID value from the saved state. The result is published as
 * a single UiModel through LiveData. The nested Factory supplies the SavedStateHandle that the
 * constructor reads.
 */
package com.dravador.ui.fragments.poshbundlesfilter

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment

class MyPoshBundlesFilterViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val _myPoshBundlesFilterUi = MutableLiveData<UiModel>()
    val myPoshBundlesFilterUi = _myPoshBundlesFilterUi

    init {
        // SELECT_ID must be present in the saved state, or requireNotNull throws
        // IllegalArgumentException and creation fails. Values in the Factory's default bundle
        // reach this through the handle.
        val selectId = requireNotNull(savedStateHandle.get<String>("SELECT_ID"))
        val listOfFilterOptions = mutableListOf<MyPoshBundlesFilterItem>()
            .apply {
                // The ids are distinct, so at most one option is selected. An unknown selectId,
                // for example "foo", leaves all five options unselected.
                add(
                    MyPoshBundlesFilterItem(
                        id = "all",
                        displayString = StringResOnly(R.string.bundles_filter_all),
                        isSelected = "all" == selectId
                    )
                )
                add(MyPoshBundlesFilterItem(
                    id = "active_bundles",
                    displayString = StringResOnly(R.string.bundles_filter_active_bundles),
                    isSelected = "active_bundles" == selectId
                    )
                )
                add(MyPoshBundlesFilterItem(
                    id = "active_offers",
                    displayString = StringResOnly(R.string.bundles_filter_active_offers),
                    isSelected = "active_offers" == selectId)
                )
                add(MyPoshBundlesFilterItem(
                    id = "styling_requested",
                    displayString = StringResOnly(R.string.bundles_filter_style_requests),
                    isSelected = "styling_requested" == selectId)
                )
                add(MyPoshBundlesFilterItem(
                    id = "empty_bundles",
                    displayString = StringResOnly(R.string.bundles_filter_empty_bundles),
                    isSelected = "empty_bundles" == selectId)
                )
            }
            // The value is set synchronously in init, so an observer gets the list as soon as it
            // subscribes.
            myPoshBundlesFilterUi.value = UiModel(
                filterOptionsList = listOfFilterOptions,
                selectedId = selectId
            )
        }

    /**
     * selectedId keeps the raw requested id even when no option matched it.
     */
    data class UiModel(
        val filterOptionsList: List<MyPoshBundlesFilterItem>,
        val selectedId: String
    )

    class Factory(
        val fragment: PMFragment,
        defaultBundle: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Only this view model class, or a supertype of it, is accepted. Anything else falls
            // through to the exception below.
            if (modelClass.isAssignableFrom(MyPoshBundlesFilterViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MyPoshBundlesFilterViewModel(handle) as T
            }
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }
    }
}
