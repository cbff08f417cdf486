/*
 * Holds two checkout states, Submitting and SubmittingToServer, each of which folds a
 * CheckoutInput into the next CheckoutState through plus. Submitting reacts to payment-provider
 * results (nonce, device data, cancel, Affirm outcomes) and to submit results, moving to Submit,
 * Ready, SubmitSuccessful or SubmitFailed. SubmittingToServer reacts to the server's answer: it
 * can retry order submissions through Submit or branch into Start3dsFlow. Both carry the same
 * container, shipping address, selected payment and error flag forward unchanged unless an input
 * replaces them. Inputs neither state handles go to ignoreAndLogInput.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// States of the checkout flow; each state folds a CheckoutInput into the next state.
sealed interface CheckoutState : Parcelable {

  @Parcelize
  data class Submitting(
    override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
    override val shippingAddress: Address,
    override val selectedPayment: SelectedPayment,
    override val isPaymentError: Boolean,
  ) : CheckoutState {
    /**
     * Always false and excluded from the parcel, so a state restored from a parcel has it set to
     * false again.
     */
    @IgnoredOnParcel
    override val isPaymentBannerError: Boolean = false

    /**
     * SubmitLoading and ProviderInitialized change nothing, so the same instance is returned.
     */
    override fun plus(input: CheckoutInput): CheckoutState = when (input) {
      is CheckoutInput.SystemInput.SubmitLoading -> this
      is CheckoutInput.SystemInput.SubmitSuccess -> {
        // Only the data part of the server's container is copied in; the current presentation is
        // kept.
        SubmitSuccessful(
          container = container.copy(data = input.container.data),
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment,
          isPaymentError = isPaymentError
        )
      }
      is CheckoutInput.SystemInput.SubmitFailed -> {
        SubmitFailed(
          container = container,
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment,
          isPaymentError = isPaymentError,
          error = input.error
        )
      }
      is CheckoutInput.SystemInput.PaymentNonceSuccess -> {
        // The nonce value is passed as the first argument of the payment's copy, and the retry
        // count starts at 0 for a fresh submission.
        Submit(
          container = container,
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment.copy(input.nonce.value),
          isPaymentError = isPaymentError,
          deviceData = input.data,
          retries = 0,
          null,
          null
        )
      }
      is CheckoutInput.SystemInput.PaymentCancelled -> {
        // A cancelled payment keeps the selected payment and passes false as Ready's fourth
        // argument, unlike the Affirm case below.
        Ready(
          container = container,
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment,
          false,
          isPaymentError,
        )
      }
      is CheckoutInput.SystemInput.PaymentDeviceDataSuccess -> {
        // Device data alone is enough to submit, and the selected payment is kept unchanged.
        Submit(
          container = container,
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment,
          isPaymentError = isPaymentError,
          deviceData = input.data,
          retries = 0,
          null,
          null
        )
      }
      is CheckoutInput.SystemInput.ProviderInitialized -> this

      is CheckoutInput.SystemInput.AffirmCancelled,
      is CheckoutInput.SystemInput.AffirmFailed -> {
        // An Affirm cancel or failure clears the selected payment and passes true as Ready's
        // fourth argument.
        Ready(
          container= container,
          shippingAddress= shippingAddress,
          selectedPayment = null,
          true,
          isPaymentError
        )
      }

      else -> ignoreAndLogInput(input)
    }
  }

  @Parcelize
  data class SubmittingToServer(
    override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
    override val shippingAddress: Address,
    override val selectedPayment: SelectedPayment,
    override val isPaymentError: Boolean,
    val deviceData: String?,
    val retryCount: Int
  ) : CheckoutState {

    /**
     * Same as in Submitting: always false and rebuilt as false after unparcelling.
     */
    @IgnoredOnParcel
    override val isPaymentBannerError: Boolean = false

    override fun plus(input: CheckoutInput): CheckoutState = when (input) {
      is CheckoutInput.SystemInput.SubmitLoading -> this
      is CheckoutInput.SystemInput.SubmitSuccess -> {
        SubmitSuccessful(
          container = container.copy(data = input.container.data),
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment,
          isPaymentError = isPaymentError
        )
      }
      is CheckoutInput.SystemInput.SubmitFailed -> {
        // Offers are never retried; any failure goes straight to SubmitFailed.
        when (val data = container.data) {
          is Offer -> {
            SubmitFailed(
              container = container,
              shippingAddress = shippingAddress,
              selectedPayment = selectedPayment,
              isPaymentError = isPaymentError,
              error = input.error
            )
          }
          is Order -> {
            // Connection, offline and server-unavailable dialogs are not retried, while Fallback
            // and Launch errors are. Because this when is an expression, a new ErrorModel kind
            // must be added here before it compiles.
            val isRetryableError = when (input.error) {
              ErrorModel.Dialog.ConnectionError,
              ErrorModel.Dialog.SystemOffline,
              ErrorModel.Dialog.ServerUnavailable -> false
              is ErrorModel.Fallback,
              is ErrorModel.Launch -> true
            }
            // Retries only while retryCount is below 2. For example, if Submit's retries becomes
            // this retryCount, a Fallback error at 0 gives retries 1, then 2, and a third failure
            // at 2 becomes final.
            if (isRetryableError && retryCount < 2) {
              Submit(
                container = container,
                shippingAddress = shippingAddress,
                selectedPayment = selectedPayment,
                isPaymentError = isPaymentError,
                deviceData = deviceData,
                retries = retryCount + 1,
                null,
                null
              )
            } else {
              // On a final failure, a Google Pay selection loses its nonce, while other payment
              // types are kept as they are.
              SubmitFailed(
                container = container,
                shippingAddress = shippingAddress,
                selectedPayment = when (selectedPayment) {
                  is SelectedGooglePay -> selectedPayment.copy(nonce = null)
                  else -> selectedPayment
                },
                isPaymentError = isPaymentError,
                error = input.error
              )
            }
          }
        }
      }
      is CheckoutInput.SystemInput.ThreeDsError -> {
        // A 3DS error starts the 3DS flow, passing the input's data as the nonce.
        Start3dsFlow(
          container = container,
          shippingAddress = shippingAddress,
          selectedPayment = selectedPayment,
          isPaymentError = isPaymentError,
          nonce = input.data,
        )
      }

      else -> ignoreAndLogInput(input)
    }

  }
}
