/*
 * Turns a selectable checkout payment item into a SelectedPayment, with one branch per item kind.
 * Card and UPI items are mapped field by field, and a new card's type and expiry are derived
 * through the two injected converters. Fields that may be null on new items are asserted non-null,
 * so items must be complete before they reach convert.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.models.payment.method.Status
import com.dravador.payment.v2.method.SelectedDirectUpi
import com.dravador.payment.v2.method.SelectedNetBanking
import com.dravador.payment.v2.method.SelectedNewCard
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.SelectedSavedCard
import com.dravador.payment.v2.method.SelectedUpi
import com.dravador.payment.v2.ui.card.CardExpirationConverter
import com.dravador.payment.v2.ui.card.CardTypeConverter
import com.dravador.payment.v2.ui.checkout.submission.PaymentItem.Card
import com.dravador.payment.v2.ui.checkout.submission.PaymentItem.NetBank
import com.dravador.payment.v2.ui.checkout.submission.PaymentItem.Selectable
import com.dravador.payment.v2.ui.checkout.submission.PaymentItem.Upi

/**
 * Holds no state besides the two converters, so one instance can convert any number of items.
 */
class PaymentItemConverter(
    private val cardTypeConverter: CardTypeConverter,
    private val cardExpirationConverter: CardExpirationConverter
) {

    /**
     * A new card needs a number, a cvv and an expiration that the converter maps to non-null, and
     * a saved card needs a cvv; a missing one throws NullPointerException. Saved cards are always
     * sent with Status.Active, and two unnamed null arguments fill their slots by position.
     * Upi.New gets a null url and paymentInfoId, while Upi.Direct and NetBank.Direct take their
     * image URL from the chosen app or bank.
     */
    fun convert(item: Selectable): SelectedPayment {
        return when (item) {
            is Card.New -> SelectedNewCard(
                methodType = item.methodType,
                providerType = item.providerType,
                type = cardTypeConverter.getCardType(item.number),
                name = item.name,
                number = item.number!!,
                expiration = cardExpirationConverter.convert(item.expiration)!!,
                cvv = item.cvv!!
            )

            is Card.Saved -> SelectedSavedCard(
                methodType = item.methodType,
                providerType = item.providerType,
                status = Status.Active,
                token = item.token,
                imageUrl = item.imageUrl,
                paymentInfoId = item.paymentInfoId,
                billingAddress = null,
                type = item.cardType,
                last4 = item.last4,
                expiration = null,
                cvv = item.cvv!!
            )

            is Upi.Saved -> SelectedUpi(
                methodType = item.methodType,
                providerType = item.providerType,
                imageUrl = item.imageUrl,
                paymentInfoId = item.paymentInfoId,
                virtualPaymentAddress = item.upi
            )

            is Upi.New -> SelectedUpi(
                methodType = item.methodType,
                providerType = item.providerType,
                imageUrl = null,
                paymentInfoId = null,
                virtualPaymentAddress = item.upi!!
            )

            is Upi.Direct -> SelectedDirectUpi(
                methodType = item.methodType,
                providerType = item.providerType,
                imageUrl = item.upiApp.imageUrl,
                upiApp = item.upiApp
            )

            is NetBank.New -> {
                // NetBank.New has no conversion, and passing one throws IllegalStateException, so
                // callers must not send it here.
                error("Cannot be converted to payments!!")
            }

            is NetBank.Saved -> SelectedNetBanking(
                methodType = item.methodType,
                providerType = item.providerType,
                imageUrl = item.imageUrl,
                paymentInfoId = item.paymentInfoId,
                bankId = item.bankId,
                bankName = item.bankName
            )

            is NetBank.Direct -> SelectedNetBanking(
                methodType = item.methodType,
                providerType = item.providerType,
                imageUrl = item.bank.imageUrl,
                paymentInfoId = null,
                bankId = item.bank.id,
                bankName = item.bank.name
            )

            else -> throw IllegalArgumentException("Unknown payment item $item")
        }
    }
}
