/*
 * Turns the result of a Braintree or Affirm payment-method flow into either request parameters or
 * an alert error. The base toMapParams builds a string map from PaymentMethod plus a device
 * fingerprint, and the Braintree subclass adds its device data on top. toErrorMessage requires
 * error to be set, because requireNotNull throws otherwise. Each subclass chooses the alert text
 * from the error, falling back to getStringErrorResource, which uses the payment method code and
 * whether paymentInfoId exists.
 */
package com.dravador.payment.management.model

import com.braintreepayments.api.exceptions.BraintreeException
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.google.gson.Gson
import com.dravador.app.R
import com.dravador.core.error.ErrorDetails
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.UiErrorType
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly

sealed class PaymentInfoModel(
    open val paymentData: PaymentMethod,
    open val paymentCanceled: Boolean = false,
    open val error: Exception?
) {
    /**
     * Required keys are always present; billing address and payment info id are added only when
     * non-null, so consumers must tolerate their absence.
     */
    open fun toMapParams(deviceFingerprint: String, gson: Gson): Map<String, String> {
        val params = mutableMapOf(
            "payment_method" to paymentData.paymentMethod,
            "payment_provider" to paymentData.paymentProvider,
            "payment_response_data" to paymentData.paymentToken
        )
        paymentData.billingAddress?.let {
            params["billing_address"] = gson.toJson(it)
        }
        paymentData.paymentInfoId?.let {
            params["payment_info_id"] = it
        }

        params["iobb"] = deviceFingerprint
        // Because of erasure the cast is not checked at runtime; entries keep whatever values the
        // PaymentMethod fields held.
        @Suppress("UNCHECKED_CAST")
        return params as Map<String, String>
    }

    abstract fun toErrorMessage(): UiErrorData

    data class BrainTreePaymentInfoModel(
        override val paymentData: PaymentMethod,
        val deviceData: String? = null,
        override val error: Exception? = null,
        override val paymentCanceled: Boolean = false,
        val requestCode: Int? = null
    ) : PaymentInfoModel(paymentData, paymentCanceled, error) {
        override fun toErrorMessage(): UiErrorData {
            // A null exception message becomes a single space, so ErrorDetails always receives a
            // non-null string here.
            var message = requireNotNull(error).message ?: " "
            // Branches are tried in order and the first type match wins, so the more specific
            // Braintree response case must stay above the general one.
            when (error) {
                is ErrorWithResponse -> {
                    // Prefer the most specific field error message Braintree returned
                    if (error.fieldErrors.size > 0) {
                        // Only the first field error is used. If it has nested field errors, the
                        // first nested message wins; otherwise the field error's own message is
                        // used.
                        val errorResponse = error.fieldErrors[0]
                        message = if (errorResponse.fieldErrors.size > 0) {
                            errorResponse.fieldErrors[0].message.toString()
                        } else {
                            errorResponse.message.toString()
                        }
                    }
                    // The alert shows Braintree's own text, whether field-level or the exception
                    // message.
                    return UiErrorData(
                        DravadorException(
                            error,
                            ErrorDetails(ErrorType.BRAIN_TREE_ERROR, message)
                        ),
                        UiErrorType.ALERT, alternateErrorFormat = StringOnly(message)
                    )
                }
                is BraintreeException -> {
                    // The user sees a generic Braintree string resource; the raw message is kept
                    // only inside ErrorDetails.
                    return UiErrorData(
                        DravadorException(
                            error,
                            ErrorDetails(ErrorType.BRAIN_TREE_ERROR, message)
                        ),
                        UiErrorType.ALERT, alternateErrorFormat = StringResOnly(R.string.brainTree_error)
                    )
                }
                else -> {
                    // Having a paymentInfoId marks an update, so a "cc" method with an id yields
                    // credit_card_update_error and one without an id yields credit_card_add_error.
                    val errorResource = getStringErrorResource(
                        paymentData.paymentMethod,
                        paymentData.paymentInfoId != null
                    )
                    return UiErrorData(
                        DravadorException(
                            error,
                            ErrorDetails(ErrorType.BRAIN_TREE_ERROR, message)
                        ),
                        UiErrorType.ALERT, titleFormat = errorResource, alternateErrorFormat = errorResource
                    )
                }
            }
        }

        /**
         * This reuses the base map and adds payment_device_data only when Braintree device data
         * was collected.
         */
        override fun toMapParams(deviceFingerprint: String, gson: Gson): Map<String, String> {
            val params = super.toMapParams(deviceFingerprint, gson).toMutableMap()
            deviceData?.let {
                params["payment_device_data"] = it
            }
            return params
        }
    }

    data class AffirmPaymentInfoModel(
        override val paymentData: PaymentMethod,
        override val error: Exception? = null,
        override val paymentCanceled: Boolean = false
    ) : PaymentInfoModel(paymentData, paymentCanceled, error) {

        /**
         * A non-null exception message is shown verbatim. Otherwise the method-specific resource
         * is shown, and ErrorDetails receives a null message.
         */
        override fun toErrorMessage(): UiErrorData {
            val errorData = requireNotNull(error)
            if (error.message != null) {
                return UiErrorData(
                    DravadorException(
                        errorData, ErrorDetails(ErrorType.AFFIRM_ERROR, error.message)
                    ), UiErrorType.ALERT, alternateErrorFormat = StringOnly(requireNotNull(error.message))
                )
            }
            return UiErrorData(
                DravadorException(
                    errorData, ErrorDetails(ErrorType.AFFIRM_ERROR, error.message)
                ), UiErrorType.ALERT, alternateErrorFormat = getStringErrorResource(
                    paymentData.paymentMethod,
                    paymentData.paymentInfoId != null
                )
            )
        }
    }

    /**
     * Maps short method codes to user-facing error strings. The update flag only affects "cc". A
     * null or unrecognised code falls back to add_payment_error, the same string as "af".
     */
    protected fun getStringErrorResource(
        paymentMethod: String?,
        update: Boolean = false
    ): StringResOnly {
        return when (paymentMethod) {
            "af" -> StringResOnly(R.string.add_payment_error)
            "cc" -> {
                if (update) StringResOnly(R.string.credit_card_update_error)
                else StringResOnly(R.string.credit_card_add_error)
            }
            "pp" -> StringResOnly(R.string.add_paypal_error)
            "gp" -> StringResOnly(R.string.add_gpay_error)
            "vm" -> StringResOnly(R.string.add_venmo_error)
            else -> StringResOnly(R.string.add_payment_error)
        }
    }
}
