/*
 * The full-screen checkout page of a commerce flow: the shipping address, the order's listings with
 * the price table the server computed, the selected payment, and the button that submits (or, in
 * the shipping-summary flows, continues to the payment step). It renders CheckoutViewModel's
 * checkout state as a FullScreenCheckoutUiModel, sends taps as CheckoutInput, opens the pages the
 * view model asks for (payment picker, address picker, success page) and hands their results back.
 * Back releases the purchase through the view model.
 */
package com.dravador.payment.v2.ui.checkout.fullscreen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentFullscreenCheckoutBinding
import com.dravador.app.databinding.ItemAddressCheckoutBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.address.Address
import com.dravador.payment.v2.ui.checkout.CheckoutInput
import com.dravador.payment.v2.ui.checkout.CheckoutPayment
import com.dravador.payment.v2.ui.checkout.CheckoutStateData
import com.dravador.payment.v2.ui.checkout.CheckoutViewModel
import com.dravador.payment.v2.ui.checkout.PriceTableAdapter
import com.dravador.payment.v2.ui.checkout.continuesToPayment
import com.dravador.payment.v2.ui.checkout.dialogType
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
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Binds with FragmentFullscreenCheckoutBinding::bind, so the layout that onCreateView inflates has
 * to be fragment_fullscreen_checkout.
 */
class FullScreenCheckoutFragment : PMFragment() {

