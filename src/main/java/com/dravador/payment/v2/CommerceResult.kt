/*
 * What a commerce flow hands back to the screen that started it, through CommerceResultContract:
 * a finished purchase with the choice made on its success page, a page to open instead, a payment
 * method picked or added, or an auction's Google Pay result.
 */
package com.dravador.payment.v2

import android.os.Parcelable
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.target.Target
import com.dravador.payment.success.SuccessAction
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.gpay.AuctionPaymentResult
import kotlinx.parcelize.Parcelize

sealed interface CommerceResult : Parcelable

/**
 * A null action means the success page was left without a choice.
 */
@Parcelize
data class PurchaseResult(
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
    val action: SuccessAction?
) : CommerceResult

/**
 * A page the caller opens by its url as a deep link.
 */
@Parcelize
data class LaunchTarget(val target: Target) : CommerceResult

@Parcelize
data class SelectedPaymentResult(val selectedPayment: SelectedPayment) : CommerceResult

@Parcelize
data class AuctionPaymentResultContainer(
    val auctionPaymentResult: AuctionPaymentResult
) : CommerceResult

/**
 * The payment method that was added, by its id.
 */
@Parcelize
data class PaymentInfo(val paymentInfoId: String) : CommerceResult
