/*
 * Runs a RazorPay checkout for either a plain order or an offer. On creation, when a WebView
 * exists, it fetches the provider client token and the provider order data in parallel. It then
 * emits InitializeRazorPay followed by SubmitJsonDataToRazorPay, so the screen must handle them in
 * that order. The provider data is cached in the SavedStateHandle, so a recreated instance reuses
 * it instead of creating new provider data. Once the screen reports the payment outcome,
 * submitOrder posts the order or offer, fires a listing-edited message for each returned listing,
 * and navigates to success or falls back to the previous screen.
 */
package com.dravador.payment.razorpay.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravador.app.R
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.PMOrder
import com.dravador.models.payment.ProviderData
import com.dravador.models.payment.RazorPayResultData
import com.dravador.notifications.ListingNotificationManager
import com.dravador.payment.razorpay.models.RazorPayPaymentInfo
import com.dravador.payment.razorpay.models.paymentInfoId
import com.dravador.payment.razorpay.models.paymentMethod
import com.dravador.payment.razorpay.payment.RazorPayPaymentViewModel.RazorPayPaymentUiEvents.ErrorFallbackToPreviousScreen
import com.dravador.payment.razorpay.payment.RazorPayPaymentViewModel.RazorPayPaymentUiEvents.InitializeRazorPay
import com.dravador.payment.razorpay.payment.RazorPayPaymentViewModel.RazorPayPaymentUiEvents.NavigateToSuccessScreen
import com.dravador.payment.razorpay.payment.RazorPayPaymentViewModel.RazorPayPaymentUiEvents.ShowWebViewError
import com.dravador.payment.razorpay.payment.RazorPayPaymentViewModel.RazorPayPaymentUiEvents.SubmitJsonDataToRazorPay
import com.dravador.repository.payment.OrderRepository
import com.dravador.repository.payment.PaymentRepository
import com.dravador.repository.user.UserRepository
import com.dravador.utils.WelrovexHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.json.JSONArray

/**
 * The offer action and the WebView flag are fixed per instance. When the WebView flag is false, no
 * network call is made.
 */
