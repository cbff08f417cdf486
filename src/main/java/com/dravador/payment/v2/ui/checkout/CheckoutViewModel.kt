/*
 * Drives checkout for an offer or an order: it turns commerce-manager state and payment events
 * into checkout state, and turns user actions into network calls and screen launches. User inputs,
 * system inputs and network results are all sent as CheckoutInput values into one buffered
 * channel, inputs, so they queue in arrival order. checkoutState is rebuilt from each
 * CheckoutReady that commerceManager emits. toInitState seeds that rebuild from any CheckoutState
 * saved in the SavedStateHandle. Submits and address changes run in viewModelScope, send a loading
 * input first and then a success or failure input, while the launch helpers build screen arguments
 * and hand them to offerUiEvent.
 */
package com.dravador.payment.v2.ui.checkout

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.address.AddressFlowType
import com.dravador.address.form.AddressApiType
import com.dravador.address.select.SelectAddressMode
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data.models.toPayload
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.LineItem
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.checkout.ShippingFlowType
import com.dravador.models.domains.Domain
import com.dravador.models.i18n.getCountry
import com.dravador.models.network.error.ErrorType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.my.payment.MyPaymentsMode
import com.dravador.network.payload.commerce.OfferWithPaymentPayload
import com.dravador.network.payload.commerce.OfferWithoutPaymentPayload
import com.dravador.network.payload.commerce.OrderWithPaymentPayload
import com.dravador.network.payload.commerce.OrderWithoutPaymentPayload
import com.dravador.payment.v2.ChangeAddressCheckoutException
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.SubmitCheckoutException
import com.dravador.payment.v2.SubmitWithoutPaymentCheckoutException
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.method.SelectedAffirm
import com.dravador.payment.v2.method.SelectedDirectUpi
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.SelectedNetBanking
import com.dravador.payment.v2.method.SelectedNewCard
import com.dravador.payment.v2.method.SelectedPayPal
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.SelectedSavedCard
import com.dravador.payment.v2.method.SelectedUpi
import com.dravador.payment.v2.method.SelectedVenmo
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.provider.AdyenProvider
import com.dravador.payment.v2.toCheckoutType
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.resources.R
import com.dravador.shipping.shippingoption.ShippingOptionFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.models.checkout.OfferFlowType
import com.dravador.models.checkout.OrderFlowType
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.payment.promo.AffirmPromoPageType
import com.dravador.utils.asWholeNumber
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements CheckoutInteractionDelegate, so the screen reports inputs, back presses and the
 * Affirm promo text here. The SavedStateHandle is read under KEY_STATE when the initial state is
 * chosen.
 */
