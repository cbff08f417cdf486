/*
 * The inline checkout page that a listing's Buy now opens (arguments: InlinePageInfo under
 * "page_info"): where it ships, the payment (which the shipping-summary flows pick on the next
 * page), the price table the server computed and the net charge, and the button that submits or
 * continues to the payment step. It renders CheckoutViewModel's checkout state as an
 * InlineCheckoutUiModel, sends taps as CheckoutInput and opens the pages the view model asks for.
 * Back releases the purchase through the view model.
 */
package com.dravador.payment.v2.ui.checkout.inline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentInlineCheckoutBinding
import com.dravador.core.string.StringOnly
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.payment.v2.ui.checkout.CheckoutInput
import com.dravador.payment.v2.ui.checkout.CheckoutPayment
import com.dravador.payment.v2.ui.checkout.CheckoutStateData
import com.dravador.payment.v2.ui.checkout.CheckoutViewModel
import com.dravador.payment.v2.ui.checkout.PriceTableAdapter
import com.dravador.payment.v2.ui.checkout.continuesToPayment
import com.dravador.payment.v2.ui.checkout.dialogType
import com.dravador.payment.v2.ui.checkout.fullscreen.CheckoutShipping
import com.dravador.payment.v2.ui.checkout.loadingText
import com.dravador.payment.v2.ui.checkout.onCheckoutPageResult
import com.dravador.payment.v2.ui.checkout.openCheckoutPage
import com.dravador.payment.v2.ui.checkout.paymentSummary
import com.dravador.payment.v2.ui.checkout.priceTable
import com.dravador.payment.v2.ui.checkout.shippingSummary
import com.dravador.payment.v2.ui.checkout.submitButton
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.utils.asDecimal
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class InlineCheckoutFragment : PMFragment() {

    /**
     * Binds with FragmentInlineCheckoutBinding::bind, so onCreateView has to inflate
     * fragment_inline_checkout.
     */
    private val binding by viewBinding(FragmentInlineCheckoutBinding::bind)
    /**
     * This is the same view model type as the full-screen page, scoped to this fragment, and its
     * factory is handed the fragment itself.
     */
    private val viewModel by viewModels<CheckoutViewModel> { CheckoutViewModel.Factory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_inline_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This page has no listings section: the recycler holds only the price-table rows.
        val priceAdapter = PriceTableAdapter()
        binding.priceTable.layoutManager = LinearLayoutManager(requireContext())
        binding.priceTable.adapter = priceAdapter
        binding.submitOrder.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SubmitClick) }
        // The whole shipping row and the whole payment row take taps, rather than a separate
        // button inside each.
        binding.shippingAddressContainer.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SelectAddress) }
        binding.paymentsContainer.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SelectPayment) }

        val dialog = PoshStatelessDialog(this)
        val hud = PoshStatelessHud(this)
        // Each emission rebuilds the UI model and redraws every part. The collection runs only
        // while the view's lifecycle is started.
        viewModel.checkoutState.onEach { data ->
            val ui = data.toUiModel()
            priceAdapter.submitList(ui.priceTableUiItems)
            renderShipping(ui.shippingSummary)
            // The payment row is hidden whenever the state continues to a separate payment step.
            // Any payment that is not a CheckoutPayment.Summary renders as the select-payment
            // prompt.
            renderPayment(ui.paymentSummary as? CheckoutPayment.Summary, !data.state.continuesToPayment)
            binding.paymentErrorBanner.isVisible = ui.showErrorBanner
            // The net charge always gets a text. The saved line shows only when saved is non-null,
            // and its text is cleared otherwise.
            binding.netCharge.text = requireContext().getString(ui.chargeSummary.netCharged)
            binding.netChargeSaved.isVisible = ui.chargeSummary.saved != null
            binding.netChargeSaved.text = ui.chargeSummary.saved?.let { requireContext().getString(it) }
            binding.submitOrder.text = requireContext().getString(ui.submitButton)
            // A non-null dialogType shows the dialog and routes its clicks back as DialogClick,
            // while null hides it. The hud follows loadingText the same way.
            ui.dialogType?.let { type ->
                dialog.show(type) { viewModel.userInput(CheckoutInput.UserInput.DialogClick(it)) }
            } ?: dialog.hide()
            ui.loadingText?.let { hud.show(it) } ?: hud.hide()
        }.observeOnStartIn(viewLifecycleOwner)
        // This flow is collected only for its upstream's effect while the view is started. None of
        // its values are used here.
        viewModel.paymentEvent.observeOnStartIn(viewLifecycleOwner)
        // Pages the view model asks for are launched by openCheckoutPage, and their results come
        // back through onActivityResult.
        viewModel.uiEvents.onEach { openCheckoutPage(it, viewModel) }.observeUiEventIn(viewLifecycleOwner)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded as it is. Request-code matching happens in
        // onCheckoutPageResult.
        viewModel.onCheckoutPageResult(requestCode, resultCode, data)
    }

    private fun renderShipping(shipping: CheckoutShipping) {
        // Reduces the shipping state to an address, or to null for Add. Both summary kinds show
        // the same way.
        val address = when (shipping) {
            is CheckoutShipping.Add -> null
            is CheckoutShipping.Summary -> shipping.address
            is CheckoutShipping.SummaryWithProvider -> shipping.address
        }
        // With no address, the name line hides and the address line carries the Add prompt
        // instead.
        binding.shippingName.isVisible = address != null
        binding.shippingName.text = address?.name
        // The first and second lines are joined by a newline with blank ones dropped, so a blank
        // second line leaves just the first line with no trailing break. The cast in the fallback
        // holds because address is null only for Add.
        binding.shippingAddress.text = address?.let { listOf(it.getFirstLine(), it.getSecondLine()).filter(String::isNotBlank).joinToString("\n") }
            ?: getString((shipping as CheckoutShipping.Add).text)
        // Provider info and the shipping banner are hidden on every render, whatever the shipping
        // kind.
        binding.shippingProviderInfo.isVisible = false
        binding.shippingBanner.isVisible = false
    }

    /** The shipping-summary flows pick the payment on the next page, so they show no payment row here. */
    private fun renderPayment(payment: CheckoutPayment.Summary?, shown: Boolean) {
        // One container holds the whole payment row, so hiding it hides the icon and text with it.
        // While the row is hidden, those are not redrawn.
        binding.paymentsContainer.isVisible = shown
        if (!shown) return
        // The icon gets the method's default resource first, then the summary's image URL is
        // loaded over it when there is one.
        binding.paymentIcon.isVisible = payment != null
        if (payment != null) {
            binding.paymentIcon.setImageResource(payment.defaultRes)
            payment.imageUrl?.let { binding.paymentIcon.loadImage(it) }
        }
        // With no summary, or a summary without a first info line, the text falls back to the
        // select-payment prompt.
        binding.paymentInfo.text = payment?.infoLine1?.let { requireContext().getString(it) } ?: getString(R.string.select_payment)
    }

    private fun CheckoutStateData.toUiModel(): InlineCheckoutUiModel {
        val data = state.container.data
        // The net charge is netBalance as a decimal string for the origin domain, with no saved
        // amount. The price table is built with withTotal = false, unlike the full-screen page's.
        return InlineCheckoutUiModel(
            shippingSummary = state.shippingSummary(),
            paymentSummary = state.paymentSummary(),
            chargeSummary = CheckoutNetChargeSummary(StringOnly(data.netBalance.asDecimal(data.originDomain)), null),
            submitButton = state.submitButton(),
            priceTableUiItems = state.priceTable(withTotal = false),
            loadingText = state.loadingText(),
            showErrorBanner = state.isPaymentBannerError,
            dialogType = state.dialogType()
        )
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
     * This is the screen name reported to tracking, distinct from the full-screen page's.
     */
    override fun getTrackingScreenName(): String = "inline_checkout"
}
