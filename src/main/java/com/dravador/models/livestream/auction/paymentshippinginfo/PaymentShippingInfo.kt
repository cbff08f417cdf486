/*
 * The shipping address and payment method a buyer has set for a live show's auctions; either may be unset.
 */
package com.dravador.models.livestream.auction.paymentshippinginfo

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.payment.method.PaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentShippingInfo(
    val shippingAddress: Address?,
    val paymentInfo: PaymentMethod?
) : Parcelable
