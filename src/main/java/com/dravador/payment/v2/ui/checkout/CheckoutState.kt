/*
 * Models checkout as a closed set of parcelable states, where each state turns a CheckoutInput
 * into the next state through the plus operator, so a caller advances with state = state + input.
 * Every state carries the same container, shipping address, selected payment and two payment-error
 * flags, and copies them forward unchanged except for what the input replaces. Address selection
 * leads to Ready or PostAddress, a failed submit can restart through PostAddress or
 * PostPaymentMethod, and a 3DS result leads to Submit or SubmitFailed. Inputs a state does not
 * handle are passed to ignoreAndLogInput, and the success-page state handles none.
 *
 * Models checkout as an immutable state machine: each state answers plus(input) with the next
 * state, so callers fold user and network inputs in with state + input. Every state carries the
 * same container, shipping address, selected payment and two error flags, and each transition
 * copies them forward, changing only what the input touches. Inputs a state does not handle go to
 * ignoreAndLogInput, whose result is returned in place of a transition. Each concrete state writes
 * itself to a Parcel by hand, and its CREATOR must read the fields in exactly the order
 * writeToParcel wrote them. The two derived flags at the end read the state's type to drive the
 * shipping UI.
 *
 * Models checkout as a parcelable state machine. Each state holds the checkout container, shipping
 * address and payment-error flag, and its plus operator maps a CheckoutInput to the next state.
 * Inputs a state does not handle go through ignoreAndLogInput, which returns the same state, so
 * callers can always fold inputs as state = state + input. Every state here fixes selectedPayment
 * to null and the banner flag to false, and neither value is written to the parcel.
 *
 * Models checkout as immutable, parcelable states that advance by applying a CheckoutInput through
 * plus, which returns the next state. Inputs a state does not handle go to ignoreAndLogInput,
 * which receives the current state and the input. The fake submitting state moves to a failed or
 * successful state when a submit result arrives, and the submitted state reacts to nothing.
 *
 * Models three checkout steps as immutable states, and each one maps a single expected input to
 * its next state through plus. Opening the success page moves to awaiting its result. A ready
 * address post moves to posting once loading starts, and a failed post returns to the ready state
 * after a dialog click. Every other input goes to ignoreAndLogInput, and its result becomes the
 * new state, so callers always take the value plus returns.
 *
 * Models checkout as a sealed set of parcelable states, and each state computes its successor
 * through the plus operator applied to a CheckoutInput. PostingAddress waits for the result of
 * posting a shipping address. A failure carries the input's error into PostAddressFailed. A
 * success merges the response data into the container and branches on the shipping flow type.
 * Every state carries the same container, address, payment selection and error flags, so these
 * values are copied unchanged into the next state.
 *
 * Models checkout as an immutable state machine: each state is a parcelable data class whose plus
 * takes a CheckoutInput and returns the next state, never changing the current one. Every state
 * carries the same container, shipping address, selected payment and two error flags, and each
 * transition copies them forward. States that require an address or payment declare it non-null.
 * Ready dispatches on the presentation's flow type and the user's choices, while
 * RetrieveDeviceData only waits for SubmitLoading before moving to Submitting.
 *
 * Models checkout as an immutable, parcelable state machine: every state carries the checkout
 * container, the chosen shipping address, the chosen payment and two payment error flags, and its
 * plus operator maps a CheckoutInput to the next state. Address and shipping-option flows leave
 * SelectAddress and return to it once loaded, the payment flow cycles between SelectPayment and
 * AwaitingPayment, and RetrieveNonce leads to Submitting, which falls back on failure. Any input a
 * state does not list is handed to ignoreAndLogInput instead of producing a transition.
 *
 * Models two steps of a checkout flow as parcelable states. Each state turns a CheckoutInput into
 * the next state through plus. The processing-fee popup returns to Ready once it is dismissed and
 * ignores every other input. The 3DS state moves to Awaiting3dsResult when the flow reports it has
 * started, and throws on any other input.
 *
 * Models the last steps of checkout as immutable states that form a state machine: plus takes a
 * CheckoutInput and returns the next CheckoutState. Submit moves to SubmittingToServer on
 * SubmitLoading. SubmitFailed goes back to Ready on a dialog click. SubmitSuccessful moves to
 * Submitted or WaitingToContinueShopping. Any other input is handed to ignoreAndLogInput, and its
 * result becomes the state. Each state is Parcelable through a hand-written CREATOR whose reads
 * must mirror writeToParcel field for field.
 *
 * Models checkout as immutable, parcelable states, where each state's plus takes a CheckoutInput
 * and returns the next state, so callers advance with state = state + input. Any input a state
 * does not handle goes to ignoreAndLogInput along with the current state. Parcelable lets a state
 * be saved and restored.
 *
 * Holds two checkout states, Submitting and SubmittingToServer, each of which folds a
 * CheckoutInput into the next CheckoutState through plus. Submitting reacts to payment-provider
 * results (nonce, device data, cancel, Affirm outcomes) and to submit results, moving to Submit,
 * Ready, SubmitSuccessful or SubmitFailed. SubmittingToServer reacts to the server's answer: it
 * can retry order submissions through Submit or branch into Start3dsFlow. Both carry the same
 * container, shipping address, selected payment and error flag forward unchanged unless an input
 * replaces them. Inputs neither state handles go to ignoreAndLogInput.
 *
 * Models checkout as a parcelable sealed state machine in which each state's plus operator turns a
 * CheckoutInput into the next state, passing container, shipping address and the payment-error
 * flag forward unchanged. Inputs a state does not handle go to ignoreAndLogInput. Values marked
 * @IgnoredOnParcel are fixed in the class body, so they are rebuilt rather than read back when a
 * state is restored from a Parcel.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.OfferFlowType
import com.dravador.models.checkout.Order
import com.dravador.models.checkout.OrderFlowType
import com.dravador.models.checkout.ShippingFlowType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.models.shipping.DeliveryType
import com.dravador.payment.v2.method.SelectedAffirm
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ignoreAndLogInput
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.ui.checkout.CheckoutInput.SystemInput.OnContainerRefreshPerformed
import com.dravador.payment.v2.ui.checkout.CheckoutInput.SystemInput.OnPayPalSetupHasBeenDone
import com.dravador.payment.v2.ui.checkout.CheckoutInput.SystemInput.OnPaymentInfoChanged
import com.dravador.payment.v2.ui.checkout.CheckoutInput.SystemInput.SubmitLoading
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.CancelPaymentSelection
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.CancelShippingOptionSelection
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.OnPaymentSelection
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.ShippingOptionSelected
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Being sealed lets a when over CheckoutState be exhaustive without an else branch, and Parcelable
 * lets the current state be written to a Bundle.
 *
 * Common shape of every checkout state; the Parcelable bound lets any state be written to a Parcel
 * and rebuilt from it.
 */
