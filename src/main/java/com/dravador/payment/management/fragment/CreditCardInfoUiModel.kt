/*
 * Defines a closed set of screen states and one-off events for a credit card form: loading,
 * payment data, form snapshots for each mode, pickers, field changes, errors and validation
 * failures. Cases without data are singleton objects, and the others carry a CreditCardFormModel,
 * a flag or error data. Because the class is sealed, a when over it can be exhaustive without an
 * else branch.
 */
package com.dravador.payment.management.fragment

import com.dravador.core.error.BaseErrorData
import com.dravador.core.string.Format
import com.dravador.payment.management.model.CreditCardFormModel
import com.dravador.payment.management.model.PaymentMethodContainer
import java.util.ArrayList

sealed class CreditCardInfoUiModel {

    data class Loading(val message: Format) : CreditCardInfoUiModel()
    object StopLoading : CreditCardInfoUiModel()
    object DeleteEnabled : CreditCardInfoUiModel()
    /**
     * The container is nullable, so a handler must cope with PaymentData(null) as well as with a
     * filled container.
     */
    data class PaymentData(val paymentData: PaymentMethodContainer?) : CreditCardInfoUiModel()
    object PaymentProviderFetchDone : CreditCardInfoUiModel()
    object DeletePaymentSuccess : CreditCardInfoUiModel()
    data class PopulateAutoAddressForm(val creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    object BillingNameCleared : CreditCardInfoUiModel()
    object AddressFieldsCleared : CreditCardInfoUiModel()
    data class Error(val uiErrorData: BaseErrorData) : CreditCardInfoUiModel()
    data class OnBillingCheckboxChange(val checked: Boolean) : CreditCardInfoUiModel()
    /**
     * countryCode is always present but countryCodes may be null, so a handler cannot assume a
     * list exists.
     */
    data class LaunchCountryPicker(val countryCode: String, val countryCodes: List<String>?) :
        CreditCardInfoUiModel()

    data class LaunchStatePicker(val countryCode: String, val stateCode: String?) :
        CreditCardInfoUiModel()

    data class OnStateChanged(val state: String) : CreditCardInfoUiModel()
    data class UpdateDeleteMode(val creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    data class UpdateEditMode(val creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    data class UpdateCreateCCWithShipping(val creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    data class UpdateCreateCC(val creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    /**
     * The model is a var, so it can be replaced after construction, and the data-class equals and
     * hashCode then follow the new value.
     */
    data class RestoreState(var creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    data class AddressFieldsUpdated(var creditCardFormModel: CreditCardFormModel) :
        CreditCardInfoUiModel()

    /**
     * Only the billing errors may be null; the card and string error lists are always non-null
     * mutable java.util.ArrayList instances.
     */
    data class FormValidationError(
        val billingErrorData: ArrayList<Format>?,
        val creditCardErrorData: ArrayList<Format>,
        val errors: ArrayList<String>
    ) : CreditCardInfoUiModel()
}
