/*
 * Hosts one commerce flow: the CommerceMode under KEY_MODE seeds the activity's CommerceManager
 * (through the intent extras), whose UI events open the flow's pages here and whose results come
 * back to the caller under RESULT_KEY (see CommerceResultContract). While an order or offer is
 * created or fetched a blocking loader shows; failures and identity or auction errors show as a
 * dialog whose answer goes back to the flow. A launch whose page this app does not hold ends the
 * flow as cancelled.
 */
package com.dravador.payment.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravador.app.R
import com.dravador.core.ErrorModel
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.payment.MyPaymentMethodsFragment
import com.dravador.payment.v2.ui.checkout.fullscreen.FullScreenCheckoutFragment
import com.dravador.payment.v2.ui.checkout.inline.InlineCheckoutFragment
import com.dravador.payment.v2.ui.checkout.inline.InlinePageInfo
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressFragment
import com.dravador.payment.v2.ui.checkout.pre.PreCheckoutFragment
import com.dravador.payment.v2.ui.checkout.submission.SubmissionFragment
import com.dravador.payment.v2.ui.gpay.AuctionPaymentFragment
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.base.DialogInteractionType
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CommerceActivity : PMContainerActivity() {

    /**
     * Read from the activity component on every access rather than stored in a field.
     */
    private val commerceManager: CommerceManager
        get() = activityComponent.commerceManager

    /**
     * The error dialog currently showing, or null. showDialog, answer and dismissDialog keep this
     * field in step with the screen.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the payment providers' SDK clients register for activity results, which only a created, not yet started, activity allows
        activityComponent.paymentManagerDelegate
        commerceManager.uiEvents.onEach { handleEvent(it) }.observeUiEventIn(this)
        lifecycleScope.launch {
            // The UI model is collected only while the activity is started, so the loader and
            // dialog are not touched while it is stopped. Collection starts again on each return
            // to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                commerceManager.activityUiModel.collect { render(it) }
            }
        }
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is CommerceUiEvent.Launch.AuctionPayment ->
                launchFragment(bundleOf(KEY_PAGE_INFO to event.pageInfo), AuctionPaymentFragment::class.java, null)

            is CommerceUiEvent.Launch.MyPayments ->
                launchFragment(bundleOf(MyPaymentMethodsFragment.KEY_MODE to event.mode), MyPaymentMethodsFragment::class.java, null)

            is CommerceUiEvent.Launch.InlineCheckout -> {
                val pageInfo = InlinePageInfo(event.from, event.extraTrackingProperties)
                launchFragment(bundleOf(KEY_PAGE_INFO to pageInfo), InlineCheckoutFragment::class.java, null)
                // The flow is told the checkout opened right after its page is launched. Each
                // launch branch that has a matching SystemInput sends it the same way.
                commerceManager.input(PurchaseInput.SystemInput.CheckoutOpened)
            }

            is CommerceUiEvent.Launch.FullScreenCheckout -> {
                launchFragment(null, FullScreenCheckoutFragment::class.java, null)
                commerceManager.input(PurchaseInput.SystemInput.CheckoutOpened)
            }

            is CommerceUiEvent.Launch.PreCheckout -> {
                launchFragment(null, PreCheckoutFragment::class.java, null)
                commerceManager.input(PurchaseInput.SystemInput.PreCheckoutOpened)
            }

            is CommerceUiEvent.Launch.CheckoutAddress -> {
                launchFragment(bundleOf(CheckoutAddressFragment.KEY_MODE to event.mode), CheckoutAddressFragment::class.java, null)
                commerceManager.input(PurchaseInput.SystemInput.CheckoutAddressOpened)
            }

            is CommerceUiEvent.Launch.Submission -> {
                launchFragment(null, SubmissionFragment::class.java, null)
                commerceManager.input(PurchaseInput.SystemInput.SubmissionOpened)
            }

            is CommerceUiEvent.Launch -> {
                // Catches every Launch subtype not matched above. It must stay after the specific
                // Launch branches, or it would take their events and end the flow.
                Timber.e("No page in this app for %s; the commerce flow ends", event::class.java.simpleName)
                finishWith(Activity.RESULT_CANCELED, null)
            }

            is CommerceUiEvent.PaymentAdded -> finishWith(Activity.RESULT_OK, event.paymentInfo)
            is CommerceUiEvent.PassBackSelectedPayment -> finishWith(Activity.RESULT_OK, event.result)
            is CommerceUiEvent.PassBackGpayResult -> finishWith(Activity.RESULT_OK, event.result)
            is CommerceUiEvent.PurchaseCompleted -> finishWith(Activity.RESULT_OK, event.result)
            is CommerceUiEvent.Cancelled -> finishWith(Activity.RESULT_CANCELED, null)
            else -> Unit
        }
    }

    /**
     * Each model sets both the loader and the dialog. Idle clears both, Loading swaps any dialog
     * for the loader, and Dialog swaps the loader for a dialog.
     */
    private fun render(uiModel: UiModel) {
        when (uiModel) {
            UiModel.Idle -> {
                blockingLoader.hide()
                dismissDialog()
            }

            UiModel.Loading -> {
                dismissDialog()
                blockingLoader.show(StringResOnly(R.string.loading))
            }

            is UiModel.Dialog -> {
                blockingLoader.hide()
                showDialog(uiModel.errorModel)
            }
        }
    }

    /** One dialog at a time; its buttons and its cancel answer the flow with a DialogClick. */
    private fun showDialog(errorModel: ErrorModel) {
        // Any earlier dialog is taken down first, so at most one is shown. Launch and Fallback
        // errors show their server message when it is present. A missing message, or a Dialog
        // error, shows the generic text.
        dismissDialog()
        val message = when (errorModel) {
            is ErrorModel.Launch -> errorModel.serverMessage
            is ErrorModel.Fallback -> errorModel.serverMessage
            is ErrorModel.Dialog -> null
        } ?: getString(R.string.error_something_went_wrong)
        // Positive, Negative and a cancel (back or outside touch) each send one DialogClick
        // carrying that type.
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.error_unable_to_checkout)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> answer(DialogInteractionType.Positive) }
            .setNegativeButton(R.string.cancel) { _, _ -> answer(DialogInteractionType.Negative) }
            .setOnCancelListener { answer(DialogInteractionType.Cancel) }
            .show()
    }

    private fun answer(type: DialogInteractionType) {
        // Clearing the field first means a later dismissDialog does not act on a dialog the user
        // has already answered.
        dialog = null
        commerceManager.input(PurchaseInput.UserInput.DialogClick(type))
    }

    private fun dismissDialog() {
        // The cancel listener is removed before dismissing, so a dialog the code takes down cannot
        // send an answer to the flow afterwards.
        dialog?.setOnCancelListener(null)
        dialog?.dismiss()
        dialog = null
    }

    private fun finishWith(resultCode: Int, result: CommerceResult?) {
        // With no result, the activity finishes with no data intent and the caller gets only the
        // code. For example, Cancelled gives RESULT_CANCELED with null data.
        val data = result?.let { Intent().putExtra(RESULT_KEY, it) }
        setResult(resultCode, data)
        finish()
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        dismissDialog()
        super.onDestroy()
    }

    companion object {
        /**
         * KEY_MODE names the extra that carries the CommerceMode. RESULT_KEY names the extra
         * holding the CommerceResult returned to the caller. KEY_PAGE_INFO is the fragment
         * argument key for pages that take page info.
         */
        const val KEY_MODE = "MODE"
        const val RESULT_KEY = "COMMERCE_RESULT"
        private const val KEY_PAGE_INFO = "page_info"
    }
}