    private val binding by viewBinding(FragmentFullscreenCheckoutBinding::bind)
    /**
     * The view model is scoped to this fragment, and its factory is handed the fragment itself.
     * Rendering, taps, page results and back all go to this one instance.
     */
    private val viewModel by viewModels<CheckoutViewModel> { CheckoutViewModel.Factory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's view is discarded. The page returns its own layout, inflated without
        // attaching it to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fullscreen_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are built anew for each view, so nothing drawn on an earlier view carries
        // over. The first state emission fills them.
        val orderAdapter = ListingCheckoutItemAdapter()
        val priceAdapter = PriceTableAdapter()
        binding.topArea.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter lays out every listing row before every price-table row in one scrolling
        // list, in the order the adapters are passed.
        binding.topArea.adapter = ConcatAdapter(orderAdapter, priceAdapter)
        binding.submitOrder.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SubmitClick) }
        binding.paymentChange.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SelectPayment) }
        // Two controls send the same SelectAddress input: addAddress when there is no address yet,
        // and the address card's action button otherwise. renderShipping keeps only one of them
        // visible.
        binding.addAddress.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SelectAddress) }
        binding.shippingAddressContainer.actionBtn.setOnClickListener { viewModel.userInput(CheckoutInput.UserInput.SelectAddress) }

        // The dialog and hud are made once per view and kept across states. Each state decides
        // again whether they show, so a state with no dialog or loading text hides them.
        val dialog = PoshStatelessDialog(this)
        val hud = PoshStatelessHud(this)
        // Every emission maps the whole state to a fresh UI model and redraws every section.
        // Collection runs only while the view's lifecycle is started.
        viewModel.checkoutState.onEach { data ->
            val ui = data.toUiModel()
            orderAdapter.submitList(ui.orderUiData)
            priceAdapter.submitList(ui.priceTableUiItems)
            renderShipping(ui.shippingSummary)
            // A payment summary of any other CheckoutPayment kind becomes null and renders as the
            // select-payment prompt. The section shows only when the state does not continue to a
            // separate payment step.
            renderPayment(ui.paymentSummary as? CheckoutPayment.Summary, !data.state.continuesToPayment)
            binding.paymentErrorBanner.isVisible = ui.showErrorBanner
            binding.buyerWarning.isVisible = ui.offerWarning != null
            binding.buyerWarning.text = ui.offerWarning?.let { requireContext().getString(it) }
            binding.submitOrder.text = requireContext().getString(ui.submitButton)
            // A non-null dialogType shows the dialog, and a tap on one of its buttons comes back
            // to the view model as DialogClick. Null hides the dialog.
            ui.dialogType?.let { type ->
                dialog.show(type) { viewModel.userInput(CheckoutInput.UserInput.DialogClick(it)) }
            } ?: dialog.hide()
            // The hud follows loadingText the same way: shown with the text when it is present,
            // hidden when it is null.
            ui.loadingText?.let { hud.show(it) } ?: hud.hide()
        }.observeOnStartIn(viewLifecycleOwner)
        // This flow is collected only for what its upstream does while the view is started. The
        // fragment uses none of its values.
        viewModel.paymentEvent.observeOnStartIn(viewLifecycleOwner)

        // One-time UI events go to openCheckoutPage, which launches the page each event asks for
        // and is given the view model as well.
        viewModel.uiEvents.onEach { openCheckoutPage(it, viewModel) }.observeUiEventIn(viewLifecycleOwner)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with its request code. Matching the code to a page is left to
        // onCheckoutPageResult.
        viewModel.onCheckoutPageResult(requestCode, resultCode, data)
    }

    /**
     * Exactly one of the two shipping views shows: the add-address button for Add, or the address
     * card for either summary kind. SummaryWithProvider is drawn the same as Summary here.
     */
    private fun renderShipping(shipping: CheckoutShipping) {
        val address = binding.shippingAddressContainer
        when (shipping) {
            is CheckoutShipping.Add -> {
                binding.addAddress.isVisible = true
                binding.addAddress.setText(shipping.text)
                address.root.isVisible = false
            }
            is CheckoutShipping.Summary -> {
                binding.addAddress.isVisible = false
                address.root.isVisible = true
                address.bind(shipping.address, shipping.canEdit, shipping.buttonLabel)
            }
            is CheckoutShipping.SummaryWithProvider -> {
                binding.addAddress.isVisible = false
                address.root.isVisible = true
                address.bind(shipping.address, shipping.canEdit, shipping.buttonLabel)
            }
        }
    }

    /**
     * Fills the address card with the name, the first two address lines and the country's display
     * name. The fourth line, the provider info and the shipping banner are hidden on every bind.
     */
    private fun ItemAddressCheckoutBinding.bind(address: Address, canEdit: Boolean, buttonLabel: Int) {
        name.text = address.name
        addressFirstLine.text = address.getFirstLine()
        addressSecondLine.text = address.getSecondLine()
        addressThirdLine.text = address.country.displayName
        addressFourthLine.isVisible = false
        shippingProviderInfo.isVisible = false
        shippingBanner.isVisible = false
        // The action button shows only when the summary allows editing, and its label is the
        // string resource the summary carries.
        actionBtn.isVisible = canEdit
        actionBtn.setText(buttonLabel)
    }

    /** The shipping-summary flows pick the payment on the next page, so their summary has no payment section. */
    private fun renderPayment(payment: CheckoutPayment.Summary?, shown: Boolean) {
        // The label, the container and both dividers switch together, so no lone divider is left
        // behind when the section is hidden.
        for (part in listOf(binding.paymentLabel, binding.paymentContainer, binding.paymentDividerTop, binding.paymentDividerBottom)) {
            part.isVisible = shown
        }
        // While the section is hidden, the icon and text keep their old values. They are redrawn
        // by the next state that shows the section.
        if (!shown) return
        // The icon gets the method's default resource first. When the summary has an image URL,
        // that image is loaded over it.
        binding.paymentIcon.isVisible = payment != null
        if (payment != null) {
            binding.paymentIcon.setImageResource(payment.defaultRes)
            payment.imageUrl?.let { binding.paymentIcon.loadImage(it) }
        }
        // With no summary, or a summary without a first info line, the row falls back to the
        // select-payment prompt.
        binding.paymentInfo.text = payment?.infoLine1?.let { requireContext().getString(it) }
            ?: getString(R.string.select_payment)
        // The second info line is hidden on every render.
        binding.paymentInfo2.isVisible = false
    }

    /** The page's model: the order's listings, then what CheckoutStateUi shows of the state. */
    private fun CheckoutStateData.toUiModel(): FullScreenCheckoutUiModel = FullScreenCheckoutUiModel(
        toolbarTitle = R.string.secure_checkout,
        orderUiData = state.container.data.lineItems.map { OrderUiData(it.title, it.sizeItem.displayWithSizeSet, it.pictureUrl) },
        priceTableUiItems = state.priceTable(withTotal = true),
        shippingSummary = state.shippingSummary(),
        paymentSummary = state.paymentSummary(),
        offerWarning = null,
        submitButton = state.submitButton(),
        showErrorBanner = state.isPaymentBannerError,
        loadingText = state.loadingText(),
        dialogType = state.dialogType()
    )

    /** The page's tool bar is set up again each time it shows, so the title goes in after that. */
    override fun onResume() {
        super.onResume()
        setTitle(R.string.secure_checkout)
    }

    /**
     * Back is always consumed here. The view model alone decides what follows, and the fragment
     * never pops itself.
     */
    override fun handleBack(): Boolean {
        viewModel.onBackPress()
        return true
    }

    /**
     * This is the screen name reported to tracking. The inline page reports its own.
     */
    override fun getTrackingScreenName(): String = "checkout"
}
