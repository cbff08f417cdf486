/*
 * Starts the side effect that each new pre-checkout state calls for: a nonce request, address
 * validation, checking or posting, opening the card, address, OTP, confirmation or shipping-option
 * screens, saving a payment method, or passing the result up to the purchase flow. Address work
 * runs through a nested when on the address child state. Results come back as inputs on the view
 * model's channel or as UI events, so the waiting states need no action here.
 */
package com.dravador.payment.v2.ui.checkout.pre

import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.ui.address.AddressInput
import com.dravador.payment.v2.ui.address.AddressState
import com.dravador.payment.v2.ui.card.CardFormMode
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressMode
import com.dravador.shipping.shippingoption.ShippingOptionFragment
import com.dravador.resources.R

import timber.log.Timber

fun handlePreCheckoutState(
    viewModel: PreCheckoutViewModel, parentState: PurchaseState.PreCheckoutReady, state: PreCheckoutState?) {
    // The state must not be null: it is force-unwrapped here, so a null throws before anything is
    // stored or handled.
    Timber.d("PreCheckout State: ${state!!::class.qualifiedName}")
    // Stored before the when, so the handle holds the state being acted on even if an effect below
    // throws.
    viewModel.handle[PreCheckoutViewModel.KEY_STATE] = state
    when (state) {
        is PreCheckoutState.Ready -> {
            //Nothing happens here, we are waiting.
        }
        is PreCheckoutState.GetNonce -> {
            // Provider types from all supported methods are merged into a set, so a shared
            // provider is passed once; methods with [A, B] and [B] give {A, B}.
            val methods = state.container.meta.supportedPaymentMethods
                .flatMap { it.providerTypes }
                .toSet()
            // initPayment gets every allowed provider, the provider and method chosen in this
            // state, and the origin domain's name.
            viewModel.paymentManager.initPayment(
                methods,
                state.providerType,
                state.method,
                state.container.data.originDomain.name
            )
        }
        is PreCheckoutState.HandleAddress -> {
            when (val childState = state.childState) {
                is AddressState.Ready -> {
                    //Do Nothing
                }
                is AddressState.Validate -> {
                    // A non-null form error always yields ValidationError; the address payload is
                    // only built when the form has no error.
                    val formError = viewModel.formUiData.error
                    val input: AddressInput = when {
                        formError != null -> AddressInput.ValidationError(formError)
                        else -> AddressInput.ValidationSuccess(
                            viewModel.formUiData.getAddressPayload(null)
                        )
                    }
                    // The outcome goes back through the inputs channel rather than being acted on
                    // here, so the state machine picks the next address state.
                    viewModel.inputs.trySend(PreCheckoutInput.SystemInput.InputForAddress(input))
                }
                is AddressState.CheckAddress -> {
                    // checkAddress gets the payload from the child state and a flow type that the
                    // view model derives from the container data.
                    viewModel.checkAddress(childState.payload, with(viewModel) { state.container.data.flowType })
                }
                is AddressState.CheckingAddress -> {
                    //Do Nothing
                }
                is AddressState.ValidationFailed -> {
                    //Do Nothing
                }
                is AddressState.CheckAddressFailed -> {
                    //Do Nothing
                }
                is AddressState.AwaitingAddressConfirmation -> {
                    //Do Nothing
                }
                is AddressState.LaunchOTP -> {
                    viewModel.offerUiEvent(PreCheckoutLaunch.OTPPage(childState.url))
                }
                is AddressState.WaitingForOTP -> {
                    //Do Nothing
                }
                is AddressState.PostAddress -> {
                    val data = state.container.data
                    // Country codes from every destination domain are merged into one set; domains
                    // with [US] and [US, CA] give {US, CA}.
                    val destinationCountryCodes = data.destinationDomains.map {
                        it.countryCodes
                    }.flatten().toSet()
                    //Only refresh the form when the country is one of the destination countries.
                    if (destinationCountryCodes.contains(childState.payload.country.countryCode)) {
                        viewModel.formUiData.refreshAddress(childState.payload)
                    }
                    // The address is posted even when the form was not refreshed. The third
                    // argument is true only while no payment is selected.
                    viewModel.postAddress(
                        data,
                        childState.payload,
                        state.selectedPayment == null,
                        parentState.action)
                }
                is AddressState.PostingAddress ->{
                    //Do Nothing
                }
                is AddressState.PostFailed ->{
                    //Do nothing
                }
                is AddressState.AddressPosted ->{
                    //Do nothing
                }
                is AddressState.ShowPaymentAddressError -> {}
                is AddressState.AddressConfirmation -> {
                    viewModel.offerUiEvent(PreCheckoutLaunch.AddressConfirmation(childState.result))
                }
            }
        }
        is PreCheckoutState.AddCardPayment -> {
            //Get the supported payment Methods
            val container = state.container
            // Unlike GetNonce, this list is not turned into a set, so a provider listed under two
            // methods appears twice in the card form mode.
            val methods = container.meta.supportedPaymentMethods
                .flatMap { it.providerTypes }
            // The card form gets the net balance only when the Affirm provider type is supported,
            // and null otherwise.
            val affirmIncluded = methods.contains(ProviderType.Affirm)
            val data = container.data
            viewModel.offerUiEvent(
                PreCheckoutLaunch.Payment(
                    CardFormMode.Add(
                        methods,
                        data.originDomain.name,
                        data.shippingAddress,
                        if (affirmIncluded) data.netBalance else null,
                        data.id,
                        with(viewModel) { data.objectType },
                    )
                )
            )
        }
        is PreCheckoutState.AwaitingCardPaymentResult -> {
            //Do Nothing
        }
        is PreCheckoutState.InformationAdded -> {
            // Passes the finished container and selected payment up to the purchase flow through
            // its system input.
            viewModel.commerceManager.input(
                PurchaseInput.SystemInput.PreCheckoutResult(state.container, state.selectedPayment))
        }
        is PreCheckoutState.NonceFailed -> {
            //Do Nothing
        }
        is PreCheckoutState.RetrievingNonce -> {
            //Do Nothing
        }
        is PreCheckoutState.SavePaymentMethod -> {
            val data = state.container.data
            // Saves the nonce and device data from the state against the offer or order id and its
            // object type.
            viewModel.paymentManager.savePayment(
                state.nonce, state.deviceData, data.id, with(viewModel) { data.objectType })
        }
        is PreCheckoutState.SavingPaymentMethod -> {
            //Do Nothing
        }
        is PreCheckoutState.AddCheckoutAddress -> {
            // This is the same destination set as in PostAddress, turned into a list for the
            // address mode.
            val destinationCountryCodes = state.container.data.destinationDomains.map {
                it.countryCodes
            }.flatten().toSet().toList()
            val container = state.container
            val data = container.data
            // The when must cover both Offer and Order. Each gets its own mode with a fixed source
            // string and the flag for showing the payment address error.
            val addressMode = when(data) {
                is Offer -> {
                    // The Offer mode takes the parent purchase action, where the Order mode takes
                    // inventory unit ids instead.
                    CheckoutAddressMode.Offer(
                        data.id,
                        data.originDomain.defaultCountryCode,
                        destinationCountryCodes,
                        "offer_checkout",
                        parentState.action, true, state.showPaymentAddressError)
                }
                is Order -> {
                    // Line items without an inventory unit id are dropped. If none remain, error
                    // throws IllegalStateException and no address screen is opened.
                    val ids = data.lineItems.mapNotNull { it.inventoryUnitId }
                    if (ids.isEmpty()) error("We need ids here..")
                    CheckoutAddressMode.Order(
                        data.id,
                        data.originDomain.defaultCountryCode,
                        destinationCountryCodes,
                        "order_checkout",
                        ids,true, state.showPaymentAddressError)
                }
            }
            viewModel.offerUiEvent(
                PreCheckoutLaunch.AddAddress(addressMode)
            )
        }
        is PreCheckoutState.AwaitingCheckoutAddress -> {
            //Do Nothing
        }
        is PreCheckoutState.AwaitingShippingOptionResult -> {
            //Do Nothing
        }
        is PreCheckoutState.GetShippingOption -> {
            // Despite the variable name, this holds the container's whole data object, which goes
            // into the page info with R.string.next and the parent action.
            val originDomain = state.container.data
            val pageInfo = ShippingOptionFragment.PageInfo(
                originDomain,
                R.string.next,
                parentState.action)
            viewModel.offerUiEvent(
                PreCheckoutLaunch.SelectShippingOption(pageInfo)
            )
        }
    }
}