// This file shows one segment of the CheckoutState interface: three of its nested states, covering an open
// success page, an address post, and a failed address post. Members used here
// but declared in other segments:
//   val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
//   val selectedPayment: SelectedPayment?
//   val shippingAddress: Address
//   val isPaymentBannerError: Boolean
//   val isPaymentError: Boolean
//   class AwaitSuccessPageResult : CheckoutState
//   class PostingAddress : CheckoutState
//   class Ready : CheckoutState
/**
 * CheckoutState holds the current inner flow status of the checkout.
 *
 * Ready is considered as a stable state where user inputs are handled. On
 * SubmitClick input, the flow type of the container's presentation decides
 * the next state. If requirements are not met, InsufficientData is returned.
 * Otherwise, for checkout v1, a tokenized Braintree payment leads to
 * RetrieveDeviceData, a tokenized Adyen payment leads to Submit, and any
 * other payment leads to RetrieveNonce. From RetrieveDeviceData, SubmitLoading
 * input is handled after which Submitting is returned.
 *
 * Every state exposes the same five values, so callers can read them without matching on the
 * subtype.
 *
 * States of the checkout flow; each state maps a CheckoutInput to the next state.
 */
// States of the checkout flow; each state folds a CheckoutInput into the next state.
/**
 * Holds data that drives the checkout state machine and its UI representation.
 */
sealed interface CheckoutState : Parcelable {
    /**
     * Every state requires the container, and every parcel reader forces it non-null with !!.
     */
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    /**
     * Nullable here, but PostAddressSuccessful, AwaitingSubmissionResult and AwaitingOrderStatus
     * narrow it to a non-null Address.
     *
     * Nullable here because the selection states may not have an address yet; RetrieveNonce and
     * Submitting narrow it to non-null.
     */
    val shippingAddress: Address?
    /**
     * Null when the checkout goes ahead without a payment, as in SubmittingWithoutPayment.
     */
    val selectedPayment: SelectedPayment?
    /**
     * Kept apart from isPaymentError so a payment failure can be shown as a banner instead of
     * inline; PostAddressSuccessful sets one and clears the other.
     *
     * Both states shown fix this at false.
     */
    val isPaymentBannerError: Boolean


