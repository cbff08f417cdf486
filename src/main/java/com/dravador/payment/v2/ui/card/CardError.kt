/*
 * Works out which card fields failed validation and turns them into user-facing messages, each
 * paired with an analytics tracking code. A CardError only comes into being through
 * createIfInvalid when at least one field failed. toUi then gives each failing field one message
 * and one code.
 */
package com.dravador.payment.v2.ui.card

import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

/**
 * name is only a flag. number and cvv carry the rejected text that goes into the message, while
 * expiration's text is never shown and only whether it is null matters.
 */
data class CardError(
    val name: Boolean,
    val number: String?,
    val expiration: String?,
    val cvv: String?
) {
    @Suppress("DuplicateBranchesInSwitch")
    fun toUi(): Pair<List<Format>, List<String>> {
        // Both lists are filled in the fixed order name, number, expiration, cvv, so each message
        // sits at the same index as its tracking code.
        val errors = mutableListOf<Format>()
        val trackingCodes = mutableListOf<String>()

        if (name) {
            errors += StringResOnly(R.string.please_enter_cardholder_name)
            trackingCodes.add(TRACKING_NAME)
        }

        number?.let {
            errors += StringResArgs(R.string.invalid_format, *arrayOf(it))
            trackingCodes.add(TRACKING_NUMBER)
        }

        expiration?.let {
            errors += StringResOnly(R.string.invalid_expiration_date)
            trackingCodes.add(TRACKING_EXPIRATION)
        }

        cvv?.let {
            errors += StringResArgs(R.string.invalid_format, *arrayOf(it))
            trackingCodes.add(TRACKING_CVV)
        }

        return errors to trackingCodes
    }

    companion object {
        private const val TRACKING_NAME = "invalid_name"
        private const val TRACKING_NUMBER = "invalid_credit_card_number"
        private const val TRACKING_EXPIRATION = "invalid_credit_card_expiration"
        private const val TRACKING_CVV = "invalid_credit_card_cvc"

        /**
         * Returns null when nothing failed, for example (false, null, null, null), so a non-null
         * result always holds at least one error.
         */
        fun createIfInvalid(
            name: Boolean,
            number: String?,
            expiration: String?,
            cvv: String?
        ): CardError? = if (name || number != null || expiration != null || cvv != null) {
            CardError(name, number, expiration, cvv)
        } else null

    }
}
