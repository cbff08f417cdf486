/*
 * The payment step of a commerce flow: the buyer's saved and new payment methods (cards, UPI, net
 * banking) from SubmissionViewModel, an error block when the last payment failed, and "Pay now"
 * with the checkout's balance. Row edits and taps go to the view model through SubmissionAdapter;
 * the pages it asks for (the bank list, the Razorpay payment page) open here for a result that
 * goes back to it. Back cancels the submission through the view model.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSubmissionBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.payment.v2.ui.checkout.razorpay.RazorpayError
import com.dravador.payment.v2.ui.checkout.razorpay.RazorpayFragment
import com.dravador.models.payment.bank.Bank
import com.dravador.payment.v2.ui.checkout.submission.bank.SelectBankFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Hosts the payment step and wires it to SubmissionViewModel in both directions. Each uiModel
 * emission redraws the whole screen: the list through SubmissionAdapter, the pay button, the error
 * block, the dialog and the loading hud, so nothing is left over from an earlier model. Each
 * uiEvent is handled once. Launch events open a page for a result and then report through a system
 * input that it opened. The results come back in onActivityResult, keyed by the two request codes,
 * and go to the view model as user inputs.
 */
class SubmissionFragment : PMFragment() {

    private val binding by viewBinding(FragmentSubmissionBinding::bind)
    /**
     * The view model's Factory receives this fragment.
     */
    private val viewModel by viewModels<SubmissionViewModel> { SubmissionViewModel.Factory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_submission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row taps and edits go straight to the view model as user inputs; the adapter's work runs
        // in the view's lifecycle scope, so it stops when the view is destroyed.
        val adapter = SubmissionAdapter(viewLifecycleOwner.lifecycleScope, viewModel::userInput)
        binding.paymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentMethods.adapter = adapter
        binding.payNow.setOnClickListener { viewModel.userInput(SubmissionInput.UserInput.OnPayNowClick) }

        // One dialog and one hud per view; every emission either shows them with the new content
        // or hides them.
        val dialog = PoshStatelessDialog(this)
        val hud = PoshStatelessHud(this)
        viewModel.uiModel.onEach { ui ->
            adapter.submitList(ui.paymentItems)
            // A null button text both hides the button and clears its label.
            binding.payNow.isVisible = ui.payNowButtonText != null
            binding.payNow.text = ui.payNowButtonText?.let { requireContext().getString(it) }
            binding.errorLayout.isVisible = ui.errorUi != null
            // The title hides on its own when the error has only a message.
            binding.errorTitle.isVisible = ui.errorUi?.title != null
            binding.errorTitle.text = ui.errorUi?.title?.let { requireContext().getString(it) }
            binding.errorMessage.text = ui.errorUi?.message?.let { requireContext().getString(it) }
            // Scrolls only when the model carries a position; a null leaves the list where the
            // user put it.
            ui.scrollPosition?.let { binding.paymentMethods.scrollToPosition(it) }
            // A dialog tap goes back as OnDialogClick; a model without a dialog type hides any
            // dialog still showing.
            ui.dialogType?.let { type ->
                dialog.show(type) { viewModel.userInput(SubmissionInput.UserInput.OnDialogClick(it)) }
            } ?: dialog.hide()
            ui.loading?.let { hud.show(it) } ?: hud.hide()
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                SubmissionUiEvent.Launch.SelectBank -> {
                    // The bank list's answer arrives in onActivityResult under REQUEST_BANK.
                    parentActivity?.launchFragmentForResult(null, SelectBankFragment::class.java, null, this, REQUEST_BANK)
                    viewModel.systemInput(SubmissionInput.SystemInput.MoreBankOpened)
                }
                is SubmissionUiEvent.Launch.RazorPayPage -> {
                    // The Razorpay page gets its page info under "page_info", and its answer
                    // arrives under REQUEST_RAZORPAY.
                    parentActivity?.launchFragmentForResult(
                        bundleOf("page_info" to event.pageInfo), RazorpayFragment::class.java, null, this, REQUEST_RAZORPAY
                    )
                    viewModel.systemInput(SubmissionInput.SystemInput.RazorpayOpened)
                }
                SubmissionUiEvent.SelfDestruct -> parentActivity?.finishFragment(this)
                SubmissionUiEvent.HideKeyboard -> hideKeyboard()
                // The view model asks whether WebView is installed, and the answer comes back as a
                // system input.
                SubmissionUiEvent.RetrieveWebViewStatus -> viewModel.systemInput(
                    SubmissionInput.SystemInput.WebViewStatus(fragmentComponent.externalAppUtils.isWebViewInstalled())
                )
                SubmissionUiEvent.OpenWebViewInstall -> {
                    fragmentComponent.externalAppUtils.launchGoogleWebView(requireContext())
                    viewModel.systemInput(SubmissionInput.SystemInput.WebViewInstallOpened)
                }
                else -> Unit
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Both onActivityResult and getParcelableExtra are deprecated on current Android APIs.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_BANK -> {
                // A result other than OK, or one with no "selected_bank", counts as a cancel;
                // backing out of the list with no data gives SelectBankCancelled.
                val bank = data?.getParcelableExtra<Bank>("selected_bank")
                viewModel.userInput(
                    if (resultCode == Activity.RESULT_OK && bank != null) SubmissionInput.UserInput.SelectedBank(bank)
                    else SubmissionInput.UserInput.SelectBankCancelled
                )
            }
            REQUEST_RAZORPAY -> {
                // Every Razorpay result is reported as PaymentFailed; with no "RESULT" extra, both
                // errors are null.
                val error = data?.getParcelableExtra<RazorpayError>("RESULT")
                viewModel.userInput(SubmissionInput.UserInput.PaymentFailed(error?.serverError, error?.razorpayError))
            }
        }
    }

    /** The page's tool bar is set up again each time it shows, so the title goes in after that. */
    override fun onResume() {
        super.onResume()
        setTitle(R.string.payment)
    }

    override fun handleBack(): Boolean {
        // The view model decides what back does; leaving comes back as SelfDestruct.
        viewModel.onBackPress()
        return true
    }

    override fun getTrackingScreenName(): String = "checkout_submission"

    private companion object {
        /**
         * The two codes must differ, since onActivityResult tells the pages apart only by them.
         */
        const val REQUEST_BANK = 1
        const val REQUEST_RAZORPAY = 2
    }
}
