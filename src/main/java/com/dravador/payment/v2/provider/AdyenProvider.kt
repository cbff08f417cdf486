/*
 * Bridges the payment flow to Adyen and Google Pay. getNonce either encrypts card input into a
 * JSON nonce or opens the Google Pay sheet, handleResult turns the sheet's activity result into a
 * nonce, and fetch3DsData hands a server action to the 3DS2 or redirect component. Every outcome,
 * including loading, failure and cancellation, is reported through the single resultsCallback. The
 * component observers are attached in init, and a redirect flag is kept in the activity's saved
 * state so that onResume can finish or cancel a redirect when the user comes back. handleResult
 * ignores requestCode, so callers should check canHandleResult before calling it.
 */
package com.dravador.payment.v2.provider

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.savedstate.SavedStateRegistry
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.cse.CardEncrypter
import com.adyen.checkout.cse.EncryptedCard
import com.adyen.checkout.cse.UnencryptedCard
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.environment.Environment
import com.dravador.environment.Production
import com.dravador.environment.ReleaseCandidate
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.Address
import com.dravador.models.i18n.I18n
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.lookupState
import com.dravador.models.network.error.ErrorType
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.AdyenProviderException
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.model.CardNonceModel
import com.dravador.payment.v2.model.GooglePayNonceModel
import com.dravador.payment.v2.model.NonceMetaModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.payment.v2.provider.results.ProviderResult.Adyen
import com.dravador.resources.R
import com.dravador.utils.blankToNull
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import com.adyen.checkout.core.api.Environment as AdyenEnvironment