    /**
     * Waiting for the checkout to be submitted without a payment.
     */
    @Parcelize
    data class SubmittingWithoutPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * Always null here, because this state submits without a payment.
         */
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * SubmitFailed leads to SubmitWithoutPaymentFailed with the input's error attached.
         * SubmitSuccess keeps the current container's other fields and replaces only its data.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SubmitFailed -> SubmitWithoutPaymentFailed(
                container = container,
                shippingAddress = shippingAddress,
                isPaymentError = isPaymentError,
                error = input.error
            )
            is CheckoutInput.SystemInput.SubmitSuccess -> OpenCheckoutSuccessPage(
                // Keep the current container, taking only the data from the response.
                container = container.copy(data = input.container.data),
                shippingAddress = shippingAddress,
                isPaymentError = isPaymentError,
            )
            else -> ignoreAndLogInput(input)
        }
    }
    /**
     * Waiting for purchase success page to be dismissed.
     */
    @Parcelize
    data class WaitingToContinueShopping(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
    ) : CheckoutState {

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Only ContinueShopping advances to Submitted, and it carries the non-null selectedPayment
         * along.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.ContinueShopping -> Submitted(
                container = container,
                shippingAddress = shippingAddress,
                selectedPayment = selectedPayment,
                isPaymentError = isPaymentError,
            )
            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Every transition shown passes this flag on unchanged, so it survives the whole submission
     * sequence.
     *
     * Copied as-is into the next state by every transition shown here.
     */
    val isPaymentError: Boolean

    /**
     * Returns a new state instead of mutating this one, so equal inputs applied to equal states
     * give equal results.
     *
     * States never mutate, so the caller must keep the returned value as the new current state.
     */
    // Moves to the state that follows this one for the given input.
    /**
     * Returns the next [CheckoutState] for the given input.
     */
    operator fun plus(input: CheckoutInput): CheckoutState

    @Parcelize
    data class SubmitWithoutPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : CheckoutState, Parcelable {

        /**
         * Set in the class body and marked IgnoredOnParcel, so it is not written to the parcel and
         * is null again after restore.
         */
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * Only SubmitLoading moves this state forward, and the payment error flag carries over
         * unchanged.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.SystemInput.SubmitLoading -> SubmittingWithoutPayment(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(state = this, input = input)
        }
    }

    @Parcelize
    data class SubmitWithoutPaymentFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
        val error: ErrorModel,
    ) : CheckoutState, Parcelable {

        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * Dismissing the dialog returns to Ready with no payment and no banner error, and the
         * error itself is dropped.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.UserInput.DialogClick -> Ready(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError,
            )

            else -> ignoreAndLogInput(state = this, input = input)
        }
    }

    /**
     * The payment is non-null here, unlike in the states submitted without payment.
     */
    @Parcelize
    data class Submitted(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
    ) : CheckoutState, Parcelable {

        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * No input moves this state forward, and every input is handed to ignoreAndLogInput.
         */
        override fun plus(input: CheckoutInput) = ignoreAndLogInput(state = this, input = input)
    }

    @Parcelize
    data class SelectAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Both branches copy all five values unchanged and only switch the state type, so a later
         * AddressLoaded or ShippingOptionLoaded starts from exactly this data.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressOpened -> AwaitingAddress(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            is CheckoutInput.SystemInput.ShippingOptionOpened -> AwaitingShippingOptionResult(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class SelectPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Only PaymentOpened leads anywhere; the current payment is carried into AwaitingPayment
         * so a cancel can restore it.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.PaymentOpened -> AwaitingPayment(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class RetrieveNonce(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Not a constructor parameter and excluded from the parcel, so this state and any state
         * built from it always report false.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Address and payment are non-null here, which lets Submitting keep its non-null types
         * without checks.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SubmitLoading -> Submitting(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class ContinueToSubmission(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                                    override val shippingAddress: Address,
                                    override val isPaymentError: Boolean): CheckoutState {

        /**
         * The value comes from an initializer, not the constructor, so it is skipped when
         * parcelling; a restored state gets null again from the initializer.
         */
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Only the system's continue signal advances this state, copying all three constructor
         * values into AwaitingSubmissionResult.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.ContinueToSubmission -> AwaitingSubmissionResult(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmit(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                          override val shippingAddress: Address,
                          override val isPaymentError: Boolean): CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Any input other than SubmitLoading, including user clicks, leaves the state as it is.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.SystemInput.SubmitLoading -> FakeSubmitting(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmitFailed(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                                override val shippingAddress: Address,
                                override val isPaymentError: Boolean,
                                val error: ErrorModel): CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Dismissing the failure dialog returns to Ready with this state's fixed null payment and
         * false banner flag, so a payment must be chosen again and the error is dropped.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.UserInput.DialogClick -> Ready(container, shippingAddress, selectedPayment, isPaymentBannerError, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmitSuccessful(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                                    override val shippingAddress: Address,
                                    override val isPaymentError: Boolean): CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * A dialog click moves to FakeSubmitted with the same container, address and error flag.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.UserInput.DialogClick -> FakeSubmitted(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * A transient state while the container is refreshed. Only the
     * [OnContainerRefreshPerformed] input is applied; every other input is ignored.
     */
    interface Loading : CheckoutState {
        /**
         * The refresh is applied to the properties of whatever class implements Loading, passed
         * through unchanged so the helper can build the next state from them.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = with(this) {
            // Only refresh results are handled, so user inputs that arrive during a refresh are
            // dropped rather than queued.
            when (input) {
                is OnContainerRefreshPerformed -> applyOnContainerRefreshPerformed(
                    container = container,
                    result = input.result,
                    address = shippingAddress,
                    payment = selectedPayment,
                    isPaymentError = isPaymentError,
                    isPaymentBannerError = isPaymentBannerError,
                )

                else -> ignoreAndLogInput(state = this, input = input)
            }
        }
    }

    /**
     * Waiting for the user to pick a payment method.
     */
    @Parcelize
    data class AwaitingPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {

        /**
         * Both handled inputs lead back to Ready; everything else goes to ignoreAndLogInput.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            // When this state was entered through PostAddressSuccessful's SelectPayment,
            // selectedPayment is null, so cancelling yields a Ready with no payment rather than
            // restoring the earlier one.
            CancelPaymentSelection -> {
                // Return back to the ready state
                Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )
            }

            is OnPaymentSelection -> {
                // Takes the chosen payment and clears the banner flag, while an inline payment
                // error is carried over unchanged.
                Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = input.selectedPayment,
                    isPaymentBannerError = false,
                    isPaymentError = isPaymentError,
                )
            }

            else -> ignoreAndLogInput(state = this, input = input)
        }
    }

    @Parcelize
    data class Submitting(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Fixed at false and not parcelled, as in RetrieveNonce.
         *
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
          retryCount = 0,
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
          retryCount = 0,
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
                retryCount = retryCount + 1,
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
                  is SelectedGooglePay -> selectedPayment.copy(token = null)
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
          threeDSData = input.data,
        )
      }

      else -> ignoreAndLogInput(input)
    }

  }

    /**
     * Waiting for the user to pick a shipping option.
     */
    @Parcelize
    data class AwaitingShippingOptionResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {

        /**
         * Cancelling, or choosing the same data, returns to Ready; new data moves straight to
         * PostAddressSuccessful with an address taken from that data.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is CancelShippingOptionSelection -> {
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )
                }

                is ShippingOptionSelected -> if (container.data == input.data) {
                    // No changes to the shipping option. Resume with the ready state
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )
                } else {
                    // Only data is replaced; the presentation part of the container is kept.
                    val newContainer = container.copy(data = input.data)
                    // let is called without ?., so a missing shippingMethodInfo or deliveryInfo
                    // reaches requireNotNull as null and throws IllegalArgumentException instead
                    // of being skipped.
                    val nextAddress = newContainer.data.shippingMethodInfo?.deliveryInfo.let { info ->
                        requireNotNull(info)
                        // For example, a PICKUP_LOCATION option whose simplePickupLocation is null
                        // gives null here, and the requireNotNull that follows throws with the
                        // message shown.
                        when (info.deliveryType) {
                            DeliveryType.HOME_DELIVERY -> info.shippingAddress
                            DeliveryType.PICKUP_LOCATION -> info.simplePickupLocation?.address
                        }.let { requireNotNull(it) { "Either pickup location address or home address should be present" } }
                    }

                    // The previous shipping address is dropped in favour of the one derived from
                    // the chosen option.
                    PostAddressSuccessful(
                        newContainer,
                        nextAddress,
                        selectedPayment,
                        isPaymentBannerError,
                        isPaymentError,
                    )
                }

                else -> ignoreAndLogInput(state = this, input = input)
            }
        }
    }

    /**
     * The shipping address is set and the checkout data can be refreshed or completed.
     *
     * Parcelize generates the Parcelable implementation, so every constructor property type must
     * itself be supported by parcelization.
     */
    @Parcelize
    
    data class PostAddressSuccessful(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {

        /**
         * Handles container refreshes, entering payment selection, PayPal setup completion and
         * payment info updates; anything else is ignored.
         */
        override fun plus(input: CheckoutInput): CheckoutState = with(this) {
            when (input) {
                is OnContainerRefreshPerformed -> applyOnContainerRefreshPerformed(
                    container = container,
                    result = input.result,
                    address = shippingAddress,
                    payment = selectedPayment,
                    isPaymentError = isPaymentError,
                    isPaymentBannerError = isPaymentBannerError,
                )

                is UserInput.SelectPayment -> AwaitingPayment(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = null,
                    isPaymentError = isPaymentError,
                    isPaymentBannerError = isPaymentBannerError,
                )

                // The copy keeps container and address but clears the payment and both error
                // flags, so a payment must be picked again.
                OnPayPalSetupHasBeenDone -> copy(
                    selectedPayment = null,
                    isPaymentError = false,
                    isPaymentBannerError = false,
                )

                is OnPaymentInfoChanged -> {
                    // input.paymentState is smart-cast to PayFailed here, which is what makes
                    // isPaymentBanner readable; only failures flagged for a banner take this
                    // branch.
                    if(input.paymentState is PayFailed && input.paymentState.isPaymentBanner) {
                        // Show the failure as a banner instead of an inline payment error
                        copy(
                            isPaymentError = false,
                            isPaymentBannerError = input.paymentState.isPaymentBanner,
                        )
                    } else {
                        // Any other payment state, including a PayFailed not meant for a banner,
                        // leaves the container's data (it keeps no pay state) and both flags as
                        // they were.
                        copy(
                            container = container.copy(
                                data = container.data
                            )
                        )
                    }
                }

                else -> ignoreAndLogInput(state = this, input = input)
            }
        }
    }

    /**
     * Holds the same fields as the other states, so a transition only swaps the wrapper type and
     * keeps the values.
     */
    @Parcelize
    
    data class PostingAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * Only the two address result inputs are matched; any other input, including a second
         * result of either kind, falls to the else branch.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressFailed -> PostAddressFailed(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                input.error,
                isPaymentError,
            )

            is CheckoutInput.SystemInput.AddressSuccess -> {
                // Only the data is taken from the response; the presentation stays as it was.
                val updatedContainer = container.copy(data = input.container.data)

                // This when is used as a value and has no else branch, so it must be exhaustive
                // and every ShippingFlowType value needs a branch here.
                when (container.presentation.shippingFlowType) {
                    // The V1 flow ends address posting in PostAddressSuccessful.
                    ShippingFlowType.V1 -> PostAddressSuccessful(
                        container = updatedContainer,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )

                    // The multiple shipping method flow returns to SelectAddress, now holding the
                    // updated data.
                    ShippingFlowType.MultiShippingMethod -> SelectAddress(
                        container = updatedContainer,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )
                }
            }

            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Waiting for the order submission to finish; every input is ignored.
     */
    data class AwaitingSubmissionResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : Parcelable, CheckoutState {

        /**
         * Since plus never transitions, this state is only left when the caller replaces it
         * outright.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return ignoreAndLogInput(state = this, input = input)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<AwaitingSubmissionResult> {
                // Only container, address and error flag are read, matching the three values
                // written.
                override fun createFromParcel(parcel: Parcel) = AwaitingSubmissionResult(
                    container = parcel.readParcelable(AwaitingSubmissionResult::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(AwaitingSubmissionResult::class.java.classLoader)!!,
                    isPaymentError = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<AwaitingSubmissionResult>(size)

            }
        }

        /**
         * Declared in the body with fixed values, so they are not constructor parameters and take
         * no part in equals, copy or the parcel.
         */
        override val selectedPayment: SelectedPayment? = null
        override val isPaymentBannerError: Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeInt(if (isPaymentError) 1 else 0)
        }
    }

    /**
     * Waiting for the status of a submitted order; every input is ignored.
     */
    data class AwaitingOrderStatus(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
        val retryCount: Int,
    ): Parcelable, CheckoutState {
        /**
         * Returns whatever ignoreAndLogInput gives for any input, so retryCount is never changed
         * through plus.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return ignoreAndLogInput(state = this, input = input)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            parcel.writeInt(if (isPaymentBannerError) 1 else 0)
            parcel.writeInt(if (isPaymentError) 1 else 0)
            // retryCount goes last, so the reader must read it after both flags.
            parcel.writeInt(retryCount)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<AwaitingOrderStatus> {
                // Address and payment are both forced non-null, so a null value for either in the
                // parcel throws NullPointerException.
                override fun createFromParcel(parcel: Parcel) = AwaitingOrderStatus(
                    container = parcel.readParcelable(AwaitingOrderStatus::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(AwaitingOrderStatus::class.java.classLoader)!!,
                    selectedPayment = parcel.readParcelable(AwaitingOrderStatus::class.java.classLoader)!!,
                    isPaymentBannerError = parcel.readInt() != 0,
                    isPaymentError = parcel.readInt() != 0,
                    retryCount = parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<AwaitingOrderStatus>(size)

            }
        }

    }

    /**
     * True for Ready only when the container asks for delivery, and always while a shipping option
     * is being chosen; every other state gives false.
     */
    val isShippingCTA: Boolean
        get() = when (this) {
            is Ready -> container.shouldRequestDelivery
            is AwaitingShippingOptionResult -> true
            else -> false
        }

    /**
     * True only for Ready with a non-null address; other states report false even when they hold
     * an address.
     */
    val isShippingSet: Boolean
        get() = when (this) {
            is Ready -> shippingAddress != null
            else -> false
        }
    
    companion object {
        const val ORDER_RETRY_COUNT: Int = 2
    }

    @Parcelize
    data class AwaitingAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Address and payment are still nullable here, while the submit-related states below
         * require both to be non-null.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.CancelAddressSelection -> {
                // Cancelling returns to Ready with every field as it was, so no selection made
                // before opening the picker is lost.
                Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError
                )
            }
            is CheckoutInput.UserInput.OnAddressSelection -> {
                // Picking the address already in use needs no address update
                if (input.shippingAddress == shippingAddress) {
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError
                    )
                } else {
                    // A different address moves to PostAddress carrying the new address, while
                    // payment and error flags stay unchanged.
                    PostAddress(
                        container = container,
                        shippingAddress = input.shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError
                    )
                }
            }
            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Holds everything gathered before submission, including device data, the retry count and an
     * optional 3DS token and billing address id.
     */
    data class Submit(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val deviceData: String?,
        val retryCount: Int,
        val threeDsToken: String?,
        val billingAddressId: String?
    ) : CheckoutState {
        /**
         * Fixed at false in all three states shown, so none of them flags a banner error.
         */
        override val isPaymentBannerError: Boolean
            get() = false

        /**
         * Only SubmitLoading advances this state. SubmittingToServer gets six values, and
         * threeDsToken and billingAddressId are not among them.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is CheckoutInput.SystemInput.SubmitLoading -> SubmittingToServer(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentError,
                    deviceData,
                    retryCount
                )

                else -> {
                    ignoreAndLogInput(this, input)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Submit> = Creator()
        }

        class Creator : Parcelable.Creator<Submit> {
            /**
             * Reads must follow the exact order of writeToParcel. The !! makes a null container,
             * address or payment throw a NullPointerException instead of building a state with a
             * null non-null field.
             */
            override fun createFromParcel(parcel: Parcel) =
                Submit(
                    parcel.readParcelable(Submit::class.java.classLoader)!!,
                    parcel.readParcelable(Submit::class.java.classLoader)!!,
                    parcel.readParcelable(Submit::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

            /**
             * Returns an all-null array of the requested size, for example five nulls for size 5.
             */
            override fun newArray(size: Int) = arrayOfNulls<Submit?>(size)
        }

        override fun describeContents() = 0

        /**
         * Writes the fields in constructor order so Creator can read them back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            // Parcel has no boolean writer here, so true is stored as 1 and false as 0. On
            // reading, any non-zero int becomes true.
            parcel.writeInt(if (isPaymentError) 1 else 0)
            parcel.writeString(deviceData)
            parcel.writeInt(retryCount)
            parcel.writeString(threeDsToken)
            parcel.writeString(billingAddressId)
        }
    }
    
    /**
     * A failed submission. selectedPayment may be null here, unlike in Submit and
     * SubmitSuccessful.
     */
    @Parcelize
    @PaymentLog
    data class SubmitFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val error: CheckoutFailureError?
    ) : CheckoutState {
        /**
         * Parcelize writes only constructor properties, so this constant is rebuilt as false on
         * restore, and SubmitFailed never reports a banner error.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            // Dismissing the error dialog returns to Ready, so the order can be submitted again.
            is CheckoutInput.UserInput.DialogClick -> Ready(container, shippingAddress, selectedPayment, isPaymentBannerError, isPaymentError)
            is CheckoutInput.UserInput.OnAddPaymentMethod -> {
                // The current selectedPayment is kept, and the newly added method travels
                // separately as newPaymentMethod for PostPaymentMethod to apply.
                PostPaymentMethod(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    newPaymentMethod = input.payment
                )
            }
            is CheckoutInput.SystemInput.OnPaymentPreferenceFetched -> {
                if(!input.error) ignoreAndLogInput(input) else
                // The new method is the selected entry from the fetched preference response,
                // obtained through getCheckoutPayment().
                PostPaymentMethod(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    selectedPayment = selectedPayment,
                    newPaymentMethod = input.response.getCheckoutPayment().selected
                )
            }
            is CheckoutInput.UserInput.OnAddressSelection -> {
                // Unlike AwaitingAddress, this does not compare with the current address: any
                // selection after a failure goes through PostAddress.
                PostAddress(
                    container = container,
                    shippingAddress = input.shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError
                )
            }
            is CheckoutInput.SystemInput.OnAddressListFetched -> {
                if (input.selectedAddress == shippingAddress) ignoreAndLogInput(input) else
                // The selected address from the fetched list becomes the shipping address for
                // PostAddress.
                PostAddress(
                    container = container,
                    shippingAddress = input.selectedAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError
                )
            }
            is CheckoutInput.SystemInput.OnPaymentListFetched -> {
                // The fetched list's selection replaces selectedPayment directly, and
                // newPaymentMethod is null because nothing new was added.
                PostPaymentMethod(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    selectedPayment = input.selectedPayment,
                    newPaymentMethod = null
                )
            }
            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * A confirmed submission. Which state comes next depends on whether the user dismisses the
     * dialog or a success page with ads opens.
     */
    data class SubmitSuccessful(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        override val isPaymentBannerError: Boolean
            get() = false

        override fun plus(input: CheckoutInput): CheckoutState {
            // A DialogClick leads to Submitted, and SuccessPageWithAdsOpened leads to
            // WaitingToContinueShopping. Both carry the same four values unchanged.
            return when (input) {
                is CheckoutInput.UserInput.DialogClick -> Submitted(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentError
                )

                is CheckoutInput.SystemInput.SuccessPageWithAdsOpened -> WaitingToContinueShopping(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentError
                )

                else -> ignoreAndLogInput(this, input)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitSuccessful> = Creator()
        }

        class Creator : Parcelable.Creator<SubmitSuccessful> {
            /**
             * Reads four values in the order writeToParcel wrote them. All three objects are
             * required to be non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                SubmitSuccessful(
                    parcel.readParcelable(SubmitSuccessful::class.java.classLoader)!!,
                    parcel.readParcelable(SubmitSuccessful::class.java.classLoader)!!,
                    parcel.readParcelable(SubmitSuccessful::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<SubmitSuccessful?>(size)
        }

        override fun describeContents() = 0

        /**
         * Must stay in step with Creator. Adding a field means appending it in both places at the
         * same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            parcel.writeInt(if (isPaymentError) 1 else 0)
        }
    }
    
    /**
     * Holds the order while a 3DS challenge is pending, keeping billingAddressId so that it can be
     * passed on to Submit.
     */
    @Parcelize
    data class Awaiting3dsResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val billingAddressId: String?
    ) : CheckoutState {
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean =  false
        override fun plus(input: CheckoutInput): CheckoutState = when(input) {
            is CheckoutInput.SystemInput.ThreeDsSucceeded -> {
                // A successful challenge resubmits with the authentication response and the stored
                // billingAddressId, and no banner flag is passed.
                Submit(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentError = isPaymentError,
                    deviceData = null,
                    retryCount = 0,
                    threeDsToken = input.response,
                    billingAddressId = billingAddressId
                )
            }
            is CheckoutInput.SystemInput.ThreeDsFailed -> {
                // A failed challenge stores its error in SubmitFailed, and billingAddressId is
                // dropped at this point.
                SubmitFailed(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    error = input.error,
                    isPaymentError = isPaymentError
                )
            }
            else -> ignoreAndLogInput(input)
        }
    }
    
    /**
     * No input moves this state on, and it reports no selected payment and no banner error.
     */
    @Parcelize
    data class AwaitSuccessPageResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false
        override fun plus(input: CheckoutInput): CheckoutState {
            return  ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmitting(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Excluded from the parcel and given a private setter that this class never calls, so the
         * value stays false both before and after a restore.
         */
        @IgnoredOnParcel
        override var isPaymentBannerError: Boolean = false
            private set

        @IgnoredOnParcel
        override var selectedPayment: SelectedPayment? = null
            private set

        /**
         * Loading and provider-initialized signals return this, so the state holds while a submit
         * result is pending; only success or failure moves it on.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SubmitFailed -> FakeSubmitFailed(
                container, shippingAddress, isPaymentError, input.error
            )

            is CheckoutInput.SystemInput.SubmitLoading -> this
            is CheckoutInput.SystemInput.ProviderInitialized -> this
            is CheckoutInput.SystemInput.SubmitSuccess -> {
                // Only the data part of the container is replaced with the server result; the
                // existing presentation and the address and error flags are carried over.
                FakeSubmitSuccessful(
                    container.copy(data = input.container.data),
                    shippingAddress,
                    isPaymentError
                )
            }

            else -> ignoreAndLogInput(this, input)
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    @Parcelize
    data class FakeSubmitted(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        @IgnoredOnParcel
        override var isPaymentBannerError: Boolean = false
            private set

        @IgnoredOnParcel
        override var selectedPayment: SelectedPayment? = null
            private set

        /**
         * Every input is passed to ignoreAndLogInput, so this state ends the fake submit flow.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int = 0
    }

    @Parcelize
    data class InsufficientData(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
        val ignorePayment: Boolean,
    ) : CheckoutState {

        /**
         * A dialog click moves to Ready with the same values, and ignorePayment is not carried
         * over.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.DialogClick -> {
                Ready(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentBannerError,
                    isPaymentError,
                )
            }

            else -> ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * State where the checkout success page is about to be opened
     */
    @Parcelize
    data class OpenCheckoutSuccessPage(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        // Not parcelled; always start with no payment and no banner error
        @IgnoredOnParcel
        override var selectedPayment: SelectedPayment? = null
            /**
             * The setter is private, so code outside this class can only read the value.
             */
            private set

        /**
         * Because this property is skipped when parcelling, a state rebuilt from a parcel gets
         * this initializer's false value again.
         */
        @IgnoredOnParcel
        override var isPaymentBannerError: Boolean = false
            private set

        /**
         * Only SuccessPageOpened advances this state; the payment and banner-error values are not
         * handed on.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SuccessPageOpened -> {
                // Only the container, the address and the payment-error flag carry forward.
                AwaitSuccessPageResult(
                    container, shippingAddress, isPaymentError
                )
            }

            else -> {
                // The state returned by ignoreAndLogInput is used for any input not matched above.
                ignoreAndLogInput(this, input)
            }
        }
    }

    /**
     * State where the address is ready to be submitted to the backend
     */
    @Parcelize
    data class PostAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * AddressLoading is the only input that advances this state.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressLoading -> {
                // All five fields pass through unchanged, so posting starts from exactly the
                // values held here.
                PostingAddress(
                    container, shippingAddress, selectedPayment, isPaymentBannerError, isPaymentError
                )
            }

            else -> {
                ignoreAndLogInput(this, input)
            }
        }
    }

    /**
     * State when address submission fails
     */
    @Parcelize
    data class PostAddressFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        val error: ErrorModel,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * A dialog click leaves the failed state, and error is not carried into the next state.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.DialogClick -> {
                // The address comes from container.data rather than this state's shippingAddress.
                // If the failed post used address B while the container still holds A, Ready
                // starts again with A.
                Ready(
                    container,
                    container.data.shippingAddress,
                    selectedPayment,
                    isPaymentBannerError,
                    isPaymentError
                )
            }

            else -> {
                ignoreAndLogInput(this, input)
            }
        }
    }

    /**
     * The only state that reacts to the full set of user inputs. Address and payment may each
     * still be null here, so each submit path checks for the ones it needs before leaving Ready.
     */
    @Parcelize
    data class Ready(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * A banner error with a payment present fails construction, so any transition that sets a
         * payment must clear isPaymentBannerError at the same time, as OnPaymentSelection does.
         */
        init {
            if (isPaymentBannerError && selectedPayment != null) {
                throw IllegalArgumentException("When we are in error state we need payment to be null!!")
            }
        }

        /**
         * Inputs that Ready does not list here reach ignoreAndLogInput with this state. Non-submit
         * inputs keep the current address and payment and only change which state holds them.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is UserInput.SubmitClick -> when (container.presentation.flowType) {
                    // Both offer and order v1 flows share one path, which needs both a payment and
                    // an address.
                    OfferFlowType.CHECKOUT_V1,
                    OrderFlowType.CHECKOUT_V1,
                    -> checkoutV1Flow()

                    // This flow exists only for offers. It needs just an address, and
                    // selectedPayment is not passed on to FakeSubmit.
                    OfferFlowType.SHIPPING_SUMMARY -> if (shippingAddress != null) {
                        FakeSubmit(
                            container = container,
                            shippingAddress = shippingAddress,
                            isPaymentError = isPaymentError,
                        )
                    } else {
                        InsufficientData(
                            container = container,
                            shippingAddress = shippingAddress,
                            selectedPayment = selectedPayment,
                            isPaymentBannerError = isPaymentBannerError,
                            isPaymentError = isPaymentError,
                            ignorePayment = true,
                        )
                    }

                    // Needs only an address. The payment is not carried into ContinueToSubmission.
                    OfferFlowType.SHIPPING_SUMMARY_PAYMENT,
                    OrderFlowType.SHIPPING_SUMMARY_PAYMENT,
                    -> shippingSummaryPaymentFlow()

                    // As with the payment summary flow, only the address is checked. The payment
                    // is left behind because SubmitWithoutPayment has no field for it.
                    OfferFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT,
                    OrderFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT,
                    -> shippingSummarySkipPaymentFlow()
                }

                is UserInput.SelectPayment -> SelectPayment(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = false,
                )

                is UserInput.OnPaymentSelection -> {
                    // Any other SelectedPayment type fails here with IllegalArgumentException
                    // instead of reaching Ready.
                    require(input.selectedPayment is SelectedAffirm) { "As of now only this can come here." }
                    // isPaymentBannerError is forced to false here, because keeping a true value
                    // next to a non-null payment would trip the init check.
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = input.selectedPayment,
                        isPaymentBannerError = false,
                        isPaymentError = false,
                    )
                }

                is UserInput.SelectAddress -> SelectAddress(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                is UserInput.OnProcessingFeeInfoClick -> ShowingProcessingFeePopup(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                // A click on the shipping savings banner opens address selection with the same
                // data as an explicit SelectAddress input.
                UserInput.ShippingSavingsBannerClicked -> SelectAddress(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                else -> ignoreAndLogInput(this, input)
            }
        }

        /**
         * A missing address yields InsufficientData with shouldHaveAddress true, since the address
         * is the only requirement this path checks.
         */
        private fun shippingSummarySkipPaymentFlow(): CheckoutState {
            return if (shippingAddress != null) {
                SubmitWithoutPayment(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentError = isPaymentError,
                )
            } else {
                InsufficientData(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    ignorePayment = true,
                )
            }
        }

        /**
         * Mirrors shippingSummarySkipPaymentFlow except for the success state. The payment is not
         * required on either path.
         */
        private fun shippingSummaryPaymentFlow(): CheckoutState {
            return if (shippingAddress != null) {
                ContinueToSubmission(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentError = isPaymentError,
                )
            } else {
                InsufficientData(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    ignorePayment = true,
                )
            }
        }

        // Tokenized non-Google Pay payments are routed by provider; the rest need a nonce first.
        private fun checkoutV1Flow(): CheckoutState {
            // Copied to a local so the null checks below apply to the value that is then passed
            // on.
            val payment = selectedPayment
            // If either the payment or the address is missing, the result is InsufficientData with
            // shouldHaveAddress false, unlike the summary flows, because here the payment alone
            // may be what is lacking.
            return when {
                payment != null && shippingAddress != null -> {
                    // Google Pay always goes to RetrieveNonce, even with a token and any provider.
                    // For example, a SelectedGooglePay with a token and providerType BrainTree
                    // still yields RetrieveNonce, not RetrieveDeviceData.
                    if (payment is SelectedGooglePay || payment.token == null) {
                        RetrieveNonce(
                            container = container,
                            shippingAddress = shippingAddress,
                            selectedPayment = payment,
                            isPaymentError = isPaymentError,
                        )
                    } else {
                        // Reached only with a non-null token on a payment that is not Google Pay.
                        // Providers other than BrainTree and Adyen fall back to RetrieveNonce.
                        when (payment.providerType) {
                            ProviderType.BrainTree -> RetrieveDeviceData(
                                container = container,
                                shippingAddress = shippingAddress,
                                selectedPayment = payment,
                                isPaymentError = isPaymentError,
                            )

                            // Adyen skips both device data and the nonce and submits at once. The
                            // trailing arguments are passed by position.
                            ProviderType.Adyen,
                            -> Submit(
                                container = container,
                                shippingAddress = shippingAddress,
                                selectedPayment = payment,
                                isPaymentError = isPaymentError,
                                null,
                                0,
                                null,
                                null,
                            )

                            else -> RetrieveNonce(
                                container = container,
                                shippingAddress = shippingAddress,
                                selectedPayment = payment,
                                isPaymentError = isPaymentError,
                            )
                        }
                    }
                }

                else -> InsufficientData(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    ignorePayment = false,
                )
            }
        }
    }

    /**
     * Entered only from Ready's v1 path with a tokenized BrainTree payment, so address and payment
     * are guaranteed non-null.
     */
    @Parcelize
    data class RetrieveDeviceData(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * Fixed at false and excluded from the parcel, so a restored instance gets false again.
         * This stays consistent with the non-null payment this state always holds.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * SubmitLoading is the only input that advances this state, to Submitting, with the same
         * address, payment and payment-error flag. Every other input goes to ignoreAndLogInput.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is SubmitLoading -> Submitting(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentError = isPaymentError,
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class ShowingProcessingFeePopup(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {

        /**
         * Only dismissing the fee info leaves the popup. All five fields pass unchanged into
         * Ready, so error flags and the chosen payment survive the popup.
         */
        override fun plus(input: CheckoutInput): CheckoutState =
            when (input) {
                is CheckoutInput.UserInput.DismissProcessingFeeInfo -> Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                else -> ignoreAndLogInput(input)
            }
    }

    @Parcelize
    data class Start3dsFlow(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val threeDSData: ThreeDSData,
    ) : CheckoutState {

        /**
         * Always false and left out of the parcel, so a restored instance gets false again from
         * this initializer.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * Unlike the popup state, any input other than ThreeDsStarted throws IllegalStateException
         * through error. Shipping address and payment are non-null here, so they pass to
         * Awaiting3dsResult without checks.
         */
        override fun plus(input: CheckoutInput): CheckoutState =
            when (input) {
                is CheckoutInput.SystemInput.ThreeDsStarted ->
                    Awaiting3dsResult(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentError = isPaymentError,
                        billingAddressId = threeDSData.billingAddressId
                    )

                else -> error("Check failed.")
            }
    }

}

/**
 * Extension function on a State class
 *
 * For example, we should not handle DialogClick on a State where we are not showing a dialog
 *
 * Logs the unintended Input and keeps the current state.
 * If it's common between several states, just call this from plus()
 * */
// Leaves the state unchanged for an input it does not handle.
fun CheckoutState.ignoreAndLogInput(input: CheckoutInput) : CheckoutState {
    // Only the Java classes of the input and the state go to the logger, not their field values.
    CheckoutFlowLog.log(input::class.java, this::class.java)
    return this
}
