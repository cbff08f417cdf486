/*
 * Turns Braintree card, Google Pay, PayPal and Venmo flows into the app's nonce models and reports
 * each stage through resultsCallback. getNonce emits Loading, marks a payment as started and
 * launches the SDK flow. Card results come back through a tokenize callback, while the other three
 * arrive on one shared listener wired in init. Every nonce then passes through the private
 * handleResult, which collects device data before reporting Success, and every error passes
 * through handleNonceException. The started flag lives in the activity's saved state, so results
 * delivered after the activity is recreated are still accepted.
 */
package com.dravador.payment.v2.provider

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.V4Card as Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.V4DataCollector as DataCollector
import com.braintreepayments.api.GooglePayCardNonce
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.PostalAddress
import com.braintreepayments.api.UserCanceledException
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoClient
import com.braintreepayments.api.VenmoListener
import com.braintreepayments.api.VenmoRequest
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.dravador.core.toErrorModel
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.Address
import com.dravador.models.i18n.getCountryOrNull
import com.dravador.models.i18n.lookupState
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.BraintreeProviderData
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.BrainTreeProviderException
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.model.CardNonceModel
import com.dravador.payment.v2.model.GooglePayNonceModel
import com.dravador.payment.v2.model.NonceMetaModel
import com.dravador.payment.v2.model.PayPalNonceModel
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.model.VenmoNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.resources.R
import com.dravador.utils.blankToNull
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import kotlinx.coroutines.launch

/**
 * Bound to one FragmentActivity: the SDK clients are built with it, its lifecycleScope runs the
 * client token fetch, and its saved state registry holds the started flag.
 */
