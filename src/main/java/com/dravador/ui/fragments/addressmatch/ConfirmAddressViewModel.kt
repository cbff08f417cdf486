/*
 * Keeps the user's choice between the checker's found address and the address the user entered as
 * a StateFlow of UiData, with the found address selected at the start. The two selection methods
 * set both flags in one update, so exactly one side is selected at a time. doneClicked turns the
 * selected side into an Address and sends it as a ReturnResult UI event.
 */
package com.dravador.ui.fragments.addressmatch

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.toAddress
import com.dravador.models.address.Address
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.CheckerAddress
import com.dravador.models.address.IAddress
import com.dravador.utils.getAddressFirstLine
import com.dravador.utils.getAddressSecondLine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConfirmAddressViewModel(result: AddressCheckerResults) : BaseViewModel() {

    data class AddressState(
        val address: IAddress,
        val isAddressSelected: Boolean,
        val displayString: String,
    )

    /**
     * The found address starts selected, so pressing Done without any tap returns it.
     */
    private val initialStateData = UiData(
        AddressState(
            result.addressFound,
            true,
            getAddressDisplayString(result.addressFound)
        ),
        AddressState(
            result.addressEntered,
            false,
            getAddressDisplayString(result.addressEntered),
        )
    )

    data class UiData(
        val foundAddressState: AddressState,
        val enteredAddressState: AddressState,
    )

    private val _uiData = MutableStateFlow(initialStateData)
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    /**
     * The display string is the first line, a newline, then the second line, for example "1 Main
     * St" and "Springfield" give "1 Main St\nSpringfield".
     */
    private fun getAddressDisplayString(address: IAddress): String = buildString {
        append(address.getAddressFirstLine() + "\n" + address.getAddressSecondLine())
    }

    fun enteredAddressSelected() {
        // The whole value is replaced so the StateFlow emits. Selecting the side that is already
        // selected produces an equal value, which a StateFlow does not emit again.
        _uiData.value = _uiData.value.copy(
            foundAddressState = _uiData.value.foundAddressState.copy(isAddressSelected = false),
            enteredAddressState = _uiData.value.enteredAddressState.copy(isAddressSelected = true)
        )
    }

    fun foundAddressSelected() {
        _uiData.value = _uiData.value.copy(
            foundAddressState = _uiData.value.foundAddressState.copy(isAddressSelected = true),
            enteredAddressState = _uiData.value.enteredAddressState.copy(isAddressSelected = false)
        )
    }

    data class ReturnResult(val selectedAddress: Address) : UiEvent

    fun doneClicked() {
        if (_uiData.value.foundAddressState.isAddressSelected) {
            //name and phone will only be found in what user entered
            val found = _uiData.value.foundAddressState.address as CheckerAddress
            val address = found.copy(
                name = _uiData.value.enteredAddressState.address.name,
                phone = _uiData.value.enteredAddressState.address.phone,
            ).toAddress()
            offerUiEvent(ReturnResult(address))
        } else if (_uiData.value.enteredAddressState.isAddressSelected) {
            offerUiEvent(ReturnResult(_uiData.value.enteredAddressState.address.toAddress()))
        } else throw IllegalStateException("An Address is needed to be selected")
    }
}
