/*
 * Holds the choice between the address the user entered and the one the address check found.
 * The found address starts selected; a tap on either side selects that side alone, and done
 * hands the selected one back as an Address through ReturnResult.
 */
package com.dravador.address.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.toAddress
import com.dravador.models.address.Address
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.CheckerAddress
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ConfirmAddressViewModel(results: AddressCheckerResults) : BaseViewModel() {

    /**
     * One side of the comparison: the address, its two display lines joined by a line break, and
     * whether it is the one chosen.
     */
    data class AddressUiData(
        val address: CheckerAddress,
        val displayString: String,
        val isAddressSelected: Boolean,
    )

    data class UiData(val entered: AddressUiData, val found: AddressUiData)

    data class ReturnResult(val selectedAddress: Address) : UiEvent

    private val _uiData = MutableStateFlow(
        UiData(
            entered = results.addressEntered.toUiData(isSelected = false),
            found = results.addressFound.toUiData(isSelected = true),
        )
    )
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    fun enteredAddressSelected() {
        _uiData.update {
            it.copy(
                entered = it.entered.copy(isAddressSelected = true),
                found = it.found.copy(isAddressSelected = false),
            )
        }
    }

    fun foundAddressSelected() {
        _uiData.update {
            it.copy(
                entered = it.entered.copy(isAddressSelected = false),
                found = it.found.copy(isAddressSelected = true),
            )
        }
    }

    fun doneClicked() {
        val data = _uiData.value
        val selected = if (data.entered.isAddressSelected) data.entered.address else data.found.address
        offerUiEvent(ReturnResult(selected.toAddress()))
    }

    class Factory(private val results: AddressCheckerResults) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ConfirmAddressViewModel(results) as T
    }
}

private fun CheckerAddress.toUiData(isSelected: Boolean) =
    ConfirmAddressViewModel.AddressUiData(
        address = this,
        displayString = "${getFirstLine()}\n${getSecondLine()}",
        isAddressSelected = isSelected,
    )
