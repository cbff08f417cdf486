/*
 * The pre-checkout page of a commerce flow, for a buyer with no saved payment method: the express
 * payments the checkout supports (Google Pay, PayPal, Venmo), the shipping address form and
 * Continue to payment, which checks and posts the address, then opens the card form. It renders
 * PreCheckoutViewModel's UI model, sends taps as inputs, opens the pages the view model asks for
 * (address suggestions, phone verification, card form, checkout address, shipping options) and hands their results
 * back. Back releases the purchase.
 */
package com.dravador.payment.v2.ui.checkout.pre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dravador.address.confirm.ConfirmAddressFragment
import com.dravador.address.form.AddressFormIntermediary
import com.dravador.address.form.AddressLaunch
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPreCheckoutBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toAddress
import com.dravador.models.address.Address
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.payment.v2.ui.address.AddressInput
import com.dravador.payment.v2.ui.card.CardFormFragment
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressFragment
import com.dravador.shipping.shippingoption.ShippingOptionFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.ui.fragments.base.PMFragmentViewModel
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class PreCheckoutFragment : PMFragment() {

    private val binding by viewBinding(FragmentPreCheckoutBinding::bind)
    /**
     * The view model is scoped to this fragment, and its factory is handed the fragment itself.
     */
    private val viewModel by viewModels<PreCheckoutViewModel> { PreCheckoutViewModel.Factory(this) }

    /** Joins the address form to the view model's form data while the view lives. */
    private var intermediary: AddressFormIntermediary? = null

    /** A picker's result that came while the picker stood in this page's place; the next view takes it. */
    private var pendingPickerResult: Triple<Int, Int, Intent?>? = null

    /** The checker's suggestions shown on the confirmation page, to tell which one came back. */
    private var checkerResults: AddressCheckerResults? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The page returns its own layout, not attached to the container. The base class's view is
        // discarded.
        return inflater.inflate(R.layout.fragment_pre_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new intermediary is made for each view, tied to this view's address form and the view
        // model's handler. onDestroyView drops it again.
        intermediary = AddressFormIntermediary(binding.addressForm, viewModel.handler, this)
        // A picker result that came while there was no view is handed to the new intermediary
        // once, then cleared so a later view cannot replay it.
        pendingPickerResult?.let { (code, result, data) -> intermediary?.onActivityResult(code, result, data) }
        pendingPickerResult = null

        // Each tap is only sent as an input, and the view model decides what follows.
        binding.continueToPayment.setOnClickListener { viewModel.userInput(PreCheckoutInput.UserInput.ContinueToPaymentClick) }
        binding.googlePay.setOnClickListener { viewModel.userInput(PreCheckoutInput.UserInput.GooglePayClick) }
        binding.payPal.setOnClickListener { viewModel.userInput(PreCheckoutInput.UserInput.PayPalClick) }
        binding.venmo.setOnClickListener { viewModel.userInput(PreCheckoutInput.UserInput.VenmoClick) }

        val dialog = PoshStatelessDialog(this)
        val hud = PoshStatelessHud(this)
        // Redraws the page from each UI model while the view is started. The hud and dialog are
        // shown or hidden again on every emission.
        viewModel.uiModel.onEach { ui ->
            binding.fastCheckoutGroup.isVisible = ui.anyExpressPaymentSupported
            showWallet(binding.googlePay, R.id.google_pay_label, ui.googlePaySupported)
            showWallet(binding.payPal, R.id.pay_pal_label, ui.payPalSupported)
            showWallet(binding.venmo, R.id.venmo_label, ui.venmoSupported)
            // Affirm has no separate label to toggle; only its button follows the flag.
            binding.affirm.isVisible = ui.affirmSupported
            ui.loadingText?.let { hud.show(it) } ?: hud.hide()
            ui.errorDialog?.let { type ->
                dialog.show(type) { viewModel.userInput(PreCheckoutInput.UserInput.DialogClick(it)) }
            } ?: dialog.hide()
        }.observeOnStartIn(viewLifecycleOwner)
        // This flow is collected only for its upstream's effect while the view is started. None of
        // its values are used here.
        viewModel.paymentEvents.observeOnStartIn(viewLifecycleOwner)

        // Launch requests go to open, and address-form events go to the intermediary; with no
        // intermediary they are dropped. Every other event goes to the default handling.
        viewModel.uiEvents.onEach {
            when (it) {
                is PreCheckoutLaunch -> open(it)
                is AddressLaunch -> intermediary?.onAddressLaunchEvent(it)
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Phone-verification outcomes arrive as base UI events, not as inputs from
        // onActivityResult. OTP.Success becomes OTPSuccess, and any other OTP event becomes
        // OTPFailed.
        pmFragmentViewModel.baseUiEvent
            .filterIsInstance<BaseUiEvent.OTP>()
            .onEach { viewModel.addressInput(if (it == BaseUiEvent.OTP.Success) AddressInput.OTPSuccess else AddressInput.OTPFailed) }
            .observeOnStartIn(viewLifecycleOwner)
    }

    /** A wallet's button with the word on it. */
    private fun showWallet(button: View, label: Int, shown: Boolean) {
        // The label is looked up by id in this fragment's view, so this may run only while the
        // view exists, as it does from the UI model collector.
        button.isVisible = shown
        requireView().findViewById<View>(label).isVisible = shown
    }

    private fun open(event: PreCheckoutLaunch) {
        // Every branch launches its page for a result to this fragment, then sends the view model
        // the matching opened input.
        when (event) {
            is PreCheckoutLaunch.OTPPage -> {
                // Phone verification opens in a new activity with its URL under "URL" and the base
                // view model's OTP request code. Its outcome returns through baseUiEvent.
                parentActivity.launchFragmentInNewActivityForResult(
                    bundleOf("URL" to event.url), MappPageFragment::class.java, null, this, PMFragmentViewModel.REQUEST_CODE_OTP
                )
                viewModel.addressInput(AddressInput.OTPLaunched)
            }
            is PreCheckoutLaunch.AddressConfirmation -> {
                // The suggestions are kept so that, when the confirmation page returns, its
                // address can be told apart as the entered one or the found one.
                checkerResults = event.result
                parentActivity.launchFragmentForResult(
                    bundleOf("ADDRESS_CHECKER_RESULT" to event.result), ConfirmAddressFragment::class.java, null, this, REQUEST_CONFIRM
                )
                viewModel.addressInput(AddressInput.ConfirmationOpened)
            }
            is PreCheckoutLaunch.Payment -> {
                // The card form gets the event's mode under "MODE", and onActivityResult reads a
                // payment method back under "payment_method".
                parentActivity.launchFragmentForResult(bundleOf("MODE" to event.mode), CardFormFragment::class.java, null, this, REQUEST_CARD)
                viewModel.systemInput(PreCheckoutInput.SystemInput.PaymentOpened)
            }
            is PreCheckoutLaunch.SelectShippingOption -> {
                // The shipping-option page gets the event's page info under "page_info", and
                // onActivityResult reads CheckoutData back under its KEY_CHECKOUT_DATA.
                parentActivity.launchFragmentForResult(
                    bundleOf("page_info" to event.pageInfo), ShippingOptionFragment::class.java, null, this, REQUEST_SHIPPING
                )
                viewModel.systemInput(PreCheckoutInput.SystemInput.ShippingOptionOpened)
            }
            is PreCheckoutLaunch.AddAddress -> {
                // The checkout address page gets the event's mode under KEY_MODE, and
                // onActivityResult reads CheckoutData back under its KEY_CHECKOUT_DATA.
                parentActivity.launchFragmentForResult(
                    bundleOf(CheckoutAddressFragment.KEY_MODE to event.mode), CheckoutAddressFragment::class.java, null, this, REQUEST_ADDRESS
                )
                viewModel.systemInput(PreCheckoutInput.SystemInput.CheckoutAddressFormOpened)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is first offered to the address form. With no intermediary, it is stored
        // instead, and a later result replaces an earlier one. The request-code handling below
        // runs either way.
        intermediary?.onActivityResult(requestCode, resultCode, data)
            ?: run { pendingPickerResult = Triple(requestCode, resultCode, data) }
        // Only RESULT_OK counts as success. Any other code, with or without data, leads to that
        // page's cancel input.
        val ok = resultCode == Activity.RESULT_OK
        when (requestCode) {
            // This succeeds only with RESULT_OK, a returned address and stored suggestions. If the
            // returned address equals the entered one after toAddress, the entered address is
            // confirmed; any other returned address picks addressFound. For example, a buyer who
            // keeps what they typed gets the entered address sent.
            REQUEST_CONFIRM -> {
                val address = data?.getParcelableExtra<Address>("SELECTED_ADDRESS")
                val results = checkerResults
                viewModel.addressInput(
                    if (ok && address != null && results != null) {
                        val entered = results.addressEntered
                        AddressInput.ConfirmationResult(if (entered.toAddress() == address) entered else results.addressFound)
                    } else AddressInput.ConfirmationCanceled
                )
            }
            // A returned payment method with RESULT_OK is sent as PaymentSaved. A missing method
            // or any other result code counts as cancelled.
            REQUEST_CARD -> {
                val method = data?.getParcelableExtra<PaymentMethod>("payment_method")
                viewModel.userInput(
                    if (ok && method != null) PreCheckoutInput.UserInput.PaymentSaved(method)
                    else PreCheckoutInput.UserInput.PaymentCancelled
                )
            }
            // CheckoutData returned with RESULT_OK means the address was added. Anything else
            // sends CheckoutAddressCancelled.
            REQUEST_ADDRESS -> {
                val checkoutData = data?.getParcelableExtra<CheckoutData>(CheckoutAddressFragment.KEY_CHECKOUT_DATA)
                viewModel.userInput(
                    if (ok && checkoutData != null) PreCheckoutInput.UserInput.CheckoutAddressAdded(checkoutData)
                    else PreCheckoutInput.UserInput.CheckoutAddressCancelled
                )
            }
            // CheckoutData returned with RESULT_OK carries the chosen shipping option. Anything
            // else cancels the selection.
            REQUEST_SHIPPING -> {
                val checkoutData = data?.getParcelableExtra<CheckoutData>(ShippingOptionFragment.KEY_CHECKOUT_DATA)
                viewModel.userInput(
                    if (ok && checkoutData != null) PreCheckoutInput.UserInput.ShippingOptionSelected(checkoutData)
                    else PreCheckoutInput.UserInput.CancelShippingOptionSelection
                )
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so no intermediary outlives the form it was built on. Results that
        // arrive before the next view are kept in pendingPickerResult.
        intermediary = null
        super.onDestroyView()
    }

    /** The page's tool bar is set up again each time it shows, so the title goes in after that. */
    override fun onResume() {
        super.onResume()
        setTitle(R.string.secure_checkout)
    }

    /**
     * Back is always consumed here, and what follows is left to the view model.
     */
    override fun handleBack(): Boolean {
        viewModel.onBackPress()
        return true
    }

    /**
     * This is the screen name reported to tracking.
     */
    override fun getTrackingScreenName(): String = "pre_checkout"

    /**
     * Request codes for the pages this fragment opens for a result. They differ from one another,
     * because onActivityResult tells those pages apart only by code.
     */
    private companion object {
        const val REQUEST_CONFIRM = 4201
        const val REQUEST_CARD = 4202
        const val REQUEST_SHIPPING = 4203
        const val REQUEST_ADDRESS = 4204
    }
}
