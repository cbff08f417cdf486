/*
 * Navigation events the address screen emits: go back, open address selection in a given mode, or
 * open the add-address form.
 */
package com.dravador.my.address

import com.dravador.address.form.AddressFormFragmentMode
import com.dravador.address.select.SelectAddressMode
import com.dravador.core.viewmodel.UiEvent

sealed class MyAddressUiEvents : UiEvent {
    object FallbackToPreviousScreen : MyAddressUiEvents()
    data class LaunchSelectAddress(val mode: SelectAddressMode) : MyAddressUiEvents()
    /**
     * The field is typed as AddNewAddress, so this event cannot carry any other form mode.
     */
    data class LaunchAddressForm(val mode: AddressFormFragmentMode.AddNewAddress) : MyAddressUiEvents()
}