class CheckoutViewModel(
    internal val commerceManager: CommerceManager,
    private val commerceRepository: CommerceRepository,
    private val welrovexHelper: WelrovexHelper,
    internal val externalAnalyticsHelper: ExternalAnalyticsHelper,
    internal val session: SessionStore,
    private val i18nStore: I18nStore,
    internal val handle: SavedStateHandle
) : BaseViewModel(), CheckoutInteractionDelegate {
    /**
     * Holds the latest Affirm promo text; it stays null until setAffirmPromo is first called.
     */
    internal val affirmPromo = MutableStateFlow<CharSequence?>(null)

    /**
     * Every trySend into this channel returns at once and never suspends. If five inputs are
     * already buffered and not yet received, the send fails and that input is dropped.
     */
    internal val inputs = Channel<CheckoutInput>(capacity = 5)
    /**
     * The same payment manager that commerceManager owns, so its payment events and this view
     * model's view of payments stay in step.
     */
    internal val paymentManager = commerceManager.paymentManager

    override val eventProperties: EventProperties<String, Any> = eventPropertiesOf()
    /**
     * This flow is cold, so each payment event is mapped to a SystemInput and also pushed into
     * inputs only while a collector is active. Two collectors would push each event twice.
     */
    override val paymentEvent: Flow<CheckoutInput.SystemInput> = PaymentEventInputFlow(paymentManager.paymentEvents)
        .onEach { inputs.trySend(it) }

    /**
     * flatMapLatest cancels the checkoutStates flow built for the previous CheckoutReady as soon
     * as a newer one arrives. Other PurchaseState values are ignored, so the screen keeps its last
     * checkout state meanwhile.
     */
    val checkoutState: Flow<CheckoutStateData> = commerceManager.state
        .filterIsInstance<PurchaseState.CheckoutReady>()
        .flatMapLatest { checkoutReady -> checkoutStates(checkoutReady) }

    /**
     * Folds the inputs of one ready purchase into checkout states (CheckoutViewModelFlatMapLatest).
     */
    private fun checkoutStates(ready: PurchaseState.CheckoutReady): Flow<CheckoutStateData> =
        flow { CheckoutViewModelFlatMapLatest(this@CheckoutViewModel)(this, ready) }

    @JvmName("toInitStateOf")
    internal fun toInitState(ready: PurchaseState.CheckoutReady): CheckoutState = ready.toInitState()

    /**
     * User and system inputs share one channel, so a tap and a network result are handled strictly
     * in the order they were sent.
     */
    override fun userInput(input: CheckoutInput.UserInput) {
        inputs.trySend(input)
    }

    override fun systemInput(input: CheckoutInput.SystemInput) {
        inputs.trySend(input)
    }

    /**
     * A back press does not go through inputs; it asks commerceManager to release the purchase
     * directly.
     */
    override fun onBackPress() {
        commerceManager.input(PurchaseInput.SystemInput.Release)
    }

    override fun setAffirmPromo(promo: CharSequence) {
        affirmPromo.value = promo
    }

    /**
     * The action value is forwarded only in the offer payload; order payloads do not carry it.
     */
    internal fun submit(state: CheckoutState.Submit, action: String?) {
        this.viewModelScope.launch {
            // Sent before any network work, so a loading input always sits in the queue ahead of
            // the success or failure input.
            inputs.trySend(CheckoutInput.SystemInput.SubmitLoading)
            try {
                val userId = session.loggedInUser().id
                // Only new cards and Google Pay carry their own billing address. Every other
                // payment sends a null address and relies on billingAddressId instead.
                val billingAddress = when (val payment = state.selectedPayment) {
                    is SelectedNewCard -> payment.billingAddress
                    is SelectedGooglePay -> payment.billingAddress
                    else -> null
                }
                val providerType = state.selectedPayment.providerType
                // Only Adyen payments get a return URL; for example, a Braintree payment sends
                // returnUrl = null.
                val returnUrl = when (providerType) {
                    ProviderType.Adyen -> AdyenProvider.returnUrl
                    else -> null
                }
                // The payload type follows the checkout data: an Offer posts an offer with price
                // and first product id, and an Order posts an order with its inventory ids.
                // getValidInventoryIds runs inside the try, so an order with no inventory ids ends
                // as SubmitFailed.
                val postContainer = when (val data = state.container.data) {
                    is Offer -> OfferWithPaymentPayload(
                        id = data.id,
                        offerAmount = data.offerAmount,
                        providerType = state.selectedPayment.providerType,
                        methodType = state.selectedPayment.methodType,
                        iobb = welrovexHelper.deviceFingerprint,
                        paymentInfoId = state.selectedPayment.paymentInfoId,
                        token = state.selectedPayment.token,
                        billingAddress = billingAddress?.toPayload(),
                        deviceData = state.deviceData,
                        offerListingId = data.lineItems.firstOrNull()?.productId,
                        action = action,
                        paymentAdditionalData = returnUrl,
                        threeDsToken = state.threeDsToken,
                        billingAddressId = state.billingAddressId
                    )
                        .let { commerceRepository.postOffer(userId = userId, payload = it) }
                    is Order -> OrderWithPaymentPayload(
                        id = data.id,
                        providerType = state.selectedPayment.providerType,
                        methodType = state.selectedPayment.methodType,
                        inventoryIds = data.getValidInventoryIds(),
                        iobb = welrovexHelper.deviceFingerprint,
                        paymentInfoId = state.selectedPayment.paymentInfoId,
                        token = state.selectedPayment.token,
                        billingAddress = billingAddress?.toPayload(),
                        deviceData = state.deviceData,
                        paymentAdditionalData = returnUrl,
                        threeDsToken = state.threeDsToken,
                        billingAddressId = state.billingAddressId
                    )
                        .let { commerceRepository.postOrder(userId = userId, payload = it) }
                }
                // The server's updated container travels with the success input so the next state
                // can be built from it.
                inputs.trySend(CheckoutInput.SystemInput.SubmitSuccess(container = postContainer))
            } catch (e: Exception) {
                val errorModel = e.toErrorModel()
                // A Fallback error of type PaymentAdditionalAuthRequiredError is not treated as a
                // failure. It becomes a 3DS challenge built from the error body's params.
                if (errorModel is ErrorModel.Fallback &&
                    errorModel.errorType == ErrorType.PaymentAdditionalAuthRequiredError
                ) {
                    // The params map and its data entry must be present. The billing_address_id
                    // entry may be missing, which leaves addressId null; paymentInfoId is always
                    // null here.
                    inputs.trySend(
                        CheckoutInput.SystemInput.ThreeDsError(
                            requireNotNull(errorModel.error?.params).let { params ->
                                ThreeDSData(
                                    actionJson = requireNotNull(jsonStringOf(params["data"])),
                                    nonce = null,
                                    billingAddressId = jsonStringOf(params["billing_address_id"])
                                )
                            }
                        ))
                } else {
                    // Any other error is logged, wrapped with the checkout type for context, and
                    // then reported as SubmitFailed with the converted error model.
                    SubmitCheckoutException(
                        message = "Submit failed for ${state.container.data.toCheckoutType()}",
                        cause = e
                    ).let { throwable -> Timber.log(101, throwable, "Submit failed!!") }
                    inputs.trySend(CheckoutInput.SystemInput.SubmitFailed(error = errorModel))
                }
            }
        }
    }

    /**
     * Used when the checkout needs no payment method; neither payload carries a token, payment
     * info id or billing data.
     */
    internal fun submitWithoutPayment(
        container: CheckoutContainer<out CheckoutData, out CheckoutPresentation>,
        action: String?
    ) {
        this.viewModelScope.launch {
            inputs.trySend(CheckoutInput.SystemInput.SubmitLoading)
            val provider = container.data
            // The first provider type of the first supported payment method is sent as methodType.
            // Both lists must be non-empty, and this read happens before the try block.
            val methodType = container.meta.supportedPaymentMethods.first().providerTypes.first()
            try {
                val userId = session.loggedInUser().id
                // Offer payloads include price, first product id and action; order payloads
                // include the valid inventory ids instead.
                val postContainer = when (val data = provider) {
                    is Offer -> OfferWithoutPaymentPayload(
                        id = data.id,
                        offerAmount = data.offerAmount,
                        iobb = welrovexHelper.deviceFingerprint,
                        offerListingId = data.lineItems.firstOrNull()?.productId,
                        action = action,
                        providerType = methodType
                    ).let { commerceRepository.postOffer(userId = userId, payload = it) }
                    is Order -> OrderWithoutPaymentPayload(
                        id = data.id,
                        inventoryIds = data.getValidInventoryIds(),
                        iobb = welrovexHelper.deviceFingerprint,
                        providerType = methodType
                    ).let { commerceRepository.postOrder(userId = userId, payload = it) }
                }
                inputs.trySend(CheckoutInput.SystemInput.SubmitSuccess(container = postContainer))
            } catch (e: Exception) {
                // Failures are logged and then turned into SubmitFailed; there is no 3DS branch on
                // this path.
                SubmitWithoutPaymentCheckoutException(
                    message = "Submit failed for ${container.data.toCheckoutType()}",
                    cause = e
                ).let { throwable -> Timber.log(101, throwable, "Submit without payment failed!!") }
                inputs.trySend(CheckoutInput.SystemInput.SubmitFailed(e.toErrorModel()))
            }
        }
    }

    /**
     * The address id is checked before the coroutine starts, so an address without an id throws to
     * the caller and no AddressLoading is sent.
     */
    internal fun changeAddress(state: CheckoutState.PostAddress, action: String?) {
        val addressId =
            requireNotNull(state.shippingAddress.id) { "We require id to be present if we need to make the call." }
        this.viewModelScope.launch {
            inputs.trySend(CheckoutInput.SystemInput.AddressLoading)
            val provider = state.container.data
            // The try expression yields either the success or the failure input, so exactly one of
            // them is sent after the call finishes.
            val input = try {
                val userId = session.loggedInUser().id
                // Offers pass the action through, and orders pass their valid inventory ids. For
                // an order, an empty id list becomes AddressFailed because the check runs inside
                // the try.
                val postContainer = when (provider) {
                    is Offer -> commerceRepository.changeAddressForOffer(
                        userId = userId,
                        offerId = provider.id,
                        addressId = addressId,
                        action = action
                    )
                    is Order -> commerceRepository.changeAddressForOrder(
                        userId = userId,
                        orderId = provider.id,
                        addressId = addressId,
                        inventoryIds = provider.getValidInventoryIds()
                    )
                }
                CheckoutInput.SystemInput.AddressSuccess(container = postContainer)
            } catch (e: Exception) {
                ChangeAddressCheckoutException(
                    message = "Change address failed for ${state.container.data.toCheckoutType()}",
                    cause = e
                ).let { throwable -> Timber.log(101, throwable, "Change address failed!!") }
                CheckoutInput.SystemInput.AddressFailed(error = e.toErrorModel())
            }
            inputs.trySend(input)
        }
    }

    /**
     * Builds the payment picker's arguments from the current state and emits a launch event. It
     * makes no network call.
     */
    internal fun launchPaymentSelection(state: CheckoutState, homeDomain: Domain) {
        // Domains match by name only. For example, origin and home both named the same give
        // sharedAuth = true, and only then is the shipping address passed to the picker.
        val sharedAuth = homeDomain.name == state.container.data.originDomain.name
        // Saved cards, PayPal and Venmo preselect by payment info id, and Google Pay by its own
        // criterion. Any other payment leaves nothing preselected.
        val selected = when (val sPayment = state.selectedPayment) {
            is SelectedSavedCard -> MyPaymentsMode.SelectionCriteria.SelectedId(infoId = sPayment.paymentInfoId)
            is SelectedGooglePay -> MyPaymentsMode.SelectionCriteria.GooglePay
            is SelectedPayPal -> MyPaymentsMode.SelectionCriteria.SelectedId(infoId = sPayment.paymentInfoId)
            is SelectedVenmo -> MyPaymentsMode.SelectionCriteria.SelectedId(infoId = sPayment.paymentInfoId)
            else -> null
        }
        val address: Address? = if (sharedAuth) state.container.data.shippingAddress else null
        // The first value is the screen name and the second the price key type, both chosen by
        // whether the checkout is an offer or an order.
        val pair = when (state.container.data) {
            is Offer -> "offer_checkout" to "offer"
            is Order -> "order_checkout" to "order"
        }
        MyPaymentsMode.CheckoutSelect(
            amount = state.container.data.netBalance,
            destinationCountryCodes = state.container.data.originDomain.countryCodes,
            selectionCriteria = selected,
            processingDomain = state.container.data.originDomain.name,
            flowType = pair.first,
            objectId = state.container.data.id,
            objectType = pair.second,
            existingAddress = address
        ).let {
            // The picker prices against the net balance, keyed by the checkout id.
            offerUiEvent(CheckoutUiEvent.Launch.SelectPayment(checkoutSelect = it))
        }
    }

    /**
     * Chooses between the shipping-option screen and the address picker based on the shipping flow
     * type and whether an address is already on the data.
     */
    internal fun launchAddressSelection(state: CheckoutState, homeDomain: Domain, action: String?) {
        val shippingAddress = state.shippingAddress
        val data = state.container.data
        val shippingFlowType = state.container.presentation.shippingFlowType
        // The address picker opens only for V1 flows or when the data has no shipping address yet.
        // Otherwise only MultiShippingMethod opens the shipping-option screen, and any other
        // non-V1 flow launches nothing.
        if (shippingFlowType != ShippingFlowType.V1 && data.shippingAddress != null) {
            if (shippingFlowType == ShippingFlowType.MultiShippingMethod) {
                ShippingOptionFragment.PageInfo(
                    checkoutData = data,
                    toolbarNextLabel = R.string.done,
                    action = action
                ).let {
                    offerUiEvent(CheckoutUiEvent.Launch.SelectShippingOption(pageInfo = it))
                }
            }
        } else {
            // For destination domains with codes [US, CA] and [CA], the set keeps US, CA in
            // first-seen order, and each code is then mapped to a country.
            val i18n = i18nStore.i18n
            // Distinct country codes of all destination domains, in order of appearance
            val countries = data.destinationDomains
                .flatMapTo(LinkedHashSet<String>()) { it.countryCodes }
                .map { i18n.getCountry(it) }
            // The address flow type mirrors the checkout kind, so the address screen knows whether
            // an offer or an order is being changed.
            val flowType = when (data) {
                is Offer -> AddressFlowType.OfferCheckout
                is Order -> AddressFlowType.OrderCheckout
            }
            // Arguments are positional. The title is add or change depending on whether an address
            // exists, and the default country comes from the destination domain. The flag is true
            // when the origin domain equals the home domain as whole Domain values, not only by
            // name as in launchPaymentSelection.
            SelectAddressMode.SelectAddress(
                if (shippingAddress == null) R.string.add_shipping_address else R.string.change_shipping_address,
                flowType,
                i18n.getCountry(data.destinationDomain.defaultCountryCode),
                AddressApiType.forShipping(),
                shippingAddress?.id,
                data.id,
                data.originDomain == homeDomain,
                countries
            )
                .let {
                    offerUiEvent(CheckoutUiEvent.Launch.SelectAddress(selectAddress = it))
                }
        }
    }

    /**
     * Records a click on a button action object with the given name and emits it as UI data; no
     * other properties are attached.
     */
    internal fun trackButtonClick(name: String) {
        Event.getActionObject("button", name)
            .let { TrackingData(action = "click", directObject = it, null) }
            .let { offerUiEvent(it) }
    }

    /**
     * True when any supported payment method on the container is Affirm, whatever its providers.
     */
    internal val CheckoutContainer<*, *>.hasAffirm: Boolean
        get() = meta.supportedPaymentMethods.any { it.methodType == MethodType.Affirm }

    /**
     * Line items without an inventory unit id are skipped. For example, ids [null, "a"] give
     * ["a"]. If none remain it throws IllegalStateException, so callers never post an empty list.
     */
    private fun Order.getValidInventoryIds(): List<String> =
        lineItems.mapNotNull(LineItem::inventoryUnitId)
            .takeIf { it.isNotEmpty() } ?: error("We should not post without Ids")

    // Reads a JSON-compatible value as a string; arrays and objects become their JSON text
    private fun jsonStringOf(value: Any?): String? = when (val wrapped = JSONObject.wrap(value)) {
        is JSONArray, is JSONObject -> wrapped.toString()
        // JSONObject.wrap turns null into JSONObject.NULL, which maps back to null. Numbers and
        // booleans stay unwrapped and fail the String cast, so they also give null.
        JSONObject.NULL -> null
        else -> wrapped as? String
    }

    /**
     * Chooses the starting CheckoutState for a CheckoutReady. A saved state survives unless
     * forceUpdate is set. Without one, the state is picked from the address and the selected
     * payment.
     */
    internal fun PurchaseState.CheckoutReady.toInitState(): CheckoutState =
        handle.get<CheckoutState>(KEY_STATE).let { initialState ->
            val checkoutReady = this
            val shippingAddress = checkoutReady.container.data.shippingAddress
            // True only when the data is an Order whose status equals CC_AUTH_FAILED. It is passed
            // on as isPaymentError in every new state built here.
            val hasAffirm = (checkoutReady.container.data as? Order)?.status == CC_AUTH_FAILED
            when {
                // Checked first, so a forced update always rebuilds Ready from the fresh
                // container. It keeps the saved selected payment and banner flag, or null and
                // false when nothing was saved.
                checkoutReady.forceUpdate -> CheckoutState.Ready(
                    container = checkoutReady.container,
                    shippingAddress = shippingAddress,
                    selectedPayment = initialState?.selectedPayment,
                    isPaymentBannerError = initialState?.isPaymentBannerError ?: false,
                    isPaymentError = hasAffirm
                )
                initialState == null -> when {
                    // Without a shipping address the flow stops at Ready, even for Google Pay or
                    // Affirm, because both later branches need an address.
                    shippingAddress == null -> CheckoutState.Ready(
                        container = checkoutReady.container,
                        shippingAddress = shippingAddress,
                        selectedPayment = checkoutReady.selectedPayment,
                        isPaymentBannerError = false,
                        isPaymentError = hasAffirm
                    )
                    // Google Pay needs a nonce before it can submit, so it starts by retrieving
                    // one.
                    checkoutReady.selectedPayment is SelectedGooglePay -> CheckoutState.RetrieveNonce(
                        container = checkoutReady.container,
                        shippingAddress = shippingAddress,
                        selectedPayment = checkoutReady.selectedPayment,
                        isPaymentError = hasAffirm
                    )
                    // Affirm retrieves a nonce right away only when the action is fix_payment; any
                    // other action falls through to Ready.
                    checkoutReady.action == "fix_payment" && checkoutReady.selectedPayment is SelectedAffirm ->
                        CheckoutState.RetrieveNonce(
                            container = checkoutReady.container,
                            shippingAddress = shippingAddress,
                            selectedPayment = checkoutReady.selectedPayment,
                            isPaymentError = hasAffirm
                        )
                    else -> CheckoutState.Ready(
                        container = checkoutReady.container,
                        shippingAddress = shippingAddress,
                        selectedPayment = checkoutReady.selectedPayment,
                        isPaymentBannerError = false,
                        isPaymentError = hasAffirm
                    )
                }
                else -> initialState
            }
        }

    /**
     * Maps a selected payment to the input method its provider expects. New cards, net banking,
     * UPI and direct UPI are not accepted here and throw IllegalStateException. Nothing produced
     * here is vaultable.
     */
    internal fun SelectedPayment.toPaymentInputMethod(
        data: CheckoutData,
        shippingAddress: Address
    ): PaymentInputMethod = when (val selectedPayment = this) {
        is SelectedAffirm -> PaymentInputMethod.Affirm(
            flowId = data.id,
            totalTax = data.totalTax,
            netBalance = data.netBalance,
            shippingAddress = shippingAddress,
            shippingAmount = data.totalShipping,
            lineItems = data.lineItems
        )
        is SelectedNewCard -> error("We cannot handle new cards here!!")
        is SelectedSavedCard -> when (selectedPayment.providerType) {
            // Saved cards start with a null nonce and carry their last4, expiry, CVV and billing
            // address for the provider flow.
            ProviderType.BrainTree -> PaymentInputMethod.Braintree.Card(
                number = null,
                last4 = selectedPayment.last4,
                expirationDate = selectedPayment.expiration,
                cvv = selectedPayment.cvv,
                address = selectedPayment.billingAddress
            )
            // Adyen cards also start with a null encrypted payload and carry the card type.
            ProviderType.Adyen -> PaymentInputMethod.Adyen.Card(
                name = null,
                number = null,
                last4 = selectedPayment.last4,
                expirationDate = selectedPayment.expiration,
                cvv = selectedPayment.cvv,
                address = selectedPayment.billingAddress,
                cardType = selectedPayment.type
            )
            else -> "We cannot handle save card here for ${selectedPayment.providerType}!!".let(::error)
        }
        is SelectedGooglePay -> {
            // Google Pay uses the destination domain's country codes and the ISO code of the
            // total's currency; for example, a total in US dollars gives USD.
            val defaultDomain = data.destinationDomain
            when (selectedPayment.providerType) {
                // Braintree and Adyen get the same arguments; any other provider throws
                // IllegalStateException.
                ProviderType.BrainTree -> PaymentInputMethod.Braintree.GooglePay(
                    allowedCountryCodes = defaultDomain.countryCodes,
                    currencyCode = data.total.currency.currencyCode,
                    requireShippingAddress = false
                )
                ProviderType.Adyen -> PaymentInputMethod.Adyen.GooglePay(
                    allowedCountryCodes = defaultDomain.countryCodes,
                    currencyCode = data.total.currency.currencyCode,
                    requireShippingAddress = false
                )
                else -> "We cannot handle google pay here for ${selectedPayment.providerType}!!".let(
                    ::error
                )
            }
        }
        is SelectedNetBanking -> error("We cannot handle net banking here!!")
        is SelectedUpi -> error("We cannot handle Upi here!!")
        is SelectedDirectUpi -> error("We cannot handle direct upi here!!")
        is SelectedPayPal -> {
            // PayPal is accepted only through Braintree; any other provider fails require with
            // IllegalArgumentException.
            require(selectedPayment.providerType == ProviderType.BrainTree)
            PaymentInputMethod.Braintree.PayPal(requireShippingAddress = false)
        }
        is SelectedVenmo -> {
            // Venmo is likewise Braintree-only and carries no arguments.
            require(selectedPayment.providerType == ProviderType.BrainTree)
            PaymentInputMethod.Braintree.Venmo
        }
        else -> error("We cannot handle ${selectedPayment::class.simpleName} here!!")
    }

    /**
     * The fragment is the saved-state owner and its arguments are the default args, so the handle
     * starts with the fragment's arguments.
     */
    class Factory(
        private val fragment: PMFragment
    ) : AbstractSavedStateViewModelFactory(
        fragment,
        fragment.arguments
    ) {
        /**
         * Builds the view model from the fragment component's dependencies and returns a
         * CheckoutViewModel whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = fragment.fragmentComponent.run {
            CheckoutViewModel(
                commerceManager = commerceManager,
                commerceRepository = commerceRepositoryV2,
                welrovexHelper = welrovexHelper,
                externalAnalyticsHelper = externalAnalyticsHelper,
                session = sessionStore,
                i18nStore = i18nStore,
                handle = handle
            )
        } as T
    }

    companion object {
        /**
         * The class's qualified name is the key under which the initial CheckoutState is read from
         * the handle.
         */
        internal val KEY_STATE = CheckoutViewModel::class.qualifiedName!!
        /**
         * Compared with an order's status to set isPaymentError in toInitState.
         */
        private const val CC_AUTH_FAILED = "cc_auth_failed"
    }
}