class AdyenProvider(
    private val activity: FragmentActivity,
    private val clientEncryptionKey: String,
    private val gPayMerchantId: String?,
    private val environment: Environment,
    i18nStore: I18nStore,
    apiKey: String,
    override val resultsCallback: (ProviderResult) -> Unit
) : Provider {

    /**
     * Read once at construction and used only to turn Google Pay country and state codes into
     * address models.
     */
    private val i18n: I18n = i18nStore.i18n
    /**
     * Both plain card numbers and device tokens with a 3DS cryptogram are accepted in the Google
     * Pay card parameters.
     */
    private val allowedCardAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    /**
     * Only cards on these networks are offered in the Google Pay sheet, per the Google Pay request
     * format.
     */
    private val allowedCardNetworks = JSONArray(listOf(
            "VISA",
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD"
    ))

    /**
     * Created in a property initializer. This works because `environment` is a constructor
     * property and is already assigned when createPaymentsClient reads it.
     */
    private val client: PaymentsClient = createPaymentsClient(activity)

    //3DS2 Components
    private val adyenEnvironment : AdyenEnvironment =
        when(environment) {
            is Production, is ReleaseCandidate -> AdyenEnvironment.LIVE
            else -> AdyenEnvironment.TEST
        }

    /**
     * The 3DS2 and redirect configs share apiKey and adyenEnvironment. Production and
     * ReleaseCandidate map to LIVE and every other environment maps to TEST.
     */
    private val adyen3DS2Config =
        Adyen3DS2Configuration.Builder(activity, apiKey)
            .setEnvironment(adyenEnvironment)
        .build()

    /**
     * Obtained through the library's provider with the activity as owner. Its results reach the
     * caller only through the observers attached in init.
     */
    private val threeDs2Component: Adyen3DS2Component =
        Adyen3DS2Component.PROVIDER.get(activity, activity.application, adyen3DS2Config)

    //Redirect Components
    private val redirectConfig =
        RedirectConfiguration.Builder(activity, apiKey)
            .setEnvironment(adyenEnvironment)
            .build()

    /**
     * Created the same way as the 3DS2 component. Redirect results come in through handleIntent in
     * onResume.
     */
    private val redirectComponent: RedirectComponent =
        RedirectComponent.PROVIDER.get(activity, activity.application, redirectConfig)

    /**
     * Used only in init, to save and restore redirectInitiated.
     */
    private val savedStateRegistry: SavedStateRegistry =
        activity.savedStateRegistry

    /**
     * True while a redirect started by fetch3DsData is still waiting for onResume to complete it
     * or report it as cancelled. It is saved with the activity's state so that a recreated
     * activity still knows a redirect is pending.
     */
    private var redirectInitiated: Boolean


    /**
     * The provider is registered first so the current flag is written on every later state save.
     * The flag is then replaced by the restored value, or by false on a fresh start, so the
     * initial true never survives init. For example, if the process dies mid-redirect, the
     * restored bundle holds true and the next onResume handles the return intent.
     */
    init {
        redirectInitiated = true
        //Save Redirect Params
        savedStateRegistry.registerSavedStateProvider(REDIRECT_INITIATED_KEY) {
            bundleOf(REDIRECT_INITIATED_KEY to redirectInitiated)
        }

        //Process Saved Redirect Params
        redirectInitiated = savedStateRegistry
            .consumeRestoredStateForKey(REDIRECT_INITIATED_KEY)
            ?.getBoolean(REDIRECT_INITIATED_KEY)
            ?: false

        // A successful result must carry details holding threeDSResult. requireNotNull throws if
        // details is null, and getString throws JSONException if the key is absent. The value is
        // wrapped as {"three_ds_result": ...} and sent together with returnUrl.
        threeDs2Component.run {
            observe(activity, Observer {
                val details = requireNotNull(it.details)
                val resultJson = JSONObject().apply {
                    put("three_ds_result", details.getString("threeDSResult"))
                }.toString()
                resultsCallback(Adyen.ThreeDsResult.Success(resultJson, returnUrl))
            })
            // Component errors are converted with toErrorModel and reported as
            // ThreeDsResult.Failed.
            observeErrors(activity, Observer {
                resultsCallback(Adyen.ThreeDsResult.Failed(it.exception.toErrorModel()))
            })
        }

        // Redirect outcomes use the same ThreeDsResult types as 3DS2, so the caller handles both
        // flows alike. Only the JSON key changes, to redirect_result.
        redirectComponent.run {
            observe(activity, Observer {
                val details = requireNotNull(it.details)
                val resultJson = JSONObject().apply {
                    put("redirect_result", details.getString("redirectResult"))
                }.toString()
                resultsCallback(Adyen.ThreeDsResult.Success(resultJson, returnUrl))
            })
            observeErrors(activity, Observer {
                resultsCallback(Adyen.ThreeDsResult.Failed(it.exception.toErrorModel()))
            })
        }
    }

    /**
     * require throws IllegalArgumentException for a method that is not Adyen, before Loading is
     * emitted. The card path reports its result before returning. The Google Pay path only opens
     * the sheet, and its result arrives later through handleResult.
     */
    override fun getNonce(method: PaymentInputMethod) {
        require(method is PaymentInputMethod.Adyen)

        resultsCallback(ProviderResult.Loading)
        when(method) {
            is PaymentInputMethod.Adyen.Card -> {
                // Only non-null fields are set on the builder. The month is written as a plain
                // number without padding, so monthValue 3 gives "3".
                val card = cardBuilder {
                        method.number?.also(it::setNumber)
                        method.expirationDate?.apply {
                            it.setExpiryMonth(monthValue.toString())
                            it.setExpiryYear(year.toString())
                        }
                        method.cvv?.also(it::setCvc)
                }
                // Only encryption is inside the try, so an exception thrown while building the
                // card reaches the caller instead. Any exception from encryptFields becomes
                // Nonce.Failed. On success the nonce JSON comes from createNonceValue, with
                // method.name as the cardholder name, and returnUrl is attached.
                val nonceResult : Adyen.Nonce = try {
                    val encryptedCard = CardEncrypter.encryptFields(card, clientEncryptionKey)
                    Adyen.Nonce.Success(
                        CardNonceModel(
                            MethodType.Card,
                            ProviderType.Adyen,
                            createNonceValue(encryptedCard, method.name),
                            null,
                            method.address,
                            NonceMetaModel.Card(
                                cardType = method.cardType.name,
                                last4 = method.last4
                            )
                        ),
                        returnUrl
                    )
                } catch (e: Exception) {
                    Timber.log(101, AdyenProviderException(e), "Encrypt card Failed!!")
                    Adyen.Nonce.Failed(e.toErrorModel())
                }
                resultsCallback(nonceResult)
            }
            is PaymentInputMethod.Adyen.GooglePay -> {
                // Without a merchant id the sheet is never opened. The gap is logged and a
                // Fallback Unknown error with no message is reported.
                if(gPayMerchantId != null) {
                    val shippingAddressRequired = isShippingAddressRequiredForGPay(
                        allowedCountryCodes = method.allowedCountryCodes,
                        deliveryRequired = method.requireShippingAddress
                    )
                    // Builds a Google Pay API 2.0 request. NOT_CURRENTLY_KNOWN sends no amount,
                    // and the merchant name comes from a string resource. Shipping parameters are
                    // added only when a shipping address is required, and country codes are
                    // uppercased with Locale.US, so "us" becomes "US" whatever the device locale.
                    createJsonObject{
                        it.put("apiVersion",2)
                        it.put("apiVersionMinor",0)
                        it.put("allowedPaymentMethods",
                            createJsonArray {
                                it.put(cardPaymentMethod(gPayMerchantId))
                            })
                        it.put("transactionInfo", createJsonObject {
                            it.put("totalPriceStatus", "NOT_CURRENTLY_KNOWN")
                            it.put("currencyCode", method.currencyCode)
                        })
                        it.put("merchantInfo", createJsonObject {
                            it.put("merchantName", activity.getString(R.string.dravador))
                        })
                        if(shippingAddressRequired) {
                            it.put("shippingAddressParameters", createJsonObject {
                                it.put("phoneNumberRequired", false)
                                it.put("allowedCountryCodes",
                                    JSONArray(method.allowedCountryCodes
                                        .map {
                                            it.uppercase(Locale.US) }))
                            })
                        }
                        // The flag is written in both cases, so the request states false
                        // explicitly. resolveTask then opens the sheet, and its result returns to
                        // the activity under LOAD_GOOGLE_PAY_REQUEST_CODE before reaching
                        // handleResult.
                        it.put("shippingAddressRequired", shippingAddressRequired)
                    }.also {
                        //open google wallet
                        AutoResolveHelper.resolveTask(
                            client.loadPaymentData(
                                PaymentDataRequest.fromJson(it.toString())),
                                activity,
                                LOAD_GOOGLE_PAY_REQUEST_CODE)
                    }
                } else {
                    Timber.log(
                        101,
                        AdyenProviderException(IllegalStateException("No Google Pay merchant Id!!")),
                        "Google pay merchant Id missing!!"
                    )
                    resultsCallback(
                        Adyen.Nonce.Failed(
                            ErrorModel.Fallback(
                                ErrorType.Unknown,
                                null)))
                }
            }
        }
    }

    // not used by adyen
    override fun fetchDeviceData() {
        throw UnsupportedOperationException("We don't have device data.")
    }

    /**
     * Only these three result codes are handled. Any other result code produces no callback at
     * all.
     */
    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
            when (resultCode) {
                RESULT_OK -> {
                    // When data is null or holds no PaymentData JSON, the elvis branch reports
                    // Cancelled, the same as a user cancel.
                    data?.let(PaymentData::getFromIntent)?.toJson()?.also { paymentJson ->
                        try {
                            // The Google Pay response is read along fixed paths.
                            // paymentMethodData.tokenizationData.token becomes the nonce, and
                            // info.cardNetwork and info.cardDetails become the card metadata.
                            // billingAddress is required because getJSONObject throws when it is
                            // missing, while shippingAddress is optional through optJSONObject.
                            // Any missing required key ends in the JSONException branch.
                            val paymentData = JSONObject(paymentJson)
                            val googlePayTokenData = paymentData
                                .getJSONObject("paymentMethodData")
                            val adyenNonce = googlePayTokenData
                                .getJSONObject("tokenizationData")
                                .getString("token")
                            val paymentInfo = googlePayTokenData
                                .getJSONObject("info")
                            val cardNetwork = paymentInfo
                                .getString("cardNetwork")
                            val cardDetails = paymentInfo
                                .getString("cardDetails")
                            val billingJson = paymentInfo
                                .getJSONObject("billingAddress")
                            val shippingJson = paymentData
                                .optJSONObject("shippingAddress")

                            // The address helpers return null instead of throwing, so a malformed
                            // address never fails the nonce. Unlike the card path, this Success
                            // carries no returnUrl.
                            resultsCallback(Adyen.Nonce.Success(
                                GooglePayNonceModel(
                                    methodType = MethodType.GooglePay,
                                    providerType = ProviderType.Adyen,
                                    value = adyenNonce,
                                    shippingAddress = shippingJson?.run(::shippingAddress),
                                    billingAddress = billingAddress(billingJson),
                                    meta = NonceMetaModel.Card(
                                        cardType = cardNetwork,
                                        last4 = cardDetails
                                    )
                                )
                            ))
                        } catch (e: JSONException) {
                            Timber.log(101, AdyenProviderException(e), "Google pay json deserialization Failed!!")
                            resultsCallback(Adyen.Nonce.Failed(e.toErrorModel()))
                        }
                    } ?: resultsCallback(Adyen.Nonce.Cancelled)
                }

                RESULT_CANCELED -> {
                    resultsCallback(Adyen.Nonce.Cancelled)
                }

                AutoResolveHelper.RESULT_ERROR -> {
                    // The status message is read from the result intent and may be null. In that
                    // case the Fallback error has no message.
                    val statusMessage = AutoResolveHelper.getStatusFromIntent(data)?.statusMessage
                    resultsCallback(
                        Adyen.Nonce.Failed(
                            ErrorModel.Fallback(
                                ErrorType.Unknown,
                                statusMessage
                            )))
                }
            }
    }

    /**
     * The argument must be JSON with an "action" object; otherwise JSONObject throws
     * JSONException. For "redirect", the flag is set before the component starts, so the next
     * onResume treats the returning intent as the redirect's end. An unknown type throws
     * IllegalStateException through error().
     */
    override fun fetch3DsData(action: String) {

        with(Action.SERIALIZER.deserialize(JSONObject(action).getJSONObject("action"))){
            when (type) {
                "threeDS2" -> threeDs2Component.handleAction(activity, this)
                "redirect" -> {
                    redirectInitiated = true
                    redirectComponent.handleAction(activity, this)
                }
                else -> error("Unknown Action : $action")
            }
        }
    }

    /**
     * A pending redirect is completed only when the activity's current intent carries data in the
     * return URL's scheme. The intent is then cleared so a later resume cannot process it again. A
     * null intent or any other data is reported as a cancelled redirect. The flag is reset in both
     * cases, so each redirect is resolved on exactly one resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        with(activity.intent) {
            // Only a started redirect is completed or reported as cancelled here
            if (redirectInitiated) {
                if (this?.data != null && this.data.toString()
                        .startsWith("adyencheckout://")
                ) {
                    redirectComponent.handleIntent(this)
                    activity.intent = null
                } else {
                    resultsCallback(
                        Adyen.ThreeDsResult.Failed(Exception("Redirect Cancelled").toErrorModel())
                    )
                }
                redirectInitiated = false
            }
        }
    }

    /**
     * Only countryCode is required; if it is missing, getString throws and runCatching returns
     * null for the whole address. Other fields become null when blank, and the state is looked up
     * only for a non-blank administrativeArea. For example, countryCode "US" with an empty
     * administrativeArea gives getCountry(i18n, "us") and a null state.
     */
    private fun billingAddress(
        billingJson: JSONObject
    ): BillingAddress? =
            runCatching {
                val country = i18n.getCountry(billingJson.getString("countryCode").lowercase(Locale.US))
                val state = billingJson.optString("administrativeArea").blankToNull()?.run {
                    lookupState(country, this)
                }
                BillingAddress(
                   recipientName = billingJson.optString("name").blankToNull(),
                   street = billingJson.optString("address1").blankToNull(),
                   extendedStreet = billingJson.optString("address2").blankToNull(),
                   city = billingJson.optString("locality").blankToNull(),
                   state = state,
                   zipCode = billingJson.optString("postalCode").blankToNull(),
                   phone = null,
                   country = country)
            }.getOrNull()

    /**
     * Stricter than billingAddress: name, address1, locality, administrativeArea and postalCode
     * are all required, and only address2 may be blank. A state that lookupState cannot resolve
     * throws, so the whole address becomes null.
     */
    private fun shippingAddress(shippingJson: JSONObject): Address? {
        return runCatching {
            val country = i18n.getCountry(shippingJson.getString("countryCode").lowercase(Locale.US))
            val stateCode = shippingJson.getString("administrativeArea")
            Address(
                    null,
                    shippingJson.getString("name"),
                    shippingJson.getString("address1"),
                    shippingJson.optString("address2").blankToNull(),
                    shippingJson.getString("locality"),
                    lookupState(country, stateCode)
                            ?: throw JSONException("Missing state!!"),
                    shippingJson.getString("postalCode"),
                    null,
                    "Google Pay",
                    country)
        }.getOrNull()
    }

    /**
     * Asks for a FULL billing address, which is why handleResult can read billingAddress with
     * getJSONObject. PAYMENT_GATEWAY tokenization with the adyen gateway and the merchant id makes
     * Google Pay return a token meant for Adyen.
     */
    private fun cardPaymentMethod(gatewayMerchantId: String): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("billingAddressRequired", true)
                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            })
            put("tokenizationSpecification", JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                put("parameters", JSONObject().apply {
                    put("gateway", ADYEN_GATEWAY)
                    put("gatewayMerchantId", gatewayMerchantId)
                })
            })
        }
    }

    /**
     * Maps the app environment to its Google Wallet environment. This runs while properties are
     * being initialised.
     */
    private fun createPaymentsClient(activity: FragmentActivity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(environment.googleWalletEnvironment).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Produces a JSON string with the four encrypted fields. card_holder_name is added only when
     * the name is non-null, so a null name gives exactly four keys.
     */
    private fun createNonceValue(encryptedCard: EncryptedCard, cardholderName: String?): String =
        JSONObject().apply {
            put("encrypted_card_number", encryptedCard.encryptedCardNumber)
            put("encrypted_expiry_month", encryptedCard.encryptedExpiryMonth)
            put("encrypted_expiry_year", encryptedCard.encryptedExpiryYear)
            put("encrypted_security_code", encryptedCard.encryptedSecurityCode)
            cardholderName?.apply {
                put("card_holder_name", cardholderName)
            }
        }.toString()

    private fun cardBuilder(config: (UnencryptedCard.Builder) -> Unit): UnencryptedCard {
        val builder = UnencryptedCard.Builder()
        config(builder)
        return builder.build()
    }

    private fun createJsonObject(config: (JSONObject) -> Unit): JSONObject {
        val json = JSONObject()
        config(json)
        return json
    }

    private fun createJsonArray(config: (JSONArray) -> Unit): JSONArray {
        return JSONArray().also(config)
    }

    /**
     * Only the Google Pay request is claimed. 3DS2 and redirect results do not arrive as activity
     * results; they come through the observers and onResume.
     */
    override fun canHandleResult(requestCode: Int) = requestCode == LOAD_GOOGLE_PAY_REQUEST_CODE

    companion object {
        /**
         * Used both as the saved-state registry key and as the key inside the saved bundle.
         */
        private const val REDIRECT_INITIATED_KEY = "redirect_initiated_key"
        private const val ADYEN_GATEWAY = "adyen"
        private const val LOAD_GOOGLE_PAY_REQUEST_CODE = 246

        /**
         * Built once and shared. This {"return_url": ...} JSON string is attached to card nonces
         * and to every 3DS2 and redirect success. Its scheme is the one onResume matches on
         * return.
         */
        val returnUrl: String = JSONObject().apply {
            put("return_url", "adyencheckout://com.dravador.app")
        }.toString()
    }
}
