/*
 * Drives the Razorpay checkout screen as a state machine. System inputs from the payment provider,
 * the server submit and the screen are queued in one channel. They are folded one at a time into a
 * RazorpayState, and each new state fires its side effect: initializing the provider, starting the
 * payment, posting the order or offer, or raising a UI event. Provider events reach the queue only
 * while paymentEvents is being collected, so the screen must collect it alongside uiModel. The
 * starting state comes from the "page_info" entry of the saved state, which the nested Factory
 * fills from the fragment arguments.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data.models.toPayload
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.LineItem
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.commerce.OfferRazorpayPayload
import com.dravador.network.payload.commerce.OrderRazorpayPayload
import com.dravador.network.payload.razorpay.RazorpayPayload
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.SubmitCheckoutException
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
import com.dravador.payment.v2.toCheckoutType
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class RazorpayViewModel(
    private val commerceRepository: CommerceRepository,
    private val session: SessionStore,
    private val welrovexHelper: WelrovexHelper,
    private val externalAnalyticsHelper: ExternalAnalyticsHelper,
    commerceManager: CommerceManager,
    private val handle: SavedStateHandle,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel() {

    val paymentManager: PaymentManager = commerceManager.paymentManager

    /**
     * Single queue for every input, handled strictly in arrival order by the scan below. trySend
     * never suspends, so when 10 inputs are already buffered the send fails and that input is
     * lost.
     */
    private val inputs: Channel<RazorpayInput> = Channel(capacity = 10)

    /**
     * Cold flow: the mapping and the forwarding into inputs run only while something collects
     * paymentEvents. Each mapped input is also passed on to that collector.
     */
    val paymentEvents: Flow<RazorpayInput.SystemInput> = PaymentEventMapFlow(paymentManager.paymentEvents)
        .onEach { inputs.trySend(element = it) }

    /**
     * initialData() is evaluated here, while the view model is built, so a missing page_info
     * throws at construction. scan emits the initial InitializeProvider state first, so provider
     * setup starts as soon as the eager stateIn begins collecting. Each later input i is combined
     * with the current state s by the state's plus operator. distinctUntilChanged keeps an equal
     * state from repeating its side effect. flowOn moves the folding and all side effects onto the
     * given dispatcher, Dispatchers.Default unless another is passed.
     */
    val uiModel: StateFlow<RazorpayUiModel> = UiModelMapFlow(
        inputs
            .receiveAsFlow()
            .scan(initial = initialData()) { s, i -> s + i }
            .distinctUntilChanged()
            .onEach { state ->
                when (state) {
                    is RazorpayState.InitializeProvider -> paymentManager.initialize(
                        providerTypes = setOf(ProviderType.Razorpay),
                        methodType = state.selectedPayment.methodType,
                        processingDomain = state.container.data.originDomain.name,
                    )
                    is RazorpayState.InitializingProvider -> Unit
                    is RazorpayState.SetupWebView -> offerUiEvent(event = RazorpayUiEvent.SetupWebView)
                    is RazorpayState.InitializePayment -> paymentManager.initPayment(
                        initializeProviders = setOf(ProviderType.Razorpay),
                        providerType = ProviderType.Razorpay,
                        method = state.selectedPayment.toPaymentInputMethod(checkoutData = state.container.data),
                        processingDomain = state.container.data.originDomain.name,
                    )
                    is RazorpayState.InitializingPayment -> Unit
                    is RazorpayState.AwaitingRazorpayResult -> Unit
                    is RazorpayState.PaymentFailed -> {
                        // Both the server error model and the Razorpay error carried by the state
                        // go to the screen, and shouldFinish false keeps the screen open.
                        val error = RazorpayError(serverError = state.serverError, razorpayError = state.razorpayError)
                        offerUiEvent(event = RazorpayUiEvent.SubmitError(result = error, dueToCancel = false))
                    }
                    is RazorpayState.SubmitFromFailure -> state
                        .selectedPayment.let {
                            // Resubmits with the payload already held by the state, plus the
                            // provider, method, payment info id and billing address of the
                            // selected payment.
                            submit(
                                container = state.container,
                                razorPayload = state.payload,
                                providerType = it.providerType,
                                methodType = it.methodType,
                                serverPaymentInfoId = it.paymentInfoId,
                                billingAddress = it.getBillingAddress(),
                                action = state.action,
                            )
                        }
                    is RazorpayState.SubmitFromSuccess -> state
                        .nonce
                        .let {
                            // Builds the server nonce from the Razorpay success result: orderId
                            // becomes order, the nonce value becomes signature, and
                            // razorpayPaymentId becomes paymentId.
                            submit(
                                container = state.container,
                                razorPayload = RazorpayPayload(
                                    order = it.orderId,
                                    signature = it.value,
                                    paymentId = it.razorpayPaymentId,
                                ),
                                providerType = it.providerType,
                                methodType = it.methodType,
                                serverPaymentInfoId = it.serverPaymentInfoId,
                                billingAddress = it.billingAddress,
                                action = state.action,
                            )
                        }
                    is RazorpayState.Submitting -> Unit
                    is RazorpayState.AwaitingSuccessResult -> Unit
                    is RazorpayState.OpenSuccessPage -> {
                        (state.container.data as? Order)?.let {
                            // Purchase tracking is sent only when the checkout data is an Order;
                            // an Offer goes straight to the success event.
                            ExternalTrackingData.PurchaseData(
                                orderId = it.id,
                                lineItem = it.lineItems.first(),
                                total = it.totalPrice,
                                lineItemCount = it.lineItems.size,
                                processingDomain = it.originDomain,
                            )
                        }?.let { data -> externalAnalyticsHelper.track(data) }

                        offerUiEvent(event = RazorpayUiEvent.LaunchSuccess(container = state.container))
                    }
                }
            }
    )
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, RazorpayUiModel())

    /**
     * Entry point for inputs from the screen. Like every other producer it only enqueues; the
     * state change happens later, in the scan.
     */
    fun systemInput(input: RazorpayInput.SystemInput) {
        inputs.trySend(input)
    }

    /**
     * Finishes the screen through a SubmitError with no error details, without sending anything to
     * the state machine.
     */
    fun onBackPress() {
        offerUiEvent(
            event = RazorpayUiEvent.SubmitError(
                result = RazorpayError(serverError = null, razorpayError = null),
                dueToCancel = true,
            ),
        )
    }

    /**
     * Posts the checkout to the server and reports the outcome back as an input instead of
     * changing state directly. Loading is queued first, then the network work runs in
     * viewModelScope. The resulting SubmitSuccessful or Failed is queued when it completes, so it
     * is handled after any inputs that arrived in the meantime.
     */
    private fun submit(
        container: CheckoutContainer<out CheckoutData, out CheckoutPresentation>,
        razorPayload: RazorpayPayload,
        providerType: ProviderType,
        methodType: MethodType,
        serverPaymentInfoId: String?,
        billingAddress: BillingAddress?,
        action: String?,
    ) {
        inputs.trySend(RazorpayInput.SystemInput.Loading)
        viewModelScope.launch {
            // Any exception thrown while building or posting the payload, including the missing
            // inventory ids error below, becomes a Failed input carrying the converted error
            // model.
            val input = try {
                val user = session.loggedInUser()

                val resp = when (val data = container.data) {
                    is Offer -> {
                        // Offers send the offer amount and use the first line item's productId as
                        // skuId, or null when there are no line items.
                        val payload = OfferRazorpayPayload(
                            id = data.id,
                            offerAmount = data.offerAmount,
                            providerType = providerType,
                            methodType = methodType,
                            razorPayload = razorPayload,
                            iobb = welrovexHelper.deviceFingerprint,
                            paymentInfoId = serverPaymentInfoId,
                            billingAddress = billingAddress?.toPayload(),
                            deviceData = null,
                            offerListingId = data.lineItems.firstOrNull()?.productId,
                            action = action,
                        )

                        commerceRepository.postOffer(userId = user.id, payload = payload)
                    }
                    is Order -> {
                        // An order needs at least one inventory unit id. Line items without one
                        // are dropped, and if none remain error() throws, which the catch below
                        // turns into Failed.
                        val ids = data.lineItems.mapNotNull(LineItem::inventoryUnitId)
                            .takeIf(List<String>::isNotEmpty)
                            ?: error("We need to have inventoryIds!!")

                        val payload = OrderRazorpayPayload(
                            razorPayload = razorPayload,
                            id = data.id,
                            providerType = providerType,
                            methodType = methodType,
                            inventoryIds = ids,
                            iobb = welrovexHelper.deviceFingerprint,
                            paymentInfoId = serverPaymentInfoId,
                            billingAddress = billingAddress?.toPayload(),
                            deviceData = null,
                        )

                        commerceRepository.postOrder(userId = user.id, payload = payload)
                    }
                }

                RazorpayInput.SystemInput.SubmitSuccessful(container = resp)
            } catch (e: Exception) {
                // Logged with the app's custom priority 101
                SubmitCheckoutException("Submit failed for ${container.data.toCheckoutType()}", e)
                    .also { Timber.log(101, it, "Submit failed!!") }
                    .let { RazorpayInput.SystemInput.Failed(error = RazorpayErrorModel(value = e.toErrorModel(), razorpayError = null, payload = null)) }
            }
            inputs.trySend(input)
        }
    }

    /**
     * Reads the page info that the SavedStateHandle holds from the fragment arguments and starts
     * at InitializeProvider with its container, selected payment and action. Without it the view
     * model cannot start and throws IllegalArgumentException.
     */
    private fun initialData(): RazorpayState =
        handle.get<RazorpayPageInfo>("page_info")
            ?.run { RazorpayState.InitializeProvider(container, selectedPayment, action) }
            ?: throw IllegalArgumentException("Value for \"page_info\" not present!!")

    /**
     * Turns the chosen payment into the input the payment manager needs to start a Razorpay
     * payment. Every variant takes the id, checkout type and net balance from the checkout data.
     * Only new and saved cards, net banking and both UPI forms are handled; Affirm, Google Pay,
     * PayPal and Venmo throw IllegalStateException.
     */
    private fun SelectedPayment.toPaymentInputMethod(checkoutData: CheckoutData): PaymentInputMethod = when (this) {
        is SelectedAffirm -> error("We cannot handle affirm here!!")
        is SelectedNewCard -> {
            // A card entry must already be bound to Razorpay, otherwise require throws
            // IllegalArgumentException. A new card also needs a name on card.
            require(providerType == ProviderType.Razorpay)
            PaymentInputMethod.Razorpay.Card.New(
                flowId = checkoutData.id,
                flowType = checkoutData.toCheckoutType(),
                total = checkoutData.netBalance,
                name = requireNotNull(name),
                number = number,
                expiration = expiration,
                cvv = cvv,
            )
        }
        is SelectedSavedCard -> {
            // A saved card needs both its token and its cvv; if either is missing, this throws.
            require(providerType == ProviderType.Razorpay)
            PaymentInputMethod.Razorpay.Card.Saved(
                flowId = checkoutData.id,
                flowType = checkoutData.toCheckoutType(),
                total = checkoutData.netBalance,
                paymentInfoId = paymentInfoId,
                token = token ?: error("Requires a token when using saved card!!"),
                cvv = requireNotNull(cvv),
            )
        }
        is SelectedGooglePay -> error("We cannot handle google pay here!!")
        is SelectedNetBanking -> PaymentInputMethod.Razorpay.NetBanking(
            flowId = checkoutData.id,
            flowType = checkoutData.toCheckoutType(),
            total = checkoutData.netBalance,
            paymentInfoId = paymentInfoId,
            bankCode = bankId,
        )
        is SelectedUpi -> PaymentInputMethod.Razorpay.Upi.Address(
            flowId = checkoutData.id,
            flowType = checkoutData.toCheckoutType(),
            total = checkoutData.netBalance,
            paymentInfoId = paymentInfoId,
            upiId = virtualPaymentAddress,
        )
        is SelectedDirectUpi -> PaymentInputMethod.Razorpay.Upi.Direct(
            flowId = checkoutData.id,
            flowType = checkoutData.toCheckoutType(),
            total = checkoutData.netBalance,
            upiApp = upiApp,
        )
        is SelectedPayPal -> error("We cannot handle PayPal here!!")
        is SelectedVenmo -> error("We cannot handle Venmo here!!")
    }

    /**
     * Only card payments and Google Pay carry a billing address; every other method submits with
     * none.
     */
    private fun SelectedPayment.getBillingAddress(): BillingAddress? = when (this) {
        is SelectedAffirm -> null
        is SelectedGooglePay -> billingAddress
        is SelectedNetBanking -> null
        is SelectedNewCard -> billingAddress
        is SelectedPayPal -> null
        is SelectedSavedCard -> billingAddress
        is SelectedUpi -> null
        is SelectedDirectUpi -> null
        is SelectedVenmo -> null
    }

    /**
     * Seeds the SavedStateHandle with the fragment arguments, which is where initialData() finds
     * page_info. It builds the view model from the fragment's component and keeps the default
     * dispatcher.
     */
    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment as SavedStateRegistryOwner, fragment.arguments) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            fragment.fragmentComponent.run {
                RazorpayViewModel(
                    commerceRepository = commerceRepositoryV2,
                    session = sessionStore,
                    welrovexHelper = welrovexHelper,
                    externalAnalyticsHelper = externalAnalyticsHelper,
                    commerceManager = commerceManager,
                    handle = handle,
                )
            } as T
    }
}
