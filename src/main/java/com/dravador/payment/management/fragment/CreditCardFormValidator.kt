/*
 * Validates a credit card form model field by field and collects a displayable format string and a
 * REST error ID for each failure. Each private check reads one field of creditCardFormModel. Each
 * error getter pairs a message, often built from the lowercased address label, with its ID.
 * validateBillingInfo and validateCCInfo run the checks in a fixed order and append to two lists
 * in step, so the Format at index i matches the new ID at the same position in the caller's errors
 * list. Checks that use textValidator reset its mode first, since one instance is shared.
 */
package com.dravador.payment.management.fragment

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.data_model.validators.ZipCodeValidator
import com.dravador.models.i18n.AddressFields
import com.dravador.models.i18n.AddressLabels
import com.dravador.payment.management.model.CreditCardFormModel
import com.dravador.utils.CreditCardUtils
import com.dravador.utils.TextValidator
import com.dravador.utils.isValid
import java.util.Locale

class CreditCardFormValidator(
    private val creditCardFormModel: CreditCardFormModel,
    private val zipCodeValidator: ZipCodeValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val billingAddressFields: AddressFields?,
    private val addressLabels: AddressLabels,
    private val countryPhoneCode: String
) {

    /**
     * One validator instance serves every text check, and its mode is left over from the previous
     * call. Each check therefore sets its own mode right before isValid, and a new check must do
     * the same.
     */
    private val textValidator: TextValidator = TextValidator()

    //Return validation errors in the form of a string format ID.
    //Corresponding REST IDs go into the errors array passed to the validate functions

    //Check that the billing name is not blank and it is of proper format
    private fun billingNameIsValid(): Boolean {
        textValidator.setValidatorMode(TextValidator.MODE.MODE_FIRST_LAST_NAME)
        // The null-or-empty test runs first and short-circuits, so a blank name fails without
        // reaching textValidator.
        return (!creditCardFormModel.billingNameText.isNullOrEmpty() && textValidator.isValid(
            creditCardFormModel.billingNameText
        ))
    }

    //Produces an error format string and its corresponding REST ID
    private fun getBillingNameError(): Pair<Format, String> =
        StringResArgs(
            R.string.please_enter_your_format,
            *arrayOf(requireNotNull(addressLabels.name).lowercase(Locale.getDefault()))
        ) to "invalid_name"

    /**
     * Unlike the other getters, the message comes from phoneNumberValidator itself, given the
     * phone label.
     */
    private fun getPhoneNumberError() =
        phoneNumberValidator.getError(requireNotNull(addressLabels.phone)) to "invalid_phone"

    //Check that the billing street address is not blank and it of proper format
    private fun billingStreetTextIsValid(): Boolean {
        textValidator.setValidatorMode(TextValidator.MODE.MODE_SIMPLE)
        return (!creditCardFormModel.billingStreetText.isNullOrEmpty() && textValidator.isValid(
            creditCardFormModel.billingStreetText
        ))
    }

    /**
     * requireNotNull throws IllegalArgumentException when the label is missing, so these getters
     * only work for fields whose label is set. The label is lowercased with the default locale
     * before being formatted into the message.
     */
    private fun getBillingStreetError(): Pair<Format, String> =
        StringResArgs(
            R.string.please_enter_your_format,
            *arrayOf(requireNotNull(addressLabels.street1).lowercase(Locale.getDefault()))
        ) to "invalid_street"

    /**
     * Pairs the street2 label with its own ID, even though the message resource is the same as
     * street1's.
     */
    private fun getBillingStreet2Error(): Pair<Format, String> =
        StringResArgs(
            R.string.please_enter_your_format,
            *arrayOf(requireNotNull(addressLabels.street2).lowercase(Locale.getDefault()))
        ) to "invalid_street2"

    //Check that the billing city is not blank and it is of proper format
    private fun billingCityTextIsValid(): Boolean {
        textValidator.setValidatorMode(TextValidator.MODE.MODE_SIMPLE)
        return (!creditCardFormModel.billingCityText.isNullOrEmpty() && textValidator.isValid(
            creditCardFormModel.billingCityText
        ))
    }

    private fun getBillingCityError(): Pair<Format, String> =
        StringResArgs(
            R.string.please_enter_your_format,
            *arrayOf(requireNotNull(addressLabels.city).lowercase(Locale.getDefault()))
        ) to "invalid_city"

    //Check that the billing state is not blank and it is of proper format
    private fun billingStateTextIsValid(): Boolean {
        textValidator.setValidatorMode(TextValidator.MODE.MODE_SIMPLE)
        return (!creditCardFormModel.billingStateText.isNullOrEmpty() && textValidator.isValid(
            creditCardFormModel.billingStateText
        ))
    }

    /**
     * Unlike the other address fields, the state error uses the please_select resource instead of
     * please_enter.
     */
    private fun getBillingStateTextError(): Pair<Format, String> =
        StringResArgs(
            R.string.please_select_format_error_dialog,
            *arrayOf(requireNotNull(addressLabels.state).lowercase(Locale.getDefault()))
        ) to "invalid_state"

    //Check that the billing zip is not blank and it is of the proper format
    private fun billingZipIsValid(): Boolean = !creditCardFormModel.billingZipText.isNullOrEmpty() &&
            zipCodeValidator.isValid(creditCardFormModel.billingZipText)

    /**
     * Public form of the zip check for a given string. An empty string returns false without
     * calling zipCodeValidator; otherwise the validator decides.
     */
    fun billingZipIsValid(zipCode: String) : Boolean =
        (zipCode.length > 0 && zipCodeValidator.isValid(zipCode))

    private fun getBillingZipError(): Pair<Format, String> {
        // Chooses the message by emptiness: null or empty zip text gives the missing-zip resource,
        // and any other failing text gives the invalid-zip one. Both use the ID invalid_zip.
        return StringResArgs(
            if (creditCardFormModel.billingZipText.isNullOrEmpty()) R.string.missing_zip_code_format else R.string.invalid_zip_code_format,
            *arrayOf(requireNotNull(addressLabels.zip).lowercase(Locale.getDefault()))
        ) to "invalid_zip"
    }

    //Check that the credit card number is not blank and it is of the proper format
    private fun cardNumberIsValid(): Boolean {
        textValidator.setValidatorMode(TextValidator.MODE.MODE_CREDITCARD)
        return !creditCardFormModel.cardNumberText.isNullOrEmpty() && textValidator.isValid(
            creditCardFormModel.cardNumberText
        )
    }

    /**
     * Card number, expiration and CVV errors are fixed resources with no label argument.
     */
    private fun geCardNumberError(): Pair<Format, String> =
        StringResOnly(R.string.invalid_card_number) to "invalid_credit_card_number"

    //Check that the expiration date is not blank and it is of the proper format
    private fun expirationTextIsValid(): Boolean {
        textValidator.setValidatorMode(TextValidator.MODE.MODE_CARD_DATE)
        return (!creditCardFormModel.expirationText.isNullOrEmpty() && textValidator.isValid(
            creditCardFormModel.expirationText
        ))
    }

    private fun getExpirationTextError(): Pair<Format, String> =
        StringResOnly(R.string.invalid_expiration_date) to "invalid_credit_card_expiration"

    //Check that the security code is not blank and it is of the proper format
    private fun securityCodeTextIsValid(): Boolean {
        // The CVV is judged against the card number, so an empty card number fails the CVV check
        // even when a CVV was typed.
        if (!creditCardFormModel.cardNumberText.isNullOrEmpty() && !creditCardFormModel.securityCodeText.isNullOrEmpty()) {
            // The card type picks the rule: when getCreditCardType yields the amex resource the
            // Amex CVV mode is used, otherwise the standard CVV mode.
            if ((CreditCardUtils.getCreditCardType(creditCardFormModel.cardNumberText) as StringResOnly).res == R.string.amex) {
                textValidator.setValidatorMode(TextValidator.MODE.MODE_CREDIT_CARD_AMEX_CVV)
            } else textValidator.setValidatorMode(TextValidator.MODE.MODE_CREDIT_CARD_CVV)
            return textValidator.isValid(creditCardFormModel.securityCodeText)
        }
        return false
    }

    private fun getSecurityCodeError(): Pair<Format, String> =
        StringResOnly(R.string.invalid_cvv) to "invalid_credit_card_cvc"

    //Checks all the billing info fields and adds errors
    fun validateBillingInfo(errors: ArrayList<String>): ArrayList<Format> {
        val errorStrings = ArrayList<Format>()
        // With no billing address field configuration, no billing check runs and an empty list is
        // returned with errors untouched.
        billingAddressFields?.let {

            // Each field config's isValid receives the entered text and a lambda holding this
            // class's own check; the field fails when that call returns false.
            if (!billingAddressFields.name.isValid(creditCardFormModel.billingNameText) { billingNameIsValid() }
            ) {
                val (nameErrText, restId) = getBillingNameError()
                errorStrings.add(nameErrText)
                errors.add(restId)
            }

            if (!billingAddressFields.phone.isValid(creditCardFormModel.billingPhoneText) {
                    // The country code is prepended before validation, so with code "+44" and text
                    // "2071234567" the validator sees "+442071234567".
                    phoneNumberValidator.isValid("$countryPhoneCode${creditCardFormModel.billingPhoneText}")
                }) {
                val (nameErrText, restId) = getPhoneNumberError()
                errorStrings.add(nameErrText)
                errors.add(restId)
            }

            if (!billingAddressFields.street1.isValid(creditCardFormModel.billingStreetText) { billingStreetTextIsValid() }
            ) {
                val (streetErrorText, restId) = getBillingStreetError()
                errorStrings.add(streetErrorText)
                errors.add(restId)
            }

            if (!billingAddressFields.street2.isValid(creditCardFormModel.billingStreet2Text) {
                    // Street2 has no format rule here; the lambda only requires non-empty text.
                    !creditCardFormModel.billingStreet2Text.isNullOrEmpty()
                }
            ) {
                val (street2ErrorText, restId) = getBillingStreet2Error()
                errorStrings.add(street2ErrorText)
                errors.add(restId)
            }

            if (!billingAddressFields.city.isValid(creditCardFormModel.billingCityText) { billingCityTextIsValid() }
            ) {
                val (cityErrText, restId) = getBillingCityError()
                errorStrings.add(cityErrText)
                errors.add(restId)
            }

            if (!billingAddressFields.state.isValid(creditCardFormModel.billingStateText) { billingStateTextIsValid() }
            ) {
                val (stateErrorText, restId) = getBillingStateTextError()
                errorStrings.add(stateErrorText)
                errors.add(restId)
            }

            if (!billingAddressFields.zip.isValid(creditCardFormModel.billingZipText) { billingZipIsValid() }
            ) {
                val (zipErrorText, restId) = getBillingZipError()
                errorStrings.add(zipErrorText)
                errors.add(restId)
            }
        }
        // Errors are appended to the caller's list, which is never cleared here, so earlier
        // entries stay ahead of these.
        return errorStrings
    }

    //Checks the credit card number, expiration date and security code
    fun validateCCInfo(
        errors: ArrayList<String>,
        validCardNumber: Boolean
    ): ArrayList<Format> {
        val errorStrings = ArrayList<Format>()
        // The card number is checked only when validCardNumber is true. With false, no card number
        // error is reported, while expiration and CVV are always checked.
        if (validCardNumber && !cardNumberIsValid()) {
            val (cardNumberErrText, restId) = geCardNumberError()
            errorStrings.add(cardNumberErrText)
            errors.add(restId)
        }

        if (!expirationTextIsValid()) {
            val (expDateErrText, restId) = getExpirationTextError()
            errorStrings.add(expDateErrText)
            errors.add(restId)
        }

        // Depends on cardNumberText directly, so an empty card number yields the CVV error and
        // also the card number error when that check runs.
        if (!securityCodeTextIsValid()) {
            val (secCodeErrText, restId) = getSecurityCodeError()
            errorStrings.add(secCodeErrText)
            errors.add(restId)
        }
        return errorStrings
    }
}
