/*
 * Displays the order-confirmation screen after a completed checkout. Both buttons and the back
 * press hand off to PaymentSuccessViewModel, which ends the purchase flow with the chosen action.
 * Each button click is then logged as a tracking event for this screen.
 */
package com.dravador.payment.v2.ui.checkout.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPaymentSuccessBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import com.dravador.resources.R as ResourcesR

class PaymentSuccessFragment : PMFragment() {

    private val binding by viewBinding(FragmentPaymentSuccessBinding::bind)
    private val viewModel by viewModels<PaymentSuccessViewModel> {
        PaymentSuccessViewModel.Factory(this)
    }

    override fun getTrackingScreenName(): String = "order_confirmation"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching it to the container. The viewBinding delegate
        // binds to this view when binding is first read in onViewCreated.
        return inflater.inflate(R.layout.fragment_payment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueShopping.setOnClickListener {
            viewModel.onContinueShoppingClicked()
            // The view-model call comes first, so the completion input is sent before the click is
            // logged.
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "continue_shopping"),
                eventScreenInfo,
                eventScreenProperties
            )
        }

        binding.viewOrder.setOnClickListener {
            viewModel.onViewOrderClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "view_order"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
    }

    /**
     * Back acts like Continue Shopping, and returning true skips the default back handling.
     */
    override fun handleBack(): Boolean {
        viewModel.onContinueShoppingClicked()
        return true
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(ResourcesR.string.order_confirmed)
        // With the left toolbar button hidden, the screen is left through its buttons or the back
        // key.
        toolbar.hideLeftButton()
    }

}
