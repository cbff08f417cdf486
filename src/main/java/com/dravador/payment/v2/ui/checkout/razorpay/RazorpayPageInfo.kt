/*
 * Packs the checkout container, the selected payment and an optional action into a Parcelable,
 * with @Parcelize generating the write and read code.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import android.os.Parcelable
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.Parcelize

@Parcelize
data class RazorpayPageInfo(
    val container: CheckoutContainer<out CheckoutData, out CheckoutPresentation>,
    val selectedPayment: SelectedPayment,
    val action: String?,
) : Parcelable