private fun CheckoutViewModel.applyCheckoutInput(state: CheckoutState, input: CheckoutInput): CheckoutState =
    when (input) {
        // The also block runs the tracking call and then hands the same input, unchanged, to the
        // plus.
        CheckoutInput.UserInput.SelectPayment -> state + input.also { trackButtonClick("change_payment") }

        is CheckoutInput.UserInput.OnPaymentSelection -> {
            if (input.selectedPayment is SelectedAffirm)
                trackButtonClick("switch_to_affirm")
            state + input
        }
        CheckoutInput.UserInput.ShippingSavingsBannerClicked -> {
          offerUiEvent(TrackingData("click", Event.getActionObject("link", "save_shipping_banner"), null))
          state + input
        }
        CheckoutInput.UserInput.SelectAddress -> state + input.also {
          val shippingAddress = state.shippingAddress
          // An address that exists but has a null or blank id is tracked as an edit. A missing
          // address, or one with an id, is tracked as a change.
          if(shippingAddress != null && shippingAddress.id.isNullOrBlank()) {
            trackButtonClick("edit_shipping_address")
          } else {
            trackButtonClick("change_shipping_address")
          }
        }
        CheckoutInput.UserInput.SubmitClick -> state + input.also {
          // The event name is chosen by the flow type first, and in the CHECKOUT_V1 flows also by
          // the selected payment. For example, a CHECKOUT_V1 order paid with Google Pay tracks
          // submit_order_android_pay.
          val trackingEvent= when (state.container.presentation.flowType) {
            OfferFlowType.CHECKOUT_V1 -> when(state.selectedPayment) {
              is SelectedAffirm -> "complete_order_affirm"
              else -> "submit_offer"
            }
            OrderFlowType.CHECKOUT_V1 -> when(state.selectedPayment) {
              is SelectedAffirm -> "complete_order_affirm"
              is SelectedGooglePay -> "submit_order_android_pay"
              else -> "submit_order"
            }
            OfferFlowType.SHIPPING_SUMMARY_PAYMENT,
            OfferFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT,
            OfferFlowType.SHIPPING_SUMMARY -> "submit_offer"
            OrderFlowType.SHIPPING_SUMMARY_PAYMENT,
            OrderFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT -> "submit_order"
          }
          trackButtonClick(trackingEvent)
        }
        else -> state + input
    }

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
      providerType = state.selectedPayment.providerType,
      methodType = state.selectedPayment.methodType,
      processingDomain = state.container.data.originDomain.name
    )
    is CheckoutState.RetrieveNonce -> {
      val data = state.container.data
      val selectedPayment = state.selectedPayment
      // The selected payment becomes a payment input method built from the checkout data and the
      // current shipping address. That method goes to initPayment, with the payment's provider as
      // the only required provider.
      val method = selectedPayment.toPaymentInputMethod(
        data = data,
        shippingAddress = state.shippingAddress
      )
      paymentManager.initPayment(
        initializeProviders = setOf(selectedPayment.providerType),
        providerType = selectedPayment.providerType,
        method = method,
        processingDomain = data.originDomain.name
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
          offerId = data.id,
          lineItem = data.lineItems.first(),
          offer = data.offerAmount,
          lineItemCount = data.lineItems.size,
          processingDomain = data.originDomain
        )
        is Order -> ExternalTrackingData.PurchaseData(
          orderId = data.id,
          lineItem = data.lineItems.first(),
          total = data.totalPrice,
          lineItemCount = data.lineItems.size,
          processingDomain = data.originDomain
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
    is PostPaymentMethod -> inputs.trySend(CheckoutInput.UserInput.OnPaymentSelection(state.payment))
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
    is CheckoutState.InsufficientData,
    is CheckoutState.AwaitingOrderStatus,
    is CheckoutState.Loading,
    is CheckoutState.FakeSubmitSuccessful,
    is CheckoutState.SubmitSuccessful,
    is CheckoutState.FakeSubmitting,
    is CheckoutState.Ready -> {
      // do nothing
    }
  }
}

