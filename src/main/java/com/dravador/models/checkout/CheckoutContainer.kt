/*
 * A checkout as the server answers it: the order or offer, the payment methods that can pay it
 * (saved ones and kinds that can be added), and how to present it.
 */
package com.dravador.models.checkout

import android.os.Parcelable
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutContainer<out D : CheckoutData, out P : CheckoutPresentation>(
    val data: D,
    val meta: Meta,
    val presentation: P
) : Parcelable {

    /**
     * A multi-method shipping flow asks the buyer to choose delivery until a shipping method is
     * set on the checkout.
     */
    @IgnoredOnParcel
    val shouldRequestDelivery: Boolean
        get() = presentation.shippingFlowType == ShippingFlowType.MultiShippingMethod &&
            data.shippingMethodInfo == null

    @Parcelize
    data class Meta(
        val paymentMethods: List<PaymentMethod>,
        val supportedPaymentMethods: List<PaymentMethodSummary>
    ) : Parcelable
}
