/*
 * Models the rows of a checkout payment list as immutable values: cards, UPI entries and
 * net-banking entries, each as a saved, new-entry or direct-pick variant, plus a spacer row. A
 * selection change goes through update(isSelected), which returns a modified copy, so the caller
 * must put the returned item in place of the old one. Several variants also wipe entered data such
 * as the CVV, card fields or UPI id on every selection change, so typed input never survives a
 * toggle. Card adds a CVV-only update that leaves the selection as it is.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.models.payment.method.CardType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.summary.PopularBank
import com.dravador.models.payment.method.summary.UpiApp
import com.dravador.models.payment.provider.ProviderType

sealed interface PaymentItem {

    /**
     * Rows that carry a method and provider type and can be toggled; update never mutates, it
     * hands back a new instance.
     */
    sealed interface Selectable : PaymentItem {
        val methodType: MethodType
        val providerType: ProviderType
        val isSelected: Boolean

        fun update(isSelected: Boolean): Selectable
    }

    /**
     * Marker with no members of its own, implemented by Card and Upi.New, the rows that accept
     * typed input.
     */
    sealed interface Editable : Selectable

    /**
     * Layout-only row with no data and no selection state.
     */
    object Spacer : PaymentItem

    sealed interface Card : Editable {
        val cvv: String?

        fun update(cvv: String?): Card

        data class Saved(
            val last4: String,
            val cardType: CardType,
            val token: String?,
            val imageUrl: String?,
            val paymentInfoId: String,
            override val cvv: String?,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : Card {
            /**
             * CVV is cleared whether selecting or deselecting, e.g. a card holding cvv "123" comes
             * back with cvv null.
             */
            override fun update(isSelected: Boolean) = copy(isSelected = isSelected, cvv = null)
            /**
             * Keeps isSelected and every other field, changing only the CVV.
             */
            override fun update(cvv: String?): Card = copy(cvv = cvv)
        }

        data class New(
            val name: String?,
            val number: String?,
            val expiration: String?,
            override val cvv: String?,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : Card {
            /**
             * Resets all four typed fields on any toggle, leaving only the types and the new flag.
             */
            override fun update(isSelected: Boolean) = copy(
                name = null,
                number = null,
                expiration = null,
                cvv = null,
                isSelected = isSelected
            )

            override fun update(cvv: String?): Card = copy(cvv = cvv)
        }
    }

    sealed interface Upi : Selectable {
        data class Saved(
            val upi: String,
            val imageUrl: String?,
            val paymentInfoId: String,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : Upi {
            override fun update(isSelected: Boolean): Selectable = copy(isSelected = isSelected)
        }

        /**
         * upiApps holds nested Direct rows; toggling this row leaves that list untouched.
         */
        data class New(
            val upi: String?,
            val upiApps: List<Direct>,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : Upi, Editable {
            /**
             * Only the typed UPI id is cleared; the app list stays as it was.
             */
            override fun update(isSelected: Boolean): Selectable = copy(isSelected = isSelected, upi = null)
        }

        data class Direct(
            val upiApp: UpiApp,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : Upi {
            override fun update(isSelected: Boolean): Selectable = copy(isSelected = isSelected)
        }
    }

    sealed interface NetBank : Selectable {
        data class Saved(
            val bankId: String,
            val bankName: String,
            val imageUrl: String,
            val paymentInfoId: String,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : NetBank {
            override fun update(isSelected: Boolean): Selectable = copy(isSelected = isSelected)
        }

        /**
         * banks holds the Direct rows shown beneath this entry.
         */
        data class New(
            val banks: List<Direct>,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : NetBank {
            /**
             * Every call throws, so a selection has to target one of the Direct items in banks
             * instead of this row.
             */
            override fun update(isSelected: Boolean): Selectable {
                throw UnsupportedOperationException("We cannot select a new bank row!!")
            }
        }

        data class Direct(
            val bank: PopularBank,
            override val methodType: MethodType,
            override val providerType: ProviderType,
            override val isSelected: Boolean
        ) : NetBank {
            override fun update(isSelected: Boolean): Selectable = copy(isSelected = isSelected)
        }
    }
}
