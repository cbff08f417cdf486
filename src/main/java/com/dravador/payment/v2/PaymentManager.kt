/*
 * Coordinates setting up payment providers and saving, updating and deleting payment methods
 * through the commerce repository, and reports its progress on two buffered channels.
 * paymentEvents carries loading, success, failure and 3DS states for the UI, while paymentAction
 * carries commands such as Initialize, GetNonce, GetExtraData and Get3DsData for whoever drives
 * the providers. Client tokens are cached in the SavedStateHandle through tokens, and every setup
 * path goes through getOrRetrieveTokens, which fetches only provider types that are not cached yet
 * and builds an Affirm provider locally. Each flow sends Initialize before any follow-up action on
 * the same channel, so the receiver gets providers before it is asked to use them.
 */
package com.dravador.payment.v2

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data.models.toPayload
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.network.error.ErrorType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.AffirmPaymentProvider
import com.dravador.models.payment.provider.AffirmProviderData
import com.dravador.models.payment.provider.PaymentProviders
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.ui.PMActivity
import com.dravador.utils.WelrovexHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * A ViewModel whose repository, session and fingerprint helper are internal so the same module can
 * reach them, while the environment and the saved-state handle stay private.
 */
class PaymentManager(
    internal val commerceRepository: CommerceRepository,
    internal val session: SessionStore,
    internal val welrovexHelper: WelrovexHelper,
    private val environment: Environment,
    private val handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Each channel has a buffer of 10 and is always written with trySend, which never suspends: if
     * 10 items are waiting and nothing collects, further events are dropped. receiveAsFlow hands
     * each item to only one collector.
     */
    internal val _paymentEvents = Channel<PaymentEvent>(10)
    val paymentEvents: Flow<PaymentEvent> = _paymentEvents.receiveAsFlow()
    internal val _paymentAction = Channel<PaymentDelegateAction>(10)
    val paymentAction: Flow<PaymentDelegateAction> = _paymentAction.receiveAsFlow()
    /**
     * Backed by the SavedStateHandle under KEY_TOKEN instead of a field, so the cache lives in the
     * handle's saved state. The setter is private, and only getOrRetrieveTokens writes it.
     */
    var tokens: PaymentProviders?
        get() = handle[KEY_TOKEN]
        private set(value) {
            handle[KEY_TOKEN] = value
        }

    /**
     * Sends Loading first, then Initialize with the resolved providers, then Init.Success. Any
     * exception, including one from token retrieval, becomes Init.Failed tagged with the given
     * methodType.
     */
    fun initialize(
        providerTypes: Set<ProviderType>,
        methodType: MethodType,
        processingDomain: String
    ) {
        viewModelScope.launch {
            try {
                _paymentEvents.trySend(PaymentEvent.Init.Loading(methodType))
                val providers = getOrRetrieveTokens(providerTypes, processingDomain)
                _paymentAction.trySend(PaymentDelegateAction.Initialize(providers))
                _paymentEvents.trySend(PaymentEvent.Init.Success)
            } catch (e: Exception) {
                val ex = ProviderInitializationException(e)
                Timber.log(101, ex, "Provider initialization Failed!!")
                _paymentEvents.trySend(PaymentEvent.Init.Failed(methodType, e.toErrorModel()))
            }
        }
    }

    /**
     * The precondition is checked before launch, so the caller gets the IllegalArgumentException
     * on its own thread. For example, initializeProviders {Braintree} with providerType Adyen
     * throws and no event is sent.
     */
    fun initPayment(
        initializeProviders: Set<ProviderType>,
        providerType: ProviderType,
        method: PaymentInputMethod,
        processingDomain: String
    ) {
        if (initializeProviders.contains(providerType).not()) {
            throw IllegalArgumentException("We are asking to use a provider($providerType) that might not get initialized!!")
        }
        viewModelScope.launch {
            // The method type comes from the input method, so the Loading and Failed events
            // describe the method that was actually chosen.
            val type = method.type()
            try {
                _paymentEvents.trySend(PaymentEvent.Init.Loading(type))
                val providers = getOrRetrieveTokens(initializeProviders, processingDomain)
                _paymentAction.trySend(PaymentDelegateAction.Initialize(providers))
                _paymentEvents.trySend(PaymentEvent.Init.Success)
                // Sent last, so GetNonce is queued behind Initialize and Init.Success and the
                // receiver has providers before it is asked for a nonce.
                _paymentAction.trySend(PaymentDelegateAction.GetNonce(providerType, method))
            } catch (e: Exception) {
                val ex = PaymentInitializationException(e)
                Timber.log(101, ex, "Payment initialization Failed!!")
                _paymentEvents.trySend(PaymentEvent.Init.Failed(type, e.toErrorModel()))
            }

        }
    }

    /**
     * The outcome is reported through events only: Save.Loading, then Save.Successful, Save.Failed
     * or a ThreeDsError when the server asks for additional authentication.
     */
    fun savePayment(
        nonce: PaymentNonceModel,
        data: String?,
        objectId: String?,
        objectType: String?,
        paymentAdditionalData:String?=null,
        billingAddressId:String?=null
    ) {
        viewModelScope.launch {
            val type = nonce.methodType
            _paymentEvents.trySend(PaymentEvent.Save.Loading(type))
            // The try is an expression, so each branch yields one event and exactly one trySend
            // follows it.
            val result = try {
                val userId = session.loggedInUser().id
                val providerType = nonce.providerType
                val nonceString = nonce.value
                val fingerprint = welrovexHelper.deviceFingerprint
                // No payload is sent when a billing address id is given
                val payload = if (billingAddressId == null) nonce.billingAddress?.toPayload() else null
                commerceRepository.savePayment(
                    userId,
                    providerType,
                    type,
                    nonceString,
                    data,
                    fingerprint,
                    payload,
                    billingAddressId,
                    objectId,
                    objectType,
                    paymentAdditionalData
                ).let { PaymentEvent.Save.Successful(it) }
            } catch (e: Exception) {
                val model = e.toErrorModel()
                // An additional-auth error is turned into a 3DS event instead of a failure, and
                // the server's error params supply what the next step needs.
                if (model is ErrorModel.Fallback && model.errorType == ErrorType.PaymentAdditionalAuthRequiredError) {
                    val checkoutError = model.error

                    val params  = checkoutError?.params ?: throw IllegalArgumentException("Required value was null.")

                    // JSONObject.wrap turns maps into JSONObject and collections into JSONArray,
                    // and both are re-serialised to JSON text; for example a map {"k": 1} becomes
                    // {"k":1}. JSON null and non-string scalars give null, which ends in the
                    // IllegalArgumentException.
                    val data = (JSONObject.wrap(params["data"])?.let {
                        when(it) {
                            is JSONObject -> it.toString()
                            is JSONArray -> it.toString()
                            JSONObject.NULL -> null
                            else -> it as? String
                        }
                    }) ?: throw IllegalArgumentException("Required value was null.")

                    // Read the same way as data, but it is optional: a missing or null
                    // billing_address_id just leaves ThreeDSData without one.
                    val billingAddressId = JSONObject.wrap(params["billing_address_id"])?.let {
                        when(it) {
                            is JSONObject -> it.toString()
                            is JSONArray -> it.toString()
                            JSONObject.NULL -> null
                            else -> it as? String
                        }
                    }

                    // The original nonce travels with the server data, so the 3DS step can
                    // continue with the same payment method.
                    ThreeDSData(data, nonce, billingAddressId = billingAddressId).let { PaymentEvent.ThreeDs.ThreeDsError(it) }
                }
                else {
                    // Only non-3DS failures are logged, wrapped in SavePaymentException.
                    val ex = SavePaymentException(e)
                    Timber.log(101, ex, "Payment save Failed!!")
                    PaymentEvent.Save.Failed(type, model)
                }
            }
            _paymentEvents.trySend(result)
        }
    }

    /**
     * Mirrors savePayment but targets the existing paymentInfoId and sends no objectId or
     * objectType. An additional-auth error becomes the same ThreeDsError event, and other errors
     * become Update.Failed.
     */
    fun updatePayment(
        paymentInfoId: String,
        nonce: PaymentNonceModel,
        data: String?,
        paymentAdditionalData:String?=null,
        billingAddressId:String?=null
    ) {
        viewModelScope.launch {
            val type = nonce.methodType
            _paymentEvents.trySend(PaymentEvent.Update.Loading(type))
            val result = try {
                val userId = session.loggedInUser().id
                val providerType = nonce.providerType
                val nonceString = nonce.value
                val fingerprint = welrovexHelper.deviceFingerprint
                // No payload is sent when a billing address id is given
                val payload = if (billingAddressId == null) nonce.billingAddress?.toPayload() else null

                commerceRepository.updatePayment(
                    userId,
                    paymentInfoId,
                    providerType,
                    type,
                    nonceString,
                    data,
                    fingerprint,
                    payload,
                    billingAddressId,
                    paymentAdditionalData
                ).let { PaymentEvent.Update.Successful(it) }
            } catch (e: Exception) {
                val model = e.toErrorModel()
                // Uses the same additional-auth check and the same params parsing as savePayment,
                // so the 3DS event looks the same whether it came from a save or an update.
                if (model is ErrorModel.Fallback && model.errorType == ErrorType.PaymentAdditionalAuthRequiredError) {
                    val checkoutError = model.error

                    val params  = checkoutError?.params ?: throw IllegalArgumentException("Required value was null.")

                    val data = (JSONObject.wrap(params["data"])?.let {
                        when(it) {
                            is JSONObject -> it.toString()
                            is JSONArray -> it.toString()
                            JSONObject.NULL -> null
                            else -> it as? String
                        }
                    }) ?: throw IllegalArgumentException("Required value was null.")

                    val billingAddressId = JSONObject.wrap(params["billing_address_id"])?.let {
                        when(it) {
                            is JSONObject -> it.toString()
                            is JSONArray -> it.toString()
                            JSONObject.NULL -> null
                            else -> it as? String
                        }
                    }

                    ThreeDSData(data, nonce, billingAddressId = billingAddressId).let { PaymentEvent.ThreeDs.ThreeDsError(it) }
                }
                else {
                    val ex = UpdatePaymentException(e)
                    Timber.log(101, ex, "Update payment Failed!!")
                    PaymentEvent.Update.Failed(type, model)
                }
            }
            _paymentEvents.trySend(result)
        }
    }

    /**
     * Has no 3DS handling: every repository error becomes Delete.Failed, and success echoes back
     * the caller's methodType.
     */
    fun deletePayment(
        methodType: MethodType,
        paymentInfoId: String
    ) {
        viewModelScope.launch {
            _paymentEvents.trySend(PaymentEvent.Delete.Loading(methodType))
            val event = try {
                val userId = session.loggedInUser().id
                commerceRepository.deletePayment(userId, paymentInfoId)
                PaymentEvent.Delete.Successful(methodType)
            } catch (e: Exception) {
                val ex = DeletePaymentException(e)
                Timber.log(101, ex, "Delete payment Failed!!")
                PaymentEvent.Delete.Failed(methodType, e.toErrorModel())
            }
            _paymentEvents.trySend(event)
        }
    }

    /**
     * Initializes only the single requested provider and then asks for extra data. Unlike
     * initialize it never sends Init.Success, although Init.Failed is still sent on error.
     */
    fun fetchDeviceData(providerType: ProviderType, methodType: MethodType, processingDomain: String) {
        viewModelScope.launch {
            try {
                _paymentEvents.trySend(PaymentEvent.Init.Loading(methodType))
                val providers = getOrRetrieveTokens(setOf(providerType), processingDomain)
                _paymentAction.trySend(PaymentDelegateAction.Initialize(providers))
                _paymentAction.trySend(PaymentDelegateAction.GetExtraData(providerType))
            } catch (e: Exception) {
                val ex = DeviceDataFetchException(e)
                Timber.log(101, ex, "Device data fetch Failed!!")
                _paymentEvents.trySend(PaymentEvent.Init.Failed(methodType, e.toErrorModel()))
            }
        }
    }

    /**
     * Runs synchronously with no coroutine and wraps a provider callback's result as an event for
     * the UI.
     */
    fun processResult(result: ProviderResult) {
        _paymentEvents.trySend(PaymentEvent.Result(result))
    }

    /**
     * A best-effort warm-up: runCatching swallows every failure and no events are sent, so a
     * failed prefetch only means a later flow fetches tokens itself.
     */
    fun preFetchTokens(providers: Set<ProviderType>, processingDomain: String?) {
        viewModelScope.launch {
            runCatching {
                val fetchedPr = getOrRetrieveTokens(providers, processingDomain)
                _paymentAction.trySend(PaymentDelegateAction.Initialize(fetchedPr))
            }
        }
    }

    /**
     * Builds the provider set from the cache and fetches only what is missing. With cache
     * {Braintree} and a request for {Braintree, Adyen}, it fetches [Braintree, Adyen]. A request
     * for only {Affirm} makes no network call. The result is always written back to the cache.
     */
    suspend fun getOrRetrieveTokens(
        providers: Set<ProviderType>,
        processingDomain: String?
    ): PaymentProviders {
        // A local copy that the when below may replace; the saved handle is written once, at the
        // end.
        var tokens = tokens
        //If this is the case then we know that we need to setup the token for affirm..
        val shouldSetupAffirm = providers.contains(ProviderType.Affirm)
        // Affirm is never requested from the repository; it is added afterwards from the
        // environment's Affirm key.
        val providerList = providers.filter { it != ProviderType.Affirm}
        when {
            // There will be cases where we only asked for affirm ..
            providerList.isEmpty() -> if (!shouldSetupAffirm) {
                // Reached only with an empty request, since a request holding Affirm alone passes
                // this branch without fetching.
                throw IllegalArgumentException("This can only be reached if we ask for only affirm..")
            }
            // Not yet fetched so just fetch with the list asked..
            tokens == null -> {
                val userId = session.loggedInUser().id
                tokens = commerceRepository.getClientTokens(userId, providerList, processingDomain)
            }
            // We have fetched some providers in past .. check and fetch if we dont have any ..
            else -> {
                val currentTokens = tokens
                val currentPT = currentTokens.data.map { it.type }
                if (currentPT.containsAll(providerList).not()) {
                    val userId = session.loggedInUser().id
                    // The union keeps previously cached types in the request, because the response
                    // replaces the cache entirely and would otherwise drop them.
                    val updatedList = currentPT.union(providerList).filter { it != ProviderType.Affirm }
                    tokens = commerceRepository.getClientTokens(userId, updatedList, processingDomain)
                }
                else {
                    delay(10L)
                }
            }
        }

        return when {
            shouldSetupAffirm -> {
                val token =  tokens
                when {
                    // Affirm token was never fetched creating a provider for Affirm only..
                    token == null -> {
                        PaymentProviders(
                            listOf(
                                AffirmPaymentProvider(
                                    type = ProviderType.Affirm,
                                    data = AffirmProviderData(environment.affirm.key)
                                )
                            )
                        )
                    }
                    // Affirm token exists already no need to add the token in the list
                    token.data.any { it.type == ProviderType.Affirm } -> {
                        // The cached set already contains Affirm (added on an earlier call), so it
                        // is returned unchanged and no duplicate is appended.
                        token
                    }
                    // there are other tokens and affirm is required but there was none added..will add one
                    else -> { // Creating Payment Providers with a new list of tokens...
                        PaymentProviders(
                            token.data + AffirmPaymentProvider(
                                type = ProviderType.Affirm,
                                data = AffirmProviderData(environment.affirm.key)
                            )
                        )
                    }
                }
            }
            else -> tokens
                ?: throw IllegalStateException("If we don't have affirm then at this point we should have the data..")
        }.run {
            // Caching the Affirm-augmented result is what lets later Affirm requests take the
            // branch that returns the cached set unchanged.
            this@PaymentManager.tokens = this
            this
        }
    }

    /**
     * Gathers provider types from both the saved and the supported payment methods, and uses the
     * origin domain's name as the processing domain. It then initializes providers before
     * requesting 3DS data, and any failure becomes ThreeDs.TokenFetchFailed.
     */
    fun get3DsData(container:CheckoutContainer<*, *>, data: ThreeDSData) {
        viewModelScope.launch {
            try {
                val types = mutableSetOf<ProviderType>()
                container.meta.paymentMethods.forEach { types.add(it.providerType) }
                container.meta.supportedPaymentMethods.forEach { types.addAll(it.providerTypes) }
                val processingDomain = container.data.originDomain.name
                val fetchedPr = getOrRetrieveTokens(types, processingDomain)
                _paymentAction.trySend(PaymentDelegateAction.Initialize(fetchedPr))
                get3DsData(data)
            }
            catch (e:Exception) {
                _paymentEvents.trySend(PaymentEvent.ThreeDs.TokenFetchFailed(e.toErrorModel()))
            }
        }
    }

    /**
     * Sends the 3DS request at once, without fetching tokens or sending Initialize first.
     */
    fun get3DsData(data: ThreeDSData) {
        _paymentAction.trySend(PaymentDelegateAction.Get3DsData(data.providerType, data.actionJson))
    }


    /**
     * Both the outer and the nested when are used as expressions, so they must cover every case; a
     * new input method subtype will not compile until it is mapped here. Venmo is matched without
     * is, so it is a single instance.
     */
    private fun PaymentInputMethod.type(): MethodType {
        return when (this) {
            is PaymentInputMethod.Braintree -> when (this) {
                is PaymentInputMethod.Braintree.Card -> MethodType.Card
                is PaymentInputMethod.Braintree.GooglePay -> MethodType.GooglePay
                is PaymentInputMethod.Braintree.PayPal -> MethodType.PayPal
                PaymentInputMethod.Braintree.Venmo -> MethodType.Venmo
            }
            is PaymentInputMethod.Affirm -> MethodType.Affirm
            is PaymentInputMethod.Razorpay -> when (this) {
                is PaymentInputMethod.Razorpay.Card -> MethodType.Card
                is PaymentInputMethod.Razorpay.NetBanking -> MethodType.NetBanking
                is PaymentInputMethod.Razorpay.Upi -> MethodType.Upi
            }
            is PaymentInputMethod.Adyen -> when(this) {
                is PaymentInputMethod.Adyen.Card -> MethodType.Card
                is PaymentInputMethod.Adyen.GooglePay -> MethodType.GooglePay
            }

        }
    }

    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
    }

    /**
     * The AbstractSavedStateViewModelFactory base, given null default args, creates the
     * SavedStateHandle, and the activity's component supplies the other dependencies. The
     * unchecked cast returns a PaymentManager whatever modelClass is asked for.
     */
    class Factory(private val activity: PMActivity) : AbstractSavedStateViewModelFactory(activity, null) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val component = activity.activityComponent
            return PaymentManager(
                component.commerceRepositoryV2,
                component.sessionStore,
                component.welrovexHelper,
                component.environment,
                handle
            ) as T
        }

    }
}
