/*
 * Results naming which picker to open next, parcelable so they can travel in a Bundle.
 */
package com.dravador.livestream.auctions.shippingpaymentinfo

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.my.payment.MyPaymentsMode
import kotlinx.parcelize.Parcelize

sealed interface ShippingPaymentResult : Parcelable {
    @Parcelize
    data class SelectAddress(val existingAddress: Address?) : ShippingPaymentResult

    /**
     * Carries the current address as well as the payment criteria.
     */
    @Parcelize
    data class SelectPayment(
        val selectionCriteria: MyPaymentsMode.SelectionCriteria?,
        val existingAddress: Address?
    ) : ShippingPaymentResult
}
