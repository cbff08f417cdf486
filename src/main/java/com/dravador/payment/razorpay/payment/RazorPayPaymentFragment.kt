/*
 * Hosts a Razorpay checkout inside a web view and returns its outcome to the caller as an
 * activity-style result. The checkout handler is restored in onCreate and used to build the view
 * model. The fragment then reacts to the view model's UI events: it initialises the Razorpay
 * client, submits the payment and reports success or failure back, opens the success screen, or
 * shows an error. The shared resultBeingPassed flag records that a result has already been sent,
 * so the back handler does not send a second one.
 */
package com.dravador.payment.razorpay.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentRazorpayBinding
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.models.payment.RazorPayResultData
import com.dravador.payment.razorpay.payment.RazorPayPaymentViewModel.RazorPayPaymentUiEvents
import com.dravador.payment.success.PaymentSuccessFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.StringUtils
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class RazorPayPaymentFragment : PMFragment() {

    private lateinit var flowHandler: CheckoutFlowHandler
    private lateinit var razorPay: Razorpay

    private lateinit var viewModel: RazorPayPaymentViewModel
    /**
     * Set to true before each passBackResultsV2 call; handleBack reads it to decide between
     * sending a cancel result and normal back handling.
     */
    var resultBeingPassed = false

    private val binding by viewBinding(FragmentRazorpayBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fall back to the handler saved in onSaveInstanceState
        flowHandler = getFragmentDataOfType(CheckoutFlowHandler::class.java) as? CheckoutFlowHandler
            ?: requireNotNull(requireNotNull(savedInstanceState).getString("FLOW_HANDLER_OBJECT")) {
                "String for \"FLOW_HANDLER_OBJECT\" not found."
            }.let {
                StringUtils.getObject(it) as CheckoutFlowHandler
            }

        // Must run after flowHandler is assigned, because the factory reads its order and action.
        val factory = RazorPayPaymentViewModelFactory(
            fragment = this,
            pmOrder = flowHandler.dravadorOrder,
            offerAction = flowHandler.action,
        )
        viewModel = ViewModelProvider(this, factory)[RazorPayPaymentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout resource comes from the view model, so the view hierarchy depends on its
        // state.
        return inflater.inflate(viewModel.viewToInflate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The events are handled in order. InitializeRazorPay must come before
        // SubmitJsonDataToRazorPay; otherwise the lateinit razorPay is read uninitialised and
        // throws UninitializedPropertyAccessException.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is RazorPayPaymentUiEvents.InitializeRazorPay -> {
                    razorPay = Razorpay(requireActivity(), event.apiKey)
                    // Razorpay renders its checkout inside this fragment's web view rather than a
                    // separate screen.
                    razorPay.setWebView(binding.webView)
                }
                is RazorPayPaymentUiEvents.SubmitJsonDataToRazorPay -> {
                    try {
                        val jsonObject = event.razorPayPaymentInfo.getJSONObject(
                            event.providerCustomerId,
                            event.razorPayOrderId,
                        )
                        // Suspends event handling until one listener callback resumes the
                        // continuation, which turns Razorpay's callback API into a single awaited
                        // result.
                        val data = suspendCancellableCoroutine<RazorPayResultData> { cont ->
                            razorPay.submit(
                                jsonObject,
                                object : PaymentResultWithDataListener {
                                    override fun onPaymentSuccess(
                                        razorpayPaymentId: String,
                                        paymentData: PaymentData,
                                    ) {
                                        // Combines the payment id passed to the callback with the
                                        // order id and signature from paymentData.
                                        cont.resume(
                                            RazorPayResultData(
                                                razorPayOrderId = paymentData.orderId,
                                                razorPayPaymentId = razorpayPaymentId,
                                                razorPayPaymentSignature = paymentData.signature
                                            )
                                        )
                                    }

                                    override fun onPaymentError(
                                        errorCode: Int, errorJson: String,
                                        paymentData: PaymentData,
                                    ) {
                                        Timber.d("Razorpay Error: $errorCode")
                                        // The exception is rethrown at the suspension point above,
                                        // so the catch below handles it.
                                        cont.resumeWithException(getRazorPayException(errorJson))
                                    }
                                },
                            )
                        }
                        viewModel.onPaymentSuccess(data)
                    } catch (e: RazorPayException) {
                        // The order id is passed so the view model can tie the failure to the
                        // order that was submitted.
                        viewModel.onPaymentError(e, event.razorPayOrderId)
                        Timber.log(101, e, "Razorpay error")
                    }
                }
                is RazorPayPaymentUiEvents.ErrorFallbackToPreviousScreen -> {
                    // Set before sending the result, so a later back press falls through to
                    // super.handleBack instead of sending another cancel result.
                    resultBeingPassed = true
                    val intent = Intent().apply {
                        putExtra("user_error_message", event.userErrorMessage)
                        putExtra("razorpay_error", event.razorPayErrorReason)
                    }
                    passBackResultsV2(Activity.RESULT_CANCELED, intent)
                }
                is RazorPayPaymentUiEvents.NavigateToSuccessScreen -> getParentActivity()
                    .launchFragmentForResult(
                        bundleOf(
                            "order_id" to event.orderId,
                        ),
                        PaymentSuccessFragment::class.java,
                        null,
                        this,
                        222,
                    )
                is RazorPayPaymentUiEvents.ShowWebViewError -> showError(
                    event.uiErrorData
                ) {
                    // This block is given to showError. It opens the web-view app via
                    // externalAppUtils and then returns RESULT_CANCELED with show_payment_error
                    // set to false.
                    fragmentComponent.externalAppUtils.launchGoogleWebView(
                        requireContext()
                    )
                    resultBeingPassed = true
                    val intent = Intent().also { intent ->
                        intent.putExtra("show_payment_error", false)
                    }
                    passBackResultsV2(Activity.RESULT_CANCELED, intent)
                }
                else -> handleDefaults(event)
            }
        }.observeOnResumeIn(viewLifecycleOwner)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onCreate can rebuild the handler with StringUtils.getObject when no fragment
        // data is available.
        val flowHandlerStr = flowHandler.jsonString
        if (flowHandlerStr.isNotEmpty()) {
            outState.putString("FLOW_HANDLER_OBJECT", flowHandlerStr)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 222 matches the request code used when the success screen is launched. resultCode is not
        // checked: any return from that screen is forwarded as RESULT_OK with its data. A null
        // data intent throws in requireNotNull.
        if (requestCode == 222) {
            resultBeingPassed = true
            val intent = requireNotNull(data)
            passBackResultsV2(Activity.RESULT_OK, intent)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.payment)
    }

    /**
     * Returning true consumes the first back press and sends an empty RESULT_CANCELED result.
     * After any result has been passed, back presses go to the default handling.
     */
    override fun handleBack(): Boolean {
        return if (resultBeingPassed) {
            super.handleBack()
        } else {
            resultBeingPassed = true
            val intent = Intent()
            passBackResultsV2(Activity.RESULT_CANCELED, intent)
            true
        }
    }

    override fun getTrackingScreenName(): String {
        return "razorpay_payment"
    }
}
