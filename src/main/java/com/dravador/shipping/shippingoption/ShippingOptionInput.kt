/*
 * The inputs of the shipping-option screen: the user's taps (choose or change an option, back,
 * next, the dialog) and the results that come back from the address and pickup-point screens and
 * from saving the choice.
 */
package com.dravador.shipping.shippingoption

import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.shipping.PickupLocation
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface ShippingOptionInput {

    sealed interface UserInput : ShippingOptionInput {
        /** The row at position was tapped. */
        data class ItemSelected(val position: Int) : UserInput

        /** The change button of the row at position was tapped. */
        data class ChangeClicked(val position: Int) : UserInput

        object BackClicked : UserInput

        object NextActionButtonClicked : UserInput

        data class DialogInteraction(val type: DialogInteractionType) : UserInput
    }

    sealed interface SystemInput : ShippingOptionInput {
        data class AddressSelected(val address: Address) : SystemInput

        object PickupLocationSelectCancelled : SystemInput

        data class PickupLocationSelected(val pickupLocation: PickupLocation) : SystemInput

        data class SetShippingOptionFailed(val errorModel: ErrorModel) : SystemInput

        data class SetShippingOptionSucceeded(val checkoutData: CheckoutData) : SystemInput
    }
}
