/*
 * Describes the rows of a payment-methods list: spacers, an Affirm row, an add-method row,
 * per-method info rows and a footer note, each carrying the icon, text and data it needs.
 */
package com.dravador.my.payment

import androidx.annotation.DrawableRes
import com.dravador.core.string.Format
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.dravador.models.payment.provider.ProviderType

/**
 * Sealed, so a when over these rows must cover every case.
 */
sealed interface MyPaymentUiModel {
    object Spacer : MyPaymentUiModel

    data class Affirm(
        @DrawableRes val iconRes: Int,
        val methodText: CharSequence,
    ) : MyPaymentUiModel

    data class Add(
        @DrawableRes val iconRes: Int,
        val methodText: Format,
        val includesAffirm: Boolean,
        val summary: PaymentMethodSummary,
    ) : MyPaymentUiModel

    data class Info(
        val imageUrl: String?,
        @DrawableRes val defaultIconRes: Int,
        val methodText: Format,
        val isEditable: Boolean,
        val isSelected: Boolean?,
        val paymentMethod: PaymentMethod,
        val enabled: Boolean
    ) : MyPaymentUiModel {
        init {
            // Construction throws IllegalArgumentException when both the method type and the
            // provider type are Unknown, so at least one must be known.
            require(paymentMethod.methodType != MethodType.Unknown || paymentMethod.providerType != ProviderType.Unknown)
        }
    }

    data class FooterNote(val footerNote: String) : MyPaymentUiModel
}
