/*
 * Describes which checkout the address screen serves, an order or an offer, as a Parcelable sealed
 * type so it can be passed in a Bundle; shared fields sit on the interface and each case adds its
 * own data.
 */
package com.dravador.payment.v2.ui.checkout.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CheckoutAddressMode : Parcelable {
    val id: String
    val destinationCountry: String
    val supportedCountries: List<String>
    val flowType: String
    val passResult: Boolean
    /**
     * Both cases default this to false, so a caller must set it explicitly to show the payment
     * address error.
     */
    val showPaymentAddressError: Boolean

    @Parcelize
    data class Order(
        override val id: String,
        override val destinationCountry: String,
        override val supportedCountries: List<String>,
        override val flowType: String,
        val inventoryUnitIds: List<String>,
        override val passResult: Boolean,
        override val showPaymentAddressError: Boolean = false
    ) : CheckoutAddressMode

    @Parcelize
    data class Offer(
        override val id: String,
        override val destinationCountry: String,
        override val supportedCountries: List<String>,
        override val flowType: String,
        val action: String?,
        override val passResult: Boolean,
        override val showPaymentAddressError: Boolean = false
    ) : CheckoutAddressMode
}
