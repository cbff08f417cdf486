/*
 * Drives the pre-checkout screen: it turns the commerce manager's PreCheckoutReady states into a
 * UI model, and funnels user, system, payment and address events into one buffered inputs channel.
 * Address checks and posts run as coroutines in the view model scope. Each sends a Loading input,
 * then a success or failure input, over that same channel. A shipping address form shares the
 * saved-state handle, whose KEY_STATE entry can override the child state rebuilt from the
 * container. Back press goes to the commerce manager rather than the local channel, and the nested
 * factory builds the view model from the fragment's component.
 */
package com.dravador.payment.v2.ui.checkout.pre

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.address.form.AddressFormHandler
import com.dravador.address.form.AddressFormUiData
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.core.toUrl
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.toNew
import com.dravador.environment.Environment
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.AddressType
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.domains.Domain
import com.dravador.models.i18n.getCountry
import com.dravador.models.payment.method.MethodType
import com.dravador.payment.v2.CheckoutAddressException
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.ui.address.AddressInput
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class PreCheckoutViewModel(
    internal val commerceManager: CommerceManager,
    private val commerceRepository: CommerceRepository,
    private val userRepository: UserRepository,
    internal val i18nStore: I18nStore,
    private val session: SessionStore,
    internal val appStatusProvider: ExternalAppStatusProvider,
    private val environment: Environment,
    internal val homeDomain: Domain,
    internal val handle: SavedStateHandle,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel() {

    /**
     * Shipping address form state whose default country comes from the home domain's default
     * country code; it is given this view model's saved-state handle and scope.
     */
    internal val formUiData = AddressFormUiData(
        handle,
        AddressType.Shipping,
        i18nStore.i18n.getCountry(homeDomain.defaultCountryCode),
        environment,
        viewModelScope,
    )

    val handler = AddressFormHandler(formUiData)

    /**
     * Single queue for every input. trySend never suspends, so the public entry points return at
     * once; with 10 slots, a send made while the buffer is full is not queued.
     */
    internal val inputs = Channel<PreCheckoutInput>(capacity = 10)

    internal val paymentManager = commerceManager.paymentManager
    /**
     * Cold flow: each payment event is copied into inputs only while something collects this flow,
     * since onEach runs once per collection.
     */
    val paymentEvents: Flow<PreCheckoutInput.SystemInput> =
        paymentManager
            .paymentEvents
            .paymentEventsMap()
            .onEach { event -> inputs.trySend(event) }

    /**
     * Starts eagerly in the view model scope, so states are tracked before the first collector.
     * Only PreCheckoutReady states pass, and transformLatest cancels the work for an older state
     * when a newer one arrives. Until the first result, collectors see an empty
     * PreCheckoutUiModel.
     */
    val uiModel: StateFlow<PreCheckoutUiModel> =
        commerceManager
            .state
            .filterIsInstance<PurchaseState.PreCheckoutReady>()
            .transformLatest(uiModelTransform(dispatcher))
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = PreCheckoutUiModel(),
            )

    init {
        // Forward the address form's UI events to this view model's event stream.
        handler
            .uiEvents
            .onEach { event -> offerUiEvent(event) }
            .launchIn(viewModelScope)
    }

    fun userInput(input: PreCheckoutInput.UserInput) {
        inputs.trySend(input)
    }

    fun systemInput(input: PreCheckoutInput.SystemInput) {
        inputs.trySend(input)
    }

    /**
     * Wraps a form-level address input as a system input so it travels through the same queue as
     * every other input.
     */
    fun addressInput(input: AddressInput) {
        inputs.trySend(PreCheckoutInput.SystemInput.InputForAddress(input))
    }

    fun onBackPress() {
        // Sent straight to the commerce manager as a Release input, bypassing the local inputs
        // channel.
        commerceManager.input(PurchaseInput.SystemInput.Release)
    }

    internal fun checkAddress(payload: AddressPayload, flowType: String) {
        viewModelScope.launch {
            // Loading goes through the same channel as the result, so the consumer sees Loading
            // first, then CheckerSuccessful or Failed.
            inputs.trySend(PreCheckoutInput.SystemInput.InputForAddress(AddressInput.Loading))
            val input = try {
                val checkerResult = userRepository.getAddressConfirmationV2(payload, flowType)
                AddressInput.CheckerSuccessful(checkerResult)
            } catch (e: Exception) {
                // The failure is logged wrapped in CheckoutAddressException before being mapped to
                // an error model for the UI.
                CheckoutAddressException(e).let { crash -> Timber.log(101, crash, "Check address failed!!") }
                AddressInput.Failed(e.toErrorModel())
            }
            inputs.trySend(PreCheckoutInput.SystemInput.InputForAddress(input))
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    internal fun postAddress(
        data: CheckoutData,
        payload: AddressPayload,
        validated: Boolean,
        action: String?,
    ) {
        viewModelScope.launch {
            inputs.trySend(PreCheckoutInput.SystemInput.InputForAddress(AddressInput.Loading))
            // Read outside the try because the catch also needs the user id to build the OTP URL.
            val user = session.loggedInUser().id
            val input = try {
                when (data) {
                    is Offer -> commerceRepository.postAddressToOffer(
                        user,
                        data.id,
                        payload,
                        validated,
                        action,
                    )
                    is Order -> {
                        // Only line items with an inventory unit id are sent; for example, three
                        // items where one has a null id post two ids.
                        val ids = data
                            .lineItems
                            .mapNotNull { item -> item.inventoryUnitId }
                        // With no ids at all, check throws IllegalStateException, which the catch
                        // below handles like any other failure, so nothing is posted.
                        check(ids.isNotEmpty()) { "We need ids here.." }
                        commerceRepository.postAddressToOrder(
                            user,
                            data.id,
                            payload,
                            ids,
                            validated,
                        )
                    }
                }.let { checkoutContainer ->
                    AddressInput.PostSuccessful(checkoutContainer)
                }
            } catch (e: Exception) {
                // An OTP error is not logged and yields OtpRequired with a URL built from the
                // environment and user id; every other error is logged and becomes PostFailure.
                e.toErrorModel().let { errorModel ->
                    if (errorModel is ErrorModel.Launch.Otp) {
                        errorModel.toUrl(environment, user).let { url ->
                            AddressInput.OtpRequired(url)
                        }
                    } else {
                        CheckoutAddressException(e).let { crash -> Timber.log(101, crash, "Post address failed!!") }
                        AddressInput.PostFailure(errorModel)
                    }
                }
            }
            inputs.trySend(PreCheckoutInput.SystemInput.InputForAddress(input))
        }
    }

    internal fun trackButtonClick(name: String) {
        // Reports a click as a TrackingData UI event carrying a button action object with the
        // given name.
        Event.getActionObject(
            "button",
            name,
        ).let { actionObject ->
            offerUiEvent(
                TrackingData(
                    "click",
                    actionObject,
                )
            )
        }
    }

    internal fun PurchaseState.PreCheckoutReady.toChildState(): PreCheckoutState {
        // A state saved in the handle under KEY_STATE takes precedence; without one, a fresh Ready
        // state wraps the current container.
        val state: PreCheckoutState = handle[KEY_STATE] ?: PreCheckoutState.Ready(container)
        return state
    }

    /**
     * True when any supported payment method is Affirm; an empty list gives false. The three
     * getters below apply the same rule to their own method type.
     */
    internal val CheckoutContainer<*, *>.hasAffirm
        get() = meta.supportedPaymentMethods.any { method -> method.methodType == MethodType.Affirm }

    internal val CheckoutContainer<*, *>.hasGooglePay
        get() = meta.supportedPaymentMethods.any { method -> method.methodType == MethodType.GooglePay }

    internal val CheckoutContainer<*, *>.hasPayPal
        get() = meta.supportedPaymentMethods.any { method -> method.methodType == MethodType.PayPal }

    internal val CheckoutContainer<*, *>.hasVenmo
        get() = meta.supportedPaymentMethods.any { method -> method.methodType == MethodType.Venmo }

    /**
     * The when is exhaustive over the two CheckoutData kinds with no else, so a new kind would not
     * compile here or in objectType until it is mapped.
     */
    internal val CheckoutData.flowType
        get() = when (this) {
            is Offer -> "offer_checkout"
            is Order -> "order_checkout"
        }

    internal val CheckoutData.objectType
        get() = when (this) {
            is Offer -> "offer"
            is Order -> "order"
        }

    internal companion object {
        /**
         * Key is the state class's qualified name. checkNotNull covers the nullable qualifiedName,
         * which is null only for local or anonymous classes.
         */
        internal val KEY_STATE = checkNotNull(PreCheckoutState::class.qualifiedName)
    }

    /**
     * Passing the fragment's arguments as defaults seeds the SavedStateHandle with them.
     */
    class Factory(
        private val fragment: PMFragment,
    ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = with(fragment.fragmentComponent) {

            // Dependencies come from the fragment component. requireNotNull throws if the fragment
            // has no home domain, and the unchecked cast assumes modelClass is this view model.
            PreCheckoutViewModel(
                commerceManager = commerceManager,
                commerceRepository = commerceRepositoryV2,
                userRepository = userRepository(),
                i18nStore = i18nStore,
                session = sessionStore,
                appStatusProvider = externalAppStatusProvider,
                environment = environment,
                homeDomain = requireNotNull(fragment.homeDomain).toNew(),
                handle = handle,
            )
        } as T
    }
}