class BraintreeProvider(
    private val activity: FragmentActivity,
    private val paymentManager: PaymentManager,
    i18nStore: I18nStore,
    override val resultsCallback: (ProviderResult) -> Unit,
) : Provider {

    private val savedStateRegistry = activity.savedStateRegistry
    /**
     * Becomes true on the first getNonce call and nothing in this class clears it. Nonce results
     * and errors are dropped while it is false. Its value is restored from saved state in init.
     */
    private val paymentStarted: AtomicBoolean

    private companion object {
        /**
         * Used both as the registry key and as the key of the Boolean inside the saved bundle.
         */
        val KEY_STATE = BraintreeProvider::class.qualifiedName!!
    }

    private val i18n = i18nStore.i18n
    private val clientTokenProvider: ClientTokenProvider
    private val braintreeClient: BraintreeClient
    private val dataCollector: DataCollector
    private val cardClient: CardClient
    private val payPalClient: PayPalClient
    private val googlePayClient: GooglePayClient
    private val venmoClient: VenmoClient

    init {
        // The lambda reads paymentStarted only when state is saved, which happens after init has
        // assigned it, so registering before the assignment is fine. AndroidX rejects a second
        // registration of the same key on one registry, so two live instances cannot share an
        // activity.
        savedStateRegistry.registerSavedStateProvider(KEY_STATE) {
            bundleOf(KEY_STATE to paymentStarted.get())
        }
        // The restored bundle is handed back only once. A fresh start has no bundle and falls back
        // to false.
        paymentStarted = AtomicBoolean(savedStateRegistry
            .consumeRestoredStateForKey(KEY_STATE)
            ?.getBoolean(KEY_STATE)
            ?: false
        )
        // The SDK calls this when it needs a client token. The fetch runs as a coroutine and
        // always answers the SDK through exactly one of onSuccess or onFailure.
        clientTokenProvider = ClientTokenProvider { onClientTokenCallback ->
            activity.lifecycleScope.launch {
                try {
                    val tokens = paymentManager.getOrRetrieveTokens(setOf(ProviderType.BrainTree), null)
                    onClientTokenCallback.onSuccess(
                        tokens.data
                            .firstNotNullOf { providerTokenModel -> providerTokenModel.data as? BraintreeProviderData }
                            .clientToken
                    )
                } catch (ex: Exception) {
                    onClientTokenCallback.onFailure(ex)
                }
            }
        }

        // Every client below wraps this one BraintreeClient, so they all share the token provider
        // and its single fetch path.
        braintreeClient =
            BraintreeClient(activity, clientTokenProvider)
        dataCollector = DataCollector(braintreeClient)
        cardClient = CardClient(braintreeClient)
        payPalClient = PayPalClient(activity, braintreeClient)
        googlePayClient = GooglePayClient(activity, braintreeClient)
        venmoClient = VenmoClient(activity, braintreeClient)

        // One object serves all three SDK listeners and tags each result with its MethodType, so
        // the shared handlers know which method produced it.
        val listener =
            object : PayPalListener, GooglePayListener, VenmoListener {
                override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
                    handleResult(payPalAccountNonce, MethodType.PayPal)
                }

                override fun onPayPalFailure(error: Exception) {
                    handleNonceException(error, MethodType.PayPal)
                }

                override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) {
                    handleResult(paymentMethodNonce, MethodType.GooglePay)
                }

                override fun onGooglePayFailure(error: Exception) {
                    handleNonceException(error, MethodType.GooglePay)
                }

                override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
                    handleResult(venmoAccountNonce, MethodType.Venmo)
                }

                override fun onVenmoFailure(error: Exception) {
                    handleNonceException(error, MethodType.Venmo)
                }
            }
        // The listeners must be attached before any flow starts, because PayPal, Google Pay and
        // Venmo deliver results only here.
        payPalClient.setListener(listener)
        googlePayClient.setListener(listener)
        venmoClient.setListener(listener)
    }


    override fun getNonce(method: PaymentInputMethod) {
        // Throws IllegalArgumentException for non-Braintree methods, which lets the when below
        // cover only the Braintree subtypes.
        require(method is PaymentInputMethod.Braintree)
        resultsCallback(ProviderResult.Loading)
        // Set before any flow starts so that the callbacks pass the gate in handleResult and
        // handleNonceException.
        paymentStarted.set(true)
        when (method) {
            is PaymentInputMethod.Braintree.Card -> {
                val card = Card().apply {
                    setNumber(method.number)
                    setExpirationMonth(method.expirationDate?.monthValue?.toString())
                    setExpirationYear(method.expirationDate?.year?.toString())
                    setCvv(method.cvv)
                    // The first word becomes the first name and the last word becomes the last
                    // name. "Ann Lee Smith" gives "Ann" and "Smith", while "Cher" gives "Cher" for
                    // both.
                    method.address?.recipientName?.split(" ")?.let {
                        setFirstName(it.firstOrNull())
                        setLastName(it.lastOrNull())
                    }
                    setStreetAddress(method.address?.street)
                    setPostalCode(method.address?.zipCode)
                }
                // A card nonce carries no billing address, so the one the user typed is passed
                // through and copied into the CardNonceModel.
                cardClient.tokenize(card) { cardNonce, error ->
                    cardNonce?.let {
                        handleResult(cardNonce, MethodType.Card, billingAddress = (method as PaymentInputMethod.Braintree.Card).address)
                    }
                    error?.let {
                        handleNonceException(error, MethodType.Card)
                    }
                }
            }

            is PaymentInputMethod.Braintree.GooglePay -> {

                // No total price is sent because the status says the price is not known yet.
                val transactionInfo = TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN)
                    .setCurrencyCode(method.currencyCode)
                    .build()
                val shippingAddressRequirements =
                    ShippingAddressRequirements.newBuilder()
                        .addAllowedCountryCodes(method.allowedCountryCodes.map { it.uppercase(Locale.US) })
                        .build()
                val googlePayRequest = GooglePayRequest().apply {
                    setTransactionInfo(transactionInfo)
                    // A billing address is always requested, so toBillingAddress can fill the
                    // GooglePayNonceModel from the wallet.
                    isBillingAddressRequired = true
                    isShippingAddressRequired = isShippingAddressRequiredForGPay(
                        method.allowedCountryCodes,
                        method.requireShippingAddress
                    )
                    setShippingAddressRequirements(shippingAddressRequirements)
                    googleMerchantName = activity.getString(R.string.dravador)
                }
                googlePayClient.requestPayment(activity, googlePayRequest)

            }

            is PaymentInputMethod.Braintree.PayPal -> {
                // Vault flow: the account is saved for later use instead of being charged now. The
                // shipping address is requested only when the method asks for it.
                val payPalRequest = PayPalVaultRequest().apply {
                    isShippingAddressRequired =
                        method.requireShippingAddress
                }
                payPalClient.tokenizePayPalAccount(activity, payPalRequest)
            }

            is PaymentInputMethod.Braintree.Venmo -> {
                // Payment method usage value
                val venmoRequest = VenmoRequest(2)
                venmoClient.tokenizeVenmoAccount(activity, venmoRequest)
            }
        }
    }


    override fun fetchDeviceData() {
        resultsCallback(ProviderResult.Loading)
        // Reports Data on success and Failed on error. Unlike nonce results, this path ignores
        // paymentStarted.
        dataCollector.collectDeviceData(activity) { deviceData, error ->
            deviceData?.let {
                resultsCallback(ProviderResult.BrainTree.DeviceData.Data(it))
            }
            error?.let {
                val bTError = BrainTreeProviderException(error)
                Timber.log(101, bTError, "Device data fetch failed!!")
                resultsCallback(ProviderResult.BrainTree.DeviceData.Failed(error.toErrorModel()))
            }
        }
    }


    override fun fetch3DsData(action: String) {
        // check(false) always throws IllegalStateException, so callers must not route 3DS work
        // through this provider.
        check(false) { "3Ds not implemented in ${this::class.java.canonicalName}" }
    }

    /**
     * Results arrive through SDK listeners and callbacks, not onActivityResult, so no request code
     * is claimed.
     */
    override fun canHandleResult(requestCode: Int) = false

    override fun handleResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Nothing to do
    }

    /**
     * Every nonce path meets here. Device data is collected per nonce, so Success always carries
     * both values. A device data error reports the whole nonce as failed for that method.
     */
    private fun handleResult(
        paymentMethodNonce: PaymentMethodNonce,
        methodType: MethodType,
        billingAddress: BillingAddress? = null
    ) {
        // Drops results that arrive before any getNonce call in this instance or in the state it
        // was restored from.
        if(!paymentStarted.get()) return
        dataCollector.collectDeviceData(activity) { deviceData, error ->
            deviceData?.let {
                resultsCallback(
                    ProviderResult.BrainTree.Nonce.Success(
                        nonce = paymentMethodNonce.toPaymentNonce(methodType, billingAddress),
                        data = deviceData
                    )
                )
            }
            error?.let {
                handleNonceException(error,methodType)
            }
        }
    }

    /**
     * A user cancel becomes Cancelled and any other error becomes Failed. Both are logged first,
     * and both are skipped while no payment has started.
     */
    private fun handleNonceException(exception: Exception, methodType: MethodType) {
        if(!paymentStarted.get()) return
        val bTError = BrainTreeProviderException(exception)
        Timber.log(101, bTError, "Brain tree nonce Failed!!")
        resultsCallback(
            exception.takeIf { it is UserCanceledException }
                ?.let {
                    ProviderResult.BrainTree.Nonce.Cancelled(
                        methodType,
                        exception.toErrorModel()
                    )
                } ?: ProviderResult.BrainTree.Nonce.Failed(
                methodType,
                exception.toErrorModel()
            )
        )
    }

    /**
     * Card and Venmo nonces keep the caller's billing address, which is null for Venmo because
     * none is passed. Google Pay and PayPal prefer the address the wallet returned and fall back
     * to the caller's only when that maps to null. Any other nonce type throws
     * IllegalStateException.
     */
    private fun PaymentMethodNonce.toPaymentNonce(
        methodType: MethodType,
        existingBillingAddress: BillingAddress?
    ): PaymentNonceModel =
        when (this) {
            is CardNonce ->
                CardNonceModel(
                    methodType = methodType,
                    providerType = ProviderType.BrainTree,
                    value = string,
                    shippingAddress = null,
                    billingAddress = existingBillingAddress,
                    meta =
                    NonceMetaModel.Card(
                        cardType = cardType,
                        last4 = lastFour
                    )
                )

            is GooglePayCardNonce ->
                GooglePayNonceModel(
                    methodType = methodType,
                    providerType = ProviderType.BrainTree,
                    value = string,
                    shippingAddress = shippingAddress.toAddress(),
                    billingAddress = billingAddress.toBillingAddress() ?: existingBillingAddress,
                    meta =
                    NonceMetaModel.Card(
                        cardType = cardType,
                        last4 = lastFour
                    )
                )

            is PayPalAccountNonce ->
                PayPalNonceModel(
                    methodType = methodType,
                    providerType = ProviderType.BrainTree,
                    value = string,
                    shippingAddress = shippingAddress.toAddress(),
                    billingAddress = billingAddress.toBillingAddress() ?: existingBillingAddress
                )

            is VenmoAccountNonce ->
                VenmoNonceModel(
                    methodType = methodType,
                    providerType = ProviderType.BrainTree,
                    value = string,
                    shippingAddress = null,
                    billingAddress = existingBillingAddress,
                )
            else -> error("Unknown nonce: $this")
        }

    /**
     * Returns null for an empty PostalAddress and whenever country, recipient name, street, city,
     * state or zip is missing. Extended street and phone may be null.
     */
    private fun PostalAddress.toAddress(): Address? =
        takeUnless { isEmpty }
            ?.let {
                // Codes are lowercased before lookup, so "US" is looked up as "us". An unknown
                // code gives a null country, which makes the whole address null.
                val country =
                    countryCodeAlpha2?.takeIf { it.isNotBlank() }
                        ?.lowercase(Locale.ROOT)
                        ?.let { i18n.getCountryOrNull(it) }

                val recipientName = recipientName
                val street = streetAddress
                val city = locality
                // The state is looked up only within the resolved country, so a region that
                // blankToNull leaves set still yields null when the country is unknown.
                val state =
                    region.blankToNull()
                        ?.let {
                            country?.lookupState(state = it)
                        }
                val zipCode = postalCode
                val phone = phoneNumber

                if (country != null &&
                    recipientName != null &&
                    street != null &&
                    city != null &&
                    state != null &&
                    zipCode != null
                ) {
                    Address(
                        id = null, name = recipientName,
                        street = street,
                        street2 = extendedAddress,
                        city = city,
                        state = state,
                        zip = zipCode,
                        phone = phone,
                        type = "shipping",
                        country = country
                    )
                } else {
                    null
                }
            }

    /**
     * The country must resolve first, and only then is emptiness checked. Unlike toAddress, every
     * other field may be null. A null result makes toPaymentNonce fall back to the caller's
     * billing address.
     */
    private fun PostalAddress.toBillingAddress() =
        countryCodeAlpha2?.takeIf { it.isNotBlank() }
            ?.lowercase(Locale.ROOT)
            ?.let { i18n.getCountryOrNull(it) }
            ?.let { country ->
                takeUnless { isEmpty }
                    ?.let {
                        val recipientName = recipientName
                        val street = streetAddress
                        val extendedStreet = extendedAddress
                        val city = locality
                        // The state is looked up against the already resolved country and stays
                        // null for a blank region or an unmatched name.
                        val state =
                            region.blankToNull()
                                ?.let { country.lookupState(state = it) }

                        val zipCode = postalCode
                        val phone = phoneNumber

                        BillingAddress(
                            street = street,
                            extendedStreet = extendedStreet,
                            city = city,
                            state = state,
                            zipCode = zipCode,
                            phone = phone,
                            recipientName = recipientName,
                            country = country,
                        )
                    }
            }
}
