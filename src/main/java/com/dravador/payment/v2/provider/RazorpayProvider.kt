/*
 * Runs a Razorpay checkout inside a web view supplied by the host and reports each stage through
 * resultsCallback. getNonce emits Loading and binds a new Razorpay instance to the web view. In
 * the activity's lifecycle scope it then gets checkout provider data, which is cached, restored
 * from saved state, or created through CommerceRepository for an offer or an order. It turns the
 * payment method into Razorpay's request JSON and submits it, and the listener maps the outcome to
 * Success or Failed. setWebView must run before getNonce, and activity results must reach
 * handleResult while a payment is in progress.
 */
package com.dravador.payment.v2.provider

import android.content.Intent
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import com.dravador.core.toErrorModel
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.CheckoutProviderData
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.CheckoutType
import com.dravador.payment.v2.RazorpayProviderException
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.model.RazorpayNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.network.payload.razorpay.RazorpayPayload
import com.dravador.repository.v2.commerce.CommerceRepository
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.log10
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

internal class RazorpayProvider(
    private val activity: FragmentActivity,
    private val apiKey: String,
    private val commerceRepository: CommerceRepository,
    override val resultsCallback: ResultsCallback
) : Provider {
    private var webView: WebView? = null
    private var razorpay: Razorpay? = null
    /**
     * Holds the provider data once it is created, so later submissions reuse the same order; it is
     * also the value written to and restored from saved state.
     */
    private val razorpayData: AtomicReference<CheckoutProviderData?>

    init {
        // The state provider lambda runs only when the activity saves state, which is after
        // razorpayData has been assigned below. Registering the same key twice on one registry
        // throws, so only one instance can exist per activity registry.
        activity.savedStateRegistry.registerSavedStateProvider(
            KEY_STATE,
            SavedStateRegistry.SavedStateProvider { bundleOf(KEY_STATE to razorpayData.get()) },
        )
        // Returns the bundle saved under this key before the activity was recreated, or null on a
        // fresh start; restored state can be consumed only once.
        val savedState = activity.savedStateRegistry.consumeRestoredStateForKey(KEY_STATE)
        val savedData = savedState?.getParcelable<CheckoutProviderData>(KEY_STATE)

        razorpayData = AtomicReference(savedData)
    }

    override fun canHandleResult(requestCode: Int): Boolean {
        return true
    }

    override fun getNonce(method: PaymentInputMethod) {
        require(method is PaymentInputMethod.Razorpay)
        resultsCallback(ProviderResult.Loading)

        val razorpay = Razorpay(activity, apiKey)
        this.razorpay = razorpay
        // Throws IllegalStateException synchronously, after Loading has already been emitted, if
        // setWebView was not called first with a non-null view.
        val webView = checkNotNull(webView) { "Web View should have been set!!" }
        razorpay.setWebView(webView)
        activity.lifecycleScope.launch {
            // Computed once, so the success listener reports the same method type that was used to
            // create the provider data.
            val methodType = method.getMethodType()
            try {
                // Any exception from here through submit, including repository and JSON errors,
                // lands in the catch below and is reported as Failed with no Razorpay reason and
                // no payload.
                val providerData = getOrRetrieveData(method)
                val data = method.toJson(providerData)

                resultsCallback(ProviderResult.Razorpay.Checkout.Submitting)
                razorpay.submit(
                    data,
                    object : PaymentResultWithDataListener {
                        override fun onPaymentSuccess(paymentId: String, paymentData: PaymentData) {
                            val nonceModel = RazorpayNonceModel(
                                methodType = methodType,
                                providerType = ProviderType.Razorpay,
                                value = paymentData.signature,
                                orderId = providerData.orderId,
                                razorpayPaymentId = paymentId,
                                serverPaymentInfoId = method.getInfoId(),
                                shippingAddress = null,
                                billingAddress = null,
                                meta = null,
                            )
                            // Pairs the SDK's signature and payment id with the order id of the
                            // provider data used for this submission.
                            resultsCallback(ProviderResult.Razorpay.Checkout.Success(nonceModel))
                        }

                        override fun onPaymentError(
                            errorCode: Int,
                            errorJson: String,
                            paymentData: PaymentData,
                        ) {
                            // On failure only the order id is known, so the payment id and
                            // signature stay null.
                            val checkoutIssue = RazorpayPayload(
                                order = providerData.orderId,
                                paymentId =  null,
                                signature = null,
                            )

                            // Expects errorJson shaped like {"error":{"reason":...}}; if the text
                            // is not valid JSON or either key is missing, razorpayIssue is null
                            // and the message shows null.
                            val razorpayIssue = runCatching {
                                JSONObject(errorJson).getJSONObject("error").getString("reason")
                            }.getOrNull()

                            val exception = RazorpayException(
                                "Razorpay error occurred, Error Code : $errorCode, Error Reason : $razorpayIssue,",
                            )
                            val paymentV2Exception = RazorpayProviderException(exception)
                            Timber.log(101, paymentV2Exception, "Razorpay submit failed!!")
                            resultsCallback(
                                ProviderResult.Razorpay.Checkout.Failed(
                                    exception.toErrorModel(),
                                    razorpayIssue,
                                    checkoutIssue
                                )
                            )
                        }
                    },
                )
            } catch (exception: Exception) {
                Timber.log(101, exception, "Razorpay failed!!")
                resultsCallback(ProviderResult.Razorpay.Checkout.Failed(exception.toErrorModel(), null, null))
            }
        }
    }

    override fun fetchDeviceData() {
        // Callers must not ask this provider for device data, because the call always throws.
        throw UnsupportedOperationException("We don't have device data as part of razorpay.")
    }

    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val razorpay = this.razorpay

        if (razorpay != null) {
            razorpay.onActivityResult(requestCode, resultCode, data)
        } else {
            // Reached when no checkout is live in this instance, for example after cleanUp or
            // after the activity was recreated, since razorpay is never restored from saved state.
            Timber.log(101, "Razorpay Submission failed - Failed to resurrect!!")
        }
    }

    override fun fetch3DsData(action: String) {
        throw IllegalStateException("3Ds N.A. for this provider ${javaClass.canonicalName}")
    }

    /**
     * Leaves razorpayData in place, so the next getNonce resubmits against the same provider data
     * instead of creating new data.
     */
    private fun cleanUp() {
        webView = null
        razorpay = null
    }

    fun setWebView(webView: WebView?) {
        this.webView = webView
        if (webView == null) cleanUp()
    }

    fun onBackPress() {
        // Any exception from the SDK's back handling is swallowed, so cleanUp always runs.
        kotlin.runCatching { razorpay?.onBackPressed() }
        cleanUp()
    }

    private suspend fun getOrRetrieveData(method: PaymentInputMethod.Razorpay): CheckoutProviderData {
        // Returning cached or restored data means a retry does not create a second set of offer or
        // order provider data.
        razorpayData.get().also { providerData ->
            if (providerData != null) {
                return providerData
            }
        }

        // flowId holds an offer id or an order id depending on flowType; both branches pass the
        // same method type and info id.
        val dataContainer = when (method.flowType) {
            CheckoutType.Offer -> commerceRepository.createOfferProviderData(
                offerId = method.flowId,
                provider = ProviderType.Razorpay,
                methodType = method.getMethodType(),
                infoId = method.getInfoId(),
            )
            CheckoutType.Order -> commerceRepository.createOrderProviderData(
                orderId = method.flowId,
                provider = ProviderType.Razorpay,
                methodType = method.getMethodType(),
                infoId = method.getInfoId(),
            )
        }

        val newData = dataContainer.data
        // Stores the new data so that it is reused by later calls and included in saved state.
        razorpayData.updateAndGet { newData }

        return newData
    }

    private fun PaymentInputMethod.Razorpay.getMethodType(): MethodType {
        return when (this) {
            is PaymentInputMethod.Razorpay.Card.New -> MethodType.Card
            is PaymentInputMethod.Razorpay.Card.Saved -> MethodType.Card
            is PaymentInputMethod.Razorpay.NetBanking -> MethodType.NetBanking
            is PaymentInputMethod.Razorpay.Upi -> MethodType.Upi
        }
    }

    /**
     * Builds Razorpay's flat request with bracketed keys. A card always sends its cvv, plus either
     * the full card details (new card) or a token (saved card). Net banking sends the bank code.
     * UPI sends either a VPA or, for a direct app payment, the intent flow with the app's package
     * name. The order, customer, amount and currency fields are added last and apply to every
     * method.
     */
    @Suppress("NestedBlockDepth")
    private fun PaymentInputMethod.Razorpay.toJson(data: CheckoutProviderData): JSONObject {
        val json = JSONObject()

        when (this) {
            is PaymentInputMethod.Razorpay.Card -> {
                json.put("method", "card")
                    .put("card[cvv]", this.cvv)

                when (this) {
                    is PaymentInputMethod.Razorpay.Card.New -> {
                        json.put("card[name]", this.name)
                            .put("card[number]", this.number)
                            .put("card[expiry_month]", this.expiration.month.value)
                            .put("card[expiry_year]", this.expiration.year)
                    }

                    is PaymentInputMethod.Razorpay.Card.Saved -> {
                        json.put("token", this.token)
                    }
                }
            }

            is PaymentInputMethod.Razorpay.NetBanking -> {
                json.put("method", "netbanking")
                    .put("bank", this.bankCode)
            }

            is PaymentInputMethod.Razorpay.Upi -> {
                json.put("method", "upi")

                when (this) {
                    is PaymentInputMethod.Razorpay.Upi.Address -> {
                        json.put("vpa", this.upiId)
                    }

                    is PaymentInputMethod.Razorpay.Upi.Direct -> {
                        json.put("_[flow]", "intent")
                            .put("upi_app_package_name", upiApp.id)
                    }
                }
            }
        }

        // amount is given in subunits; for example, a total of 250.00 in a currency with 100
        // subunits is sent as 25000.
        return json.put("customer_id", data.customerId)
            .put("order_id", data.orderId)
            .put("amount", total.toRazorpayMoney())
            .put("currency", total.currency.currencyCode)
            .put("save", 1)
    }

    // Converts to the smallest currency subunit, e.g. 10.50 with 100 subunits -> 1050.
    private fun Money.toRazorpayMoney(): Int {
        // log10 turns subunitToUnit into a count of decimal places: 100 gives 2, 1000 gives 3 and
        // 1 gives 0.
        val zerosInMoney = log10(currency.subunitToUnit.toDouble()).toInt()

        // Moving the point by that count scales the amount, and toInt drops any digits still left
        // after the point, so 10.505 with 2 places becomes 1050.
        return value.movePointRight(zerosInMoney).toInt()
    }

    /**
     * New cards and direct UPI have no stored payment info, so they return null both for the
     * provider-data request and for the nonce's customerId.
     */
    private fun PaymentInputMethod.Razorpay.getInfoId(): String? {
        return when (this) {
            is PaymentInputMethod.Razorpay.Card.New -> null
            is PaymentInputMethod.Razorpay.Card.Saved -> paymentInfoId
            is PaymentInputMethod.Razorpay.NetBanking -> paymentInfoId
            is PaymentInputMethod.Razorpay.Upi.Address -> paymentInfoId
            is PaymentInputMethod.Razorpay.Upi.Direct -> null
        }
    }

    private companion object {
        /**
         * A named class always has a qualified name, so the !! cannot fail, and the name keeps the
         * key distinct from other classes' keys.
         */
        val KEY_STATE = RazorpayProvider::class.qualifiedName!!
    }
}
