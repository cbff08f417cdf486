package com.dravador.address.my.address

import com.dravador.address.form.AddressFormFragmentMode
import com.dravador.address.select.SelectAddressMode
import com.dravador.core.viewmodel.UiEvent

// screen one-off events
sealed class MyAddressUiEvents: UiEvent {

    /**
     * launch selection screen from ui
     *
     * @param mode launching context of select address screen
     */
    data class LaunchSelectAddress(val mode: SelectAddressMode): MyAddressUiEvents()

    // launch address form screen
    data class LaunchAddressForm(val mode: AddressFormFragmentMode.AddNewAddress): MyAddressUiEvents()

    // return to the previous screen
    object FallbackToPreviousScreen: MyAddressUiEvents()
}
