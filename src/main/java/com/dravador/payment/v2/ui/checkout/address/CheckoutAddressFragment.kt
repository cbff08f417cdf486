/*
 * The checkout's shipping address page (FragmentCheckoutAddressFormBinding): the shipping address
 * form with Done in the tool bar. It renders CheckoutAddressViewModel's loading text and dialogs,
 * opens the address suggestions and phone verification pages the view model asks for, and ends
 * with the checkout data of the posted address. Opened by the purchase flow itself (a checkout
 * with no shipping address), it hands that data to the commerce manager; opened for a result (by
 * pre-checkout), it passes it back in KEY_CHECKOUT_DATA. Back cancels the same two ways.
 */
package com.dravador.payment.v2.ui.checkout.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dravador.address.confirm.ConfirmAddressFragment
import com.dravador.address.form.AddressFormIntermediary
import com.dravador.address.form.AddressLaunch
import com.dravador.app.R
import com.dravador.app.databinding.FragmentCheckoutAddressFormBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toAddress
import com.dravador.models.address.Address
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.checkout.CheckoutData
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.ui.address.AddressInput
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

class CheckoutAddressFragment : PMFragment() {

    private val binding by viewBinding(FragmentCheckoutAddressFormBinding::bind)
    private val viewModel by viewModels<CheckoutAddressViewModel> { CheckoutAddressViewModel.Factory(this) }

    /**
     * Exists only while the view does: it is created in onViewCreated and cleared in
     * onDestroyView.
     */
    private var intermediary: AddressFormIntermediary? = null
    /**
     * A picker result that arrives while there is no view is parked here. It is replayed once the
     * intermediary exists, and a later result overwrites an earlier one.
     */
    private var pendingPickerResult: Triple<Int, Int, Intent?>? = null
    /**
     * The checker results sent to the confirmation page. They are kept so the page's answer can be
     * matched against the entered address, and saved so they survive recreation.
     */
    private var checkerResults: AddressCheckerResults? = null

    /** Whether the purchase flow itself waits for this page (else it was opened for a result). */
    private val forPurchase: Boolean
        get() = fragmentComponent.commerceManager.state.value is PurchaseState.AwaitingCheckoutAddressResult

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any view exists, so a confirmation result delivered after recreation can
        // still be matched.
        checkerResults = savedInstanceState?.get(KEY_CHECKER_RESULTS) as? AddressCheckerResults
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // bundleOf stores a null entry when there are no results, which onCreate reads back as
        // null.
        outState.putAll(bundleOf(KEY_CHECKER_RESULTS to checkerResults))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_checkout_address_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intermediary must exist before the parked result is replayed to it. The pending slot
        // is emptied right after the replay.
        intermediary = AddressFormIntermediary(binding.addressForm, viewModel.handler, this)
        pendingPickerResult?.let { (code, result, data) -> intermediary?.onActivityResult(code, result, data) }
        pendingPickerResult = null

        val dialog = PoshStatelessDialog(this)
        val hud = PoshStatelessHud(this)
        // A null loading text hides the hud and a null dialog type hides the dialog. A click on a
        // shown dialog goes back to the view model as DialogClick.
        viewModel.uiModel.onEach { ui ->
            ui.loading?.let { hud.show(it) } ?: hud.hide()
            ui.dialogType?.let { type -> dialog.show(type) { viewModel.input(AddressInput.DialogClick(it)) } } ?: dialog.hide()
        }.observeOnStartIn(viewLifecycleOwner)

        // Checkout launches are handled by open(). The address form's own launches go to the
        // intermediary, and anything else gets the default handling.
        viewModel.uiEvents.onEach {
            when (it) {
                is CheckoutAddressLaunch -> open(it)
                is AddressLaunch -> intermediary?.onAddressLaunchEvent(it)
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // OTP outcomes reported through the base view model are forwarded. Anything other than
        // OTP.Success counts as a failure.
        pmFragmentViewModel.baseUiEvent
            .filterIsInstance<BaseUiEvent.OTP>()
            .onEach { viewModel.input(if (it == BaseUiEvent.OTP.Success) AddressInput.OTPSuccess else AddressInput.OTPFailed) }
            .observeOnStartIn(viewLifecycleOwner)
    }

    private fun open(event: CheckoutAddressLaunch) {
        when (event) {
            is CheckoutAddressLaunch.OTPPage -> {
                // The verification page opens in a new activity under the base view model's OTP
                // request code. OTPLaunched tells the view model that the page is up.
                parentActivity.launchFragmentInNewActivityForResult(
                    bundleOf("URL" to event.url), MappPageFragment::class.java, null, this, PMFragmentViewModel.REQUEST_CODE_OTP
                )
                viewModel.input(AddressInput.OTPLaunched)
            }
            is CheckoutAddressLaunch.AddressConfirmation -> {
                // Stored before the page opens, so onActivityResult can later tell the entered
                // address from the suggested one.
                checkerResults = event.result
                parentActivity.launchFragmentForResult(
                    bundleOf("ADDRESS_CHECKER_RESULT" to event.result), ConfirmAddressFragment::class.java, null, this, REQUEST_CONFIRM
                )
                viewModel.input(AddressInput.ConfirmationOpened)
            }
            is CheckoutAddressLaunch.PassSuccess ->
                if (forPurchase) fragmentComponent.commerceManager.input(PurchaseInput.SystemInput.AddressAdded(event.checkoutData))
                else passBackResults(Activity.RESULT_OK, Intent().putExtra(KEY_CHECKOUT_DATA, event.checkoutData))
            // Cancel mirrors PassSuccess. It releases the purchase flow when that flow is waiting
            // for this page, and otherwise returns RESULT_CANCELED.
            CheckoutAddressLaunch.Cancel ->
                if (forPurchase) fragmentComponent.commerceManager.input(PurchaseInput.SystemInput.Release)
                else passBackResults(Activity.RESULT_CANCELED, Intent())
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including the confirmation page's own, reaches the form intermediary
        // first. If there is no view yet, the result is parked.
        intermediary?.onActivityResult(requestCode, resultCode, data)
            ?: run { pendingPickerResult = Triple(requestCode, resultCode, data) }
        if (requestCode == REQUEST_CONFIRM) {
            val address = data?.getParcelableExtra<Address>("SELECTED_ADDRESS")
            val results = checkerResults
            viewModel.input(
                if (resultCode == Activity.RESULT_OK && address != null && results != null) {
                    val entered = results.addressEntered
                    // If the picked address equals the entered one, the entered form data is kept.
                    // Otherwise the checker's suggestion is used: a buyer who picks the suggested
                    // address sends addressFound.
                    AddressInput.ConfirmationResult(if (entered.toAddress() == address) entered else results.addressFound)
                } else AddressInput.ConfirmationCanceled
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so no reference to the destroyed view's form outlives it.
        intermediary = null
        super.onDestroyView()
    }

    /** The tool bar is set up again each time the page shows: title and Done go in after that. */
    override fun onResume() {
        super.onResume()
        setTitle(R.string.shipping_address)
        toolbar?.setNextActionButton(getString(R.string.done)) { viewModel.onDoneClick() }
    }

    override fun handleBack(): Boolean {
        // Back is always consumed here. The view model answers with a Cancel launch, which open()
        // turns into a release or a canceled result.
        viewModel.onBackPress()
        return true
    }

    override fun getTrackingScreenName(): String = "checkout_address"

    companion object {
        const val KEY_MODE = "MODE"
        const val KEY_CHECKOUT_DATA = "checkout_data"
        private const val REQUEST_CONFIRM = 4211
        private const val KEY_CHECKER_RESULTS = "checker_results"
    }
}
