/*
 * Runs PaymentManager's provider commands inside the host activity. It collects paymentAction for
 * as long as the activity lives: Initialize builds one Provider per provider type that is not set
 * up yet (Braintree, Adyen, Razorpay, Affirm, or UnsupportedProvider for an unknown type), and GetNonce, GetExtraData and
 * Get3DsData go to the provider of the asked type. Every provider reports to
 * paymentManager.processResult. Providers observe the activity's lifecycle and keep their own
 * saved state, so each is built once per activity; tokens already cached in the
 * PaymentManager are set up again when the delegate is built for a recreated activity. The host
 * forwards activity results through onActivityResult, and the Razorpay page hands over its web
 * view and back presses. BraintreeProvider uses Braintree's v4 SDK (beside the v3 SDK of the rest
 * of the app; see the README) and asks the PaymentManager for its client token.
 */
package com.dravador.payment.v2

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dravador.environment.Environment
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.payment.provider.AdyenPaymentProvider
import com.dravador.models.payment.provider.AffirmPaymentProvider
import com.dravador.models.payment.provider.BraintreePaymentProvider
import com.dravador.models.payment.provider.PaymentProvider
import com.dravador.models.payment.provider.PaymentProviders
import com.dravador.models.payment.provider.ProviderType
import com.dravador.models.payment.provider.RazorpayPaymentProvider
import com.dravador.models.payment.provider.UnknownPaymentProvider
import com.dravador.payment.v2.provider.AdyenProvider
import com.dravador.payment.v2.provider.AffirmProvider
import com.dravador.payment.v2.provider.BraintreeProvider
import com.dravador.payment.v2.provider.Provider
import com.dravador.payment.v2.provider.RazorpayProvider
import com.dravador.payment.v2.provider.ResultsCallback
import com.dravador.payment.v2.provider.UnsupportedProvider
import com.dravador.repository.v2.commerce.CommerceRepository
import kotlinx.coroutines.launch

class PaymentManagerDelegate(
    private val activity: FragmentActivity,
    private val commerceRepository: CommerceRepository,
    private val i18nStore: I18nStore,
    private val paymentManager: PaymentManager,
    private val environment: Environment
) {

    /**
     * Kept in the order the providers were set up.
     */
    private val providers = linkedMapOf<ProviderType, Provider>()

    private val resultsCallback: ResultsCallback = { paymentManager.processResult(it) }

    /**
     * The Razorpay page's web view, handed to the Razorpay provider whenever it exists.
     */
    private var webView: WebView? = null

    init {
        // Braintree's SDK clients register for activity results, which an activity allows only before it starts;
        // the provider needs nothing from the server to be built (it asks for the client token when the SDK does).
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            providers[ProviderType.BrainTree] = BraintreeProvider(activity, paymentManager, i18nStore, resultsCallback)
                .also { activity.lifecycle.addObserver(it) }
        }
        paymentManager.tokens?.let(::initialize)
        activity.lifecycleScope.launch {
            paymentManager.paymentAction.collect(::perform)
        }
    }

    private fun perform(action: PaymentDelegateAction) {
        when (action) {
            is PaymentDelegateAction.Initialize -> initialize(action.providers)
            is PaymentDelegateAction.GetNonce -> provider(action.providerType).getNonce(action.method)
            is PaymentDelegateAction.GetExtraData -> provider(action.providerType).fetchDeviceData()
            is PaymentDelegateAction.Get3DsData -> provider(action.providerType).fetch3DsData(action.actionJson)
        }
    }

    private fun initialize(paymentProviders: PaymentProviders) {
        paymentProviders.data
            .filterNot { providers.containsKey(it.type) }
            .forEach { paymentProvider ->
                val provider = createProvider(paymentProvider)
                providers[paymentProvider.type] = provider
                activity.lifecycle.addObserver(provider)
            }
    }

    private fun createProvider(paymentProvider: PaymentProvider): Provider {
        return when (paymentProvider) {
            is BraintreePaymentProvider -> BraintreeProvider(activity, paymentManager, i18nStore, resultsCallback)
            is AdyenPaymentProvider -> AdyenProvider(
                activity = activity,
                clientEncryptionKey = paymentProvider.data.clientKey,
                gPayMerchantId = null,
                environment = environment,
                i18nStore = i18nStore,
                apiKey = paymentProvider.data.clientKey,
                resultsCallback = resultsCallback
            )
            is RazorpayPaymentProvider -> RazorpayProvider(
                activity,
                paymentProvider.data.key,
                commerceRepository,
                resultsCallback
            ).also { it.setWebView(webView) }
            is AffirmPaymentProvider -> AffirmProvider(activity, resultsCallback)
            is UnknownPaymentProvider -> UnsupportedProvider(resultsCallback)
        }
    }

    /**
     * A type that was never set up is answered by an UnsupportedProvider.
     */
    private fun provider(providerType: ProviderType): Provider {
        return providers[providerType] ?: UnsupportedProvider(resultsCallback)
    }

    /**
     * Hands an activity result to every provider that claims its request code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        providers.values
            .filter { it.canHandleResult(requestCode) }
            .forEach { it.handleResult(requestCode, resultCode, data) }
    }

    fun setWebView(webView: WebView?) {
        this.webView = webView
        (providers[ProviderType.Razorpay] as? RazorpayProvider)?.setWebView(webView)
    }

    fun razorpayOnBackPress() {
        (providers[ProviderType.Razorpay] as? RazorpayProvider)?.onBackPress()
    }
}