/**
 * Turns a ready purchase into a stream of checkout states. When invoked, it builds the initial
 * state and writes analytics identifiers into the view model's eventProperties. It then forwards
 * to the collector every state produced by folding queued inputs through the reducer, joined with
 * the latest Affirm promo. emitAll keeps the call suspended while inputs keep arriving.
 */
internal class CheckoutViewModelFlatMapLatest(
    private val model: CheckoutViewModel
) : suspend (FlowCollector<CheckoutStateData>, PurchaseState.CheckoutReady) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<CheckoutStateData>,
        ready: PurchaseState.CheckoutReady
    ) {
        val user = model.session.loggedInUser()
        val domain = user.homeDomain
        val init = model.toInitState(
            ready
        )
        // first() throws if the container has no line items, so the listing fields below always
        // describe the first item only.
        val item = init.container.data.lineItems.first()
        model.eventProperties[
            when (init.container.data) {
                is Offer -> "offer_id"
                is Order -> "order_id"
            }
        ] = init.container.data.id
        model.eventProperties["buyer_id"] = user.id
        model.eventProperties["lister_id"] = init.container.data.sellerId
        val bundleId = init.container.data.bundleId
        // A bundle is logged by its id alone; listing id and whole-number price are logged only
        // when there is no bundle.
        if (bundleId != null) {
            model.eventProperties["bundle_id"] = bundleId
        } else {
            model.eventProperties["listing_id"] = item.productId
            model.eventProperties["listing_price"] = item.price.asWholeNumber(domain)
        }
        collector.emitAll(
            model.inputs
                .receiveAsFlow()
                .scan(init, checkoutReducer(model))
                .distinctUntilChanged()
                .onEach(checkoutOnEach(model, domain, ready))
                .combine(
                    model.affirmPromo,
                    checkoutCombiner(ready)
                )
        )
    }
}

private fun checkoutReducer(model: CheckoutViewModel): suspend (CheckoutState, CheckoutInput) -> CheckoutState =
    { state, input -> model.applyCheckoutInput(state, input) }

private fun checkoutOnEach(model: CheckoutViewModel, domain: Domain, ready: PurchaseState.CheckoutReady): suspend (CheckoutState) -> Unit =
    { state -> model.runCheckoutStateEffects(state, domain, ready) }

private fun checkoutCombiner(ready: PurchaseState.CheckoutReady): suspend (CheckoutState, CharSequence?) -> CheckoutStateData =
    { state, promo -> createCheckoutStateData(state, promo, ready) }
