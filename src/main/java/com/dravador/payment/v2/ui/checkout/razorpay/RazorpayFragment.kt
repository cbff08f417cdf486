/*
 * Hosts a Razorpay checkout in a WebView and turns view-model UI events into navigation and
 * activity results. Once the view exists, it collects one-shot events. It hands the binding's
 * WebView to the payment delegate and replies WebViewSet, passes a result intent back on submit
 * errors, or opens the success screen and replies SuccessPageOpened. A non-null loading message in
 * the UI model shows a stateless HUD, and null hides it. Back presses go to the delegate and view
 * model until a result has been passed back.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.FragmentRazorpayBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.payment.v2.PaymentManagerDelegate
import com.dravador.payment.v2.ui.checkout.success.PaymentSuccessFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class RazorpayFragment : PMFragment() {

    private val binding by viewBinding(FragmentRazorpayBinding::bind)
    private lateinit var paymentManagerDelegate: PaymentManagerDelegate
    private val viewModel by viewModels<RazorpayViewModel> { RazorpayViewModel.Factory(this) }
    /**
     * Becomes true once an error result is passed back, and from then on back presses take the
     * default path instead of being intercepted.
     */
    private var resultPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is taken in onCreate, so it is ready before onViewCreated, onDestroyView
        // and handleBack use it.
        paymentManagerDelegate = fragmentComponent.paymentManagerDelegate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_razorpay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiEvents.filterIsInstance<RazorpayUiEvent>().onEach {
            when (it) {
                RazorpayUiEvent.SetupWebView -> {
                    paymentManagerDelegate.setWebView(binding.webView)
                    viewModel.systemInput(RazorpayInput.SystemInput.WebViewSet)
                }
                is RazorpayUiEvent.SubmitError -> {
                    resultPassed = true
                    val intent = Intent().apply { putExtra("RESULT", it.result) }
                    // An error caused by cancelling returns RESULT_CANCELED. Any other error still
                    // returns RESULT_OK, with the error carried in the RESULT extra.
                    val resultCode = if (it.dueToCancel) {
                        Activity.RESULT_CANCELED
                    } else {
                        Activity.RESULT_OK
                    }
                    passBackResultsV2(resultCode, intent)
                }
                is RazorpayUiEvent.LaunchSuccess -> {
                    (requireActivity() as PMActivity).launchFragment(
                        bundleOf("checkout_data" to it.container),
                        PaymentSuccessFragment::class.java, null
                    )
                    viewModel.systemInput(RazorpayInput.SystemInput.SuccessPageOpened)
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)

        val hud = PoshStatelessHud(fragment = this)
        viewModel.uiModel.onEach {
            it.loading?.let { hud.show(message = it) } ?: hud.hide()
        }.observeOnStartIn(viewLifecycleOwner)

        // The flow is collected only for what it does when run, since no handler is attached to
        // its items here.
        viewModel.paymentEvents.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Clears the delegate's WebView reference before the view is destroyed, so the delegate
        // does not keep the dead view.
        paymentManagerDelegate.setWebView(null)
        super.onDestroyView()
    }

    override fun handleBack(): Boolean {
        return if (resultPassed) {
            super.handleBack()
        } else {
            // Until a result is passed back, back is consumed by returning true, and the delegate
            // and view model handle it instead of leaving the screen.
            paymentManagerDelegate.razorpayOnBackPress()
            viewModel.onBackPress()
            true
        }
    }

    override fun getTrackingScreenName(): String {
        return "razorpay_payment"
    }
}