class RazorPayPaymentViewModel(
    val userId: String,
    val pmOrder: PMOrder,
    private val offerAction: String?,
    private val gson: Gson,
    private val welrovexHelper: WelrovexHelper,
    val orderRepository: OrderRepository,
    val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    private val listingNotificationManager: ListingNotificationManager,
    private val isWebViewAvailable: Boolean,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * This must be present in the saved state under "payment_info"; otherwise construction throws
     * IllegalArgumentException.
     */
    val razorPayPaymentInfo: RazorPayPaymentInfo =
        requireNotNull(savedStateHandle.get<RazorPayPaymentInfo>("payment_info")) {
            "Value for \"payment_info\" not present!!"
        }

    /**
     * Assigned only after the provider data is resolved in init. It stays unset if the WebView is
     * missing or setup fails, and reading it then throws.
     */
    lateinit var razorPayOrderId: String

    init {

        if(isWebViewAvailable) {
            viewModelScope.launch {
                // With supervisorScope, a failing async child does not cancel its sibling or the
                // scope. Its exception surfaces at await, inside the try, so the catch block
                // handles every failure.
                supervisorScope {
                    try {
                        offerUiEvent(UiEvent.Loading(true))
                        // The single provider is sent as a JSON array string: a provider "p"
                        // becomes ["p"].
                        val providerList = JSONArray()
                        providerList.put(razorPayPaymentInfo.paymentProvider)
                        val queryParams = mutableMapOf("payment_providers" to providerList.toString())

                        // Fetch the payment provider's client token
                        val paymentTokenDeferred = async {
                            // Started without waiting, so the token request overlaps the
                            // provider-data request below.
                            paymentRepository.getPaymentTokenFromServer(
                                userId,
                                queryParams,
                                "2"
                            )
                        }

                        //Retrieving data from saved state handle so that it can be used when activity is killed and recreated
                        val providerData = savedStateHandle.get<ProviderData>(PROVIDER_DATA)

                        // Fetching razorpay order id
                        val providerDataDeferred = if (providerData == null) {
                            // Only started when nothing was cached, so a recreated instance does
                            // not ask the server to create provider data a second time.
                            async {
                                // Offers and plain orders use different repository calls, with the
                                // same provider, method and payment info id.
                                if (pmOrder is PMOffer) {
                                    orderRepository.createOfferProviderData(pmOrder.orderId,
                                        razorPayPaymentInfo.paymentProvider,
                                        razorPayPaymentInfo.paymentMethod,
                                        razorPayPaymentInfo.paymentInfoId)
                                } else {
                                    orderRepository.createOrderProviderData(pmOrder.orderId,
                                        razorPayPaymentInfo.paymentProvider,
                                        razorPayPaymentInfo.paymentMethod,
                                        razorPayPaymentInfo.paymentInfoId)
                                }
                            }
                        } else {
                            // A null here signals that the cached provider data is reused.
                            null
                        }

                        // A null response throws at !!, and an empty data list throws at first().
                        // Both are caught below and lead to the fallback event.
                        val paymentTokenData = paymentTokenDeferred.await()!!.data.first().provider_data.client_token

                        // Setting api key for razorpay initialization
                        offerUiEvent(InitializeRazorPay(paymentTokenData))

                        // The requireNotNull cannot fail, because the deferred is non-null exactly
                        // when providerData is null.
                        val providerDataFromServer =
                            (providerData ?: requireNotNull(providerDataDeferred).await().data)

                        // Saved so that recreation after process death takes the cached branch
                        // above.
                        savedStateHandle.set(PROVIDER_DATA, providerDataFromServer)

                        razorPayOrderId = providerDataFromServer.providerOrderId

                        // Loading is turned off before the submit event, so the RazorPay screen is
                        // not covered by the loader.
                        offerUiEvent(UiEvent.Loading(false))

                        // Sending JSON data to RazorPay
                        offerUiEvent(
                            SubmitJsonDataToRazorPay(
                                razorPayPaymentInfo,
                                providerDataFromServer.providerOrderId,
                                providerDataFromServer.providerCustomerId,
                                razorPayOrderId
                            )
                        )
                    } catch (exception: Exception) {

                        // Any setup failure hides the loader and falls back without a user message
                        // or error reason.
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(
                            ErrorFallbackToPreviousScreen()
                        )
                    }
                }
            }
        }
        else {
            // Without a WebView, a non-cancellable error is emitted instead of loading the
            // checkout.
            offerUiEvent(
                ShowWebViewError(
                    uiErrorData = DravadorExceptionUtils.toUiErrorData(
                        dravadorException = DravadorExceptionUtils.toDravadorException(IllegalStateException("Webview not available")),
                        alertType = AlertType.NON_CANCELLABLE,
                        titleFormat = StringResOnly(R.string.error),
                        alternateErrorFormat = StringResOnly(R.string.error_webview_unavailable)
                    )
                )
            )
        }

    }

    /**
     * Matches the init branch: the RazorPay layout with a WebView, otherwise an empty layout
     * behind the error.
     */
    val viewToInflate : Int
        get() = if(isWebViewAvailable) {
            R.layout.fragment_razorpay
        }
        else {
            R.layout.empty_fragment
        }

    /**
     * Events the screen consumes to drive RazorPay and navigation, alongside the base
     * UiEvent.Loading.
     */
    sealed class RazorPayPaymentUiEvents : UiEvent {
        data class InitializeRazorPay(val apiKey: String): RazorPayPaymentUiEvents()
        data class SubmitJsonDataToRazorPay(
            val razorPayPaymentInfo: RazorPayPaymentInfo,
            val providerDataOrderId: String,
            val providerCustomerId: String,
            val razorPayOrderId: String
        ) :
            RazorPayPaymentUiEvents()

        /**
         * When both fields are null, the screen gets no specific message or RazorPay reason.
         */
        data class ErrorFallbackToPreviousScreen(
            val userErrorMessage: String? = null,
            val razorPayErrorReason: String? = null
        ) :
            RazorPayPaymentUiEvents()

        data class NavigateToSuccessScreen(val orderId: String) : RazorPayPaymentUiEvents()

        data class ShowWebViewError(val uiErrorData: UiErrorData): RazorPayPaymentUiEvents()

    }

    /**
     * A successful payment goes straight to order submission with RazorPay's result data.
     */
    fun onPaymentSuccess(razorPayResultData: RazorPayResultData) {
        submitOrder(razorPayResultData)
    }


    // The default error reason still submits the order; any other reason falls back to the previous screen
    fun onPaymentError(razorPayException: RazorPayException, razorPayOrderId: String) {
        // The order id used here comes from the parameter rather than the razorPayOrderId field.
        // Only the payment and signature fields of the result are left null.
        if (razorPayException.errorReason == DEFAULT_ERROR_REASON) {
            submitOrder(RazorPayResultData(razorPayOrderId, null, null))
        } else {
            offerUiEvent(
                ErrorFallbackToPreviousScreen(
                    razorPayErrorReason = razorPayException.errorReason
                )
            )
        }
    }

    /**
     * Builds the form body from the order, the payment info and the RazorPay result, then posts it
     * through userRepository.
     */
    private fun submitOrder(razorPayResultData: RazorPayResultData) {
        // Set before launching, so the loader appears immediately.
        offerUiEvent(UiEvent.Loading(true))
        viewModelScope.launch {
            val orderParams = mutableMapOf<String, String>()
            orderParams["iobb"] = welrovexHelper.deviceFingerprint
            // A shipping address is mandatory here, while the billing address is added only when
            // present.
            orderParams["shipping_address"] =
                requireNotNull(pmOrder.shippingAddress) {
                    "Shipping address cannot be null in this scenario"
                }.jsonString
            pmOrder.billingAddress?.let {
                orderParams["billing_address"] = it.jsonString
            }
            orderParams["payment_method"] = razorPayPaymentInfo.paymentMethod
            orderParams["payment_provider"] = razorPayPaymentInfo.paymentProvider
            // The payment info id is optional and omitted from the body when null.
            razorPayPaymentInfo.paymentInfoId?.let {
                orderParams["payment_info_id"] = it
            }
            // The RazorPay result is sent as a JSON string via Gson.
            orderParams["payment_response_data"] = gson.toJson(razorPayResultData)


            try {
                if (pmOrder is PMOffer) {
                    // The action key is included only when an offer action was passed in.
                    if (offerAction != null) {
                        orderParams["action"] = offerAction
                    }
                    val offerResponseContainer =
                        userRepository.postOffer(userId, pmOrder.orderId, body = orderParams)
                    val submittedOrderId = offerResponseContainer.data.submittedOrderId
                    // One edited message is fired per line item, so a listing appearing twice is
                    // notified twice.
                    offerResponseContainer.data.lineItems.map {
                        it.listingId
                    }.forEach {
                        listingNotificationManager.fireListingEditedMessage(it)
                    }
                    offerUiEvent(UiEvent.Loading(false))
                    // For offers, navigation uses the submitted order id from the response, not
                    // the offer's own id.
                    offerUiEvent(NavigateToSuccessScreen(submittedOrderId))
                } else {
                    // Inventory unit ids and the API version are sent only for plain orders.
                    orderParams["inventory_unit_ids"] = pmOrder.inventoryUnitIds
                    orderParams["order_api_version"] = "2"
                    val orderResponseContainer =
                        userRepository.postOrder(userId, pmOrder.orderId, body = orderParams)
                    val list = orderResponseContainer.data.lineItems.map {
                        it.listingId
                    }
                    val orderId = orderResponseContainer.data.orderId
                    list.forEach {
                        listingNotificationManager.fireListingEditedMessage(it)
                    }
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(NavigateToSuccessScreen(orderId))
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // Any failure is converted so that a server-supplied user message can be extracted
                // from the error body.
                val polException = DravadorExceptionUtils.toDravadorException(e)
                val errorBody = polException.exceptionDetails.errorBody
                val userMessage = errorBody?.userMessage
                // A null or empty message falls back with no text; otherwise the message is passed
                // to the screen.
                if (userMessage.isNullOrEmpty()) {
                    offerUiEvent(
                        ErrorFallbackToPreviousScreen()
                    )
                } else {
                    offerUiEvent(
                        ErrorFallbackToPreviousScreen(
                            userMessage
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Saved-state key for the cached provider data read and written in init.
         */
        private const val PROVIDER_DATA = "provider_data"
        /**
         * Public so the screen can compare RazorPay error reasons. onPaymentError treats this
         * reason as still worth submitting the order.
         */
        const val DEFAULT_ERROR_REASON = "NA"
    }
}
