/*
 * Runs the order-confirmation screen and hands the user's chosen next step back to the caller as a
 * RESULT_OK result. Button taps and back presses call the view model, which emits a LaunchPage
 * event. The fragment collects that event and passes back an Intent holding the SuccessAction
 * under "success_action". Tracking calls run after the view model call, inside the same click
 * listeners.
 */
package com.dravador.payment.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.PaymentSuccessFragmentBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class PaymentSuccessFragment : PMFragment() {
    private lateinit var viewModel: PaymentSuccessViewModel
    private val binding by viewBinding(PaymentSuccessFragmentBinding::bind)
    /**
     * Once this is true, handleBack falls through to the default behaviour instead of asking for
     * continue shopping again.
     */
    private var resultBeingPassed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's arguments go to the factory, and the view model reads "order_id" from its
        // saved state. If that key is missing, the view model cannot be built.
        viewModel = ViewModelProvider(
            this,
            PaymentSuccessViewModelFactory(
                this,
                requireArguments(),
                fragmentComponent,
            )
        ).get(PaymentSuccessViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.payment_success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is PaymentSuccessViewModel.PaymentSuccessUiEvents.LaunchPage -> {
                    // This flag is set before the result is passed, so a back press arriving
                    // afterwards is not turned into a second LaunchPage event.
                    resultBeingPassed = true
                    passBackResultsV2(
                        Activity.RESULT_OK, Intent().apply {
                            putExtra("success_action", uiEvent.successAction)
                        })
                }
                else -> handleDefaults(uiEvent)
            }
        }.observeUiEventIn(viewLifecycleOwner)
        // The tracker is captured once here. Both listeners use it after delegating to the view
        // model.
        fragmentComponent.eventTrackingManager.let { etm ->
            binding.continueShopping.setOnClickListener {
                viewModel.onContinueShoppingClicked()
                etm.track(
                    "click",
                    Event.getActionObject("button", "continue_shopping"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
            binding.viewOrder.setOnClickListener {
                viewModel.onViewOrderClicked()
                etm.track(
                    "click",
                    Event.getActionObject("button", "view_order"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
        }
    }

    /**
     * Before any result is passed, back is consumed (returns true) and converted into continue
     * shopping. The result is then delivered through the normal LaunchPage path.
     */
    override fun handleBack(): Boolean =
        if (resultBeingPassed) super.handleBack()
        else {
            viewModel.onContinueShoppingClicked(); true
        }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.order_confirmed)
        // With the left button hidden, the toolbar gives no way out besides the two buttons and
        // back.
        toolbar.hideLeftButton()
    }

    override fun getTrackingScreenName(): String = "order_confirmation"
}
