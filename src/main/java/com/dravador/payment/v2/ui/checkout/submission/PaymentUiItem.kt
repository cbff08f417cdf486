/*
 * Models the rows that a payment choice list can render as one closed hierarchy, so a `when` over
 * PaymentUiItem must cover every row type. All rows except Spacer are Selectable, so code can read
 * isSelected without knowing the exact type.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.core.string.StringResArgs
import com.dravador.models.payment.method.summary.PopularBank
import com.dravador.models.payment.method.summary.UpiApp

sealed interface PaymentUiItem {

    /**
     * Only rows that implement this carry a selection flag; Spacer never does.
     */
    sealed interface Selectable : PaymentUiItem {
        val isSelected: Boolean
    }

    data class SavedBank(
        override val isSelected: Boolean,
        val imageUrl: String,
        val name: String
    ) : Selectable

    data class NewBanks(
        override val isSelected: Boolean,
        val banks: List<PopularBank>
    ) : Selectable

    data class SavedUpi(
        override val isSelected: Boolean,
        val imageUrl: String?,
        val upi: String
    ) : Selectable

    /**
     * Unlike SavedUpi, the upi value here is nullable, so the row can exist before any value is
     * entered.
     */
    data class NewUpi(
        override val isSelected: Boolean,
        val upiApps: List<UpiApp>,
        val upi: String?
    ) : Selectable

    /**
     * Spacer holds no state, so one shared instance serves every use.
     */
    object Spacer : PaymentUiItem

    data class SavedCard(
        override val isSelected: Boolean,
        val cardRes: Int,
        val cardInfo: StringResArgs,
        val imageUrl: String?,
        val cvv: String?
    ) : Selectable

    /**
     * Every label and field value is nullable, so an empty form can be built with nulls.
     */
    data class NewCard(
        override val isSelected: Boolean,
        val cardRes: Int,
        val nameLabel: String?,
        val numberLabel: String?,
        val expirationLabel: String?,
        val cvvLabel: String?,
        val name: String?,
        val number: String?,
        val expiration: String?,
        val cvv: String?
    ) : Selectable
}
