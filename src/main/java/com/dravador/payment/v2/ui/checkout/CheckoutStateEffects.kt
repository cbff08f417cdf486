/*
 * Runs the side effects for each new checkout state. It saves the state into the handle, requests
 * an Affirm promo when needed, and then acts on the state type: payment manager calls, submission,
 * address changes, analytics or follow-up inputs. Results come back as new inputs to this view
 * model's inputs channel or to the commerce manager, which drive the next state. Waiting,
 * in-progress and failed states trigger nothing.
 */
package com.dravador.payment.v2.ui.checkout

import timber.log.Timber
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.domains.Domain
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.payment.promo.AffirmPromoPageType
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.utils.tracking.analytics.ExternalTrackingData

private fun CheckoutViewModel.runCheckoutStateEffects(
  state: CheckoutState,
  homeDomain: Domain,
  parentState: PurchaseState.CheckoutReady
) {
  Timber.d("Checkout State: ${state::class.qualifiedName}")
  // The state is written under KEY_STATE on every call, before any other effect runs.
  handle[CheckoutViewModel.KEY_STATE] = state
  // The promo is requested only while affirmPromo holds no value and the container has Affirm. It
  // uses the net balance as the subtotal.
  if (affirmPromo.value == null && state.container.hasAffirm) {
    val input = AffirmPromoInput(
      subTotal = state.container.data.netBalance,
      viewPage = AffirmPromoPageType.Payment,
      isCheckoutFlow = true,
      textSize = 16
    )
    offerUiEvent(CheckoutUiEvent.AffirmPromo(input))
  }
  when (state) {
    is CheckoutState.SelectPayment -> launchPaymentSelection(state, homeDomain)
    is CheckoutState.RetrieveDeviceData -> paymentManager.fetchDeviceData(
      provider = state.selectedPayment.providerType,
      methodType = state.selectedPayment.methodType,
      originDomain = state.container.data.originDomain.name
    )
    is CheckoutState.RetrieveNonce -> {
      val data = state.container.data
      val selectedPayment = state.selectedPayment
      // The selected payment becomes a payment input method built from the checkout data and the
      // current shipping address. That method goes to initPayment, with the payment's provider as
      // the only required provider.
      val method = selectedPayment.toPaymentInputMethod(
        checkoutData = data,
        address = state.shippingAddress
      )
      paymentManager.initPayment(
        requiredProviders = setOf(selectedPayment.providerType),
        providerType = selectedPayment.providerType,
        paymentMethod = method,
        originDomain = data.originDomain.name
      )
    }
    is CheckoutState.Submit -> {
      submit(state, parentState.action)
    }
    is CheckoutState.Submitted,
    is CheckoutState.FakeSubmitted -> {
      val container = state.container
      val data = container.data
      // Offers report the offer amount and orders report the total price. Both read the first line
      // item, and first() throws NoSuchElementException when lineItems is empty.
      val trackingData = when (data) {
        is Offer -> ExternalTrackingData.OfferData(
          id = data.id,
          firstItem = data.lineItems.first(),
          totalPrice = data.offerAmount,
          totalItems = data.lineItems.size,
          domain = data.originDomain
        )
        is Order -> ExternalTrackingData.PurchaseData(
          id = data.id,
          firstItem = data.lineItems.first(),
          totalPrice = data.totalPrice,
          totalItems = data.lineItems.size,
          domain = data.originDomain
        )
      }
      externalAnalyticsHelper.track(trackingData)
      // Analytics are sent before the commerce manager is told that checkout is complete.
      commerceManager.input(PurchaseInput.SystemInput.CompleteCheckout(container))
    }
    is CheckoutState.SelectAddress -> launchAddressSelection(state, homeDomain, parentState.action)
    is CheckoutState.PostAddress -> changeAddress(state, parentState.action)
    is CheckoutState.PostAddressSuccessful -> commerceManager.input(
      PurchaseInput.SystemInput.UpdateContainer(state.container)
    )
    is CheckoutState.ContinueToSubmission -> {
      // Notifies both this view model's own inputs and the commerce manager, passing the current
      // shipping address up. trySend does not suspend.
      inputs.trySend(CheckoutInput.SystemInput.ContinueToSubmission)
      commerceManager.input(PurchaseInput.SystemInput.ContinueToSubmission(state.shippingAddress))
    }
    is CheckoutState.SubmitWithoutPayment -> {
      submitWithoutPayment(state.container, parentState.action)
    }
    is CheckoutState.FakeSubmit -> {
      submitWithoutPayment(state.container, parentState.action)
    }
    is CheckoutState.OpenCheckoutSuccessPage ->
      offerUiEvent(CheckoutUiEvent.Launch.SuccessPage(state.container))
    is CheckoutState.Start3dsFlow -> {
      paymentManager.get3DsData(state.container, state.threeDSData)
      // ThreeDsStarted is sent only after get3DsData has been called.
      inputs.trySend(CheckoutInput.SystemInput.ThreeDsStarted)
    }
    is CheckoutState.AwaitingAddress,
    is CheckoutState.AwaitingPayment,
    is CheckoutState.WaitingToContinueShopping,
    is CheckoutState.Awaiting3dsResult,
    is CheckoutState.AwaitingShippingOptionResult,
    is CheckoutState.ShowingProcessingFeePopup,
    is CheckoutState.AwaitingSubmissionResult,
    is CheckoutState.AwaitSuccessPageResult,
    is CheckoutState.FakeSubmitFailed,
    is CheckoutState.SubmittingToServer,
    is CheckoutState.PostAddressFailed,
    is CheckoutState.PostingAddress,
    is CheckoutState.SubmitFailed,
    is CheckoutState.SubmittingWithoutPayment,
    is CheckoutState.SubmitWithoutPaymentFailed,
    is CheckoutState.Submitting,
    CheckoutState.InsufficientData,
    is CheckoutState.FakeSubmitSuccessful,
    is CheckoutState.SubmitSuccessful,
    is CheckoutState.FakeSubmitting,
    is CheckoutState.Ready -> {
      // do nothing
    }
  }
}
