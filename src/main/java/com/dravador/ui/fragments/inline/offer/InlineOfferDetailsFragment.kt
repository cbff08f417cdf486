/*
 * Shows a bottom-sheet confirmation screen for an offer or order, with shipping address, payment
 * method, a price breakdown and a submit button, and turns taps into view-model calls. onCreate
 * takes the offer flow handler from fragment data, reuses or launches a PaymentFlowHandler on the
 * host activity, and builds InlineOfferDetailViewModel around both. onViewCreated binds the views
 * and observes the view model's LiveData streams; those events either redraw views or call back
 * into the two flow handlers, Affirm or the tracking manager. Activity results and notification
 * intents are forwarded to the view model. Most methods read checkoutFlowHandler with !!, so it
 * must have been set in onCreate.
 */
package com.dravador.ui.fragments.inline.offer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.eldarix.android.Affirm
import com.dravador.app.R
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.core.Event
import com.dravador.core.EventObserver
import com.dravador.data_model.models.PMOrder
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.PaymentMethod
import com.dravador.font.Fonts
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.AffirmProviderViewModel
import com.dravador.ui.AffirmResult
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.ImageAndTextView
import com.dravador.ui.customviews.PMBottomSheetDialog
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.customviews.ProcessingTaxPopup
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.inline.checkout.DialogState
import com.dravador.ui.fragments.inline.checkout.FlowState
import com.dravador.ui.fragments.inline.checkout.InlineCheckoutViewModel
import com.dravador.utils.AddressUtils
import com.dravador.utils.AffirmUtils
import com.dravador.utils.BaseOfferFlowHandler
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.CreditCardUtils
import com.dravador.utils.LabelUtil
import com.dravador.utils.ViewUtils
import com.dravador.utils.event_tracking.Event as TrackingEvent
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.slideInHorizontal
import com.dravador.utils.slideOutHorizontal
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import java.math.BigDecimal
import timber.log.Timber

/**
 * Listens for keys so Back can close the price table before the dialog sees it, and for
 * PMBottomSheetDialog show events so the screen view is tracked when the sheet appears.
 */
class InlineOfferDetailsFragment : PMFragment(), DialogInterface.OnKeyListener,
    PMBottomSheetDialog.ShowListener {
    private lateinit var fonts: Fonts
    /**
     * Everything after the handler lookup depends on fragment data holding a BaseOfferFlowHandler;
     * without one the fragment dismisses itself and skips the view model and notification
     * registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fonts = fragmentComponent.fonts
        // The handler supplies the order, the flow entity type and the listing metadata that seed
        // the payment handler below.
        val checkoutFlowHandler = getFragmentDataOfType(BaseOfferFlowHandler::class.java)
        if (checkoutFlowHandler is BaseOfferFlowHandler) {
            this.checkoutFlowHandler = checkoutFlowHandler
            // The payment handler lives on the parent activity, so an instance launched earlier is
            // reused rather than created again.
            paymentFlowHandler = createPaymentFlowHandler()
            paymentFlowHandler.fillHandlerWithCheckoutData(
                checkoutFlowHandler.dravadorOrder.orderId, checkoutFlowHandler.flowEntityType,
                checkoutFlowHandler.dravadorOrder, checkoutFlowHandler.listingsMeta
            )
            // In the fix-payment flow the offer's existing payment method is preselected.
            // autoLaunchSubmit becomes true only when that method is Affirm, so an offer with no
            // payment_info or a non-Affirm method turns it off. Outside this flow the field keeps
            // its default of true.
            if (checkoutFlowHandler.isFixPaymentFlow) {
                val pmOffer = checkoutFlowHandler.dravadorOffer
                autoLaunchSubmit =
                    pmOffer?.payment_info != null && pmOffer.payment_info.isAffirm()
                if (pmOffer != null) {
                    paymentFlowHandler.selectedPaymentMethod = pmOffer.payment_info
                }
            }
            // Scoped to the parent activity, not to this fragment, so the Affirm results it
            // carries are shared with anything else holding the activity-scoped instance.
            this.affirmProviderViewModel =
                ViewModelProvider(this.parentActivity)[AffirmProviderViewModel::class.java]
            // requireNotNull throws IllegalArgumentException if homeDomain is null, so a home
            // domain must be known before this fragment is created.
            val viewModelFactory = InlineOfferDetailViewModelFactory(
                requireNotNull(this.homeDomain), this.autoLaunchSubmit
            )
            viewModel = ViewModelProvider(
                this, (viewModelFactory) as ViewModelProvider.Factory
            )[InlineOfferDetailViewModel::class.java]
            // The view model receives the handler as a CheckoutFlowHandler, so the handler from
            // fragment data must also be of that type for this cast to succeed.
            viewModel.checkoutFlowHandler = this.checkoutFlowHandler as CheckoutFlowHandler?
            viewModel.paymentFlowHandler = paymentFlowHandler
            // Each registered intent name arrives later in handleNotification, which hands it to
            // the view model.
            PMNotificationManager.getNotificationManager().registerForEvent(
                "com.dravador.intents.SHIPPING_ADDRESS_UPDATED", this
            )
            PMNotificationManager.getNotificationManager().registerForEvent(
                "com.dravador.intents.UPDATING_SHIPPING_ADDRESS", this
            )
            PMNotificationManager.getNotificationManager()
                .registerForEvent("com.dravador.intents.PAYMENT_OPTION_SELECTED", this)
            PMNotificationManager.getNotificationManager()
                .registerForEvent("com.dravador.intents.ANDROID_PAYMENT_ADDED", this)
            PMNotificationManager.getNotificationManager().registerForEvent(
                "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", this
            )
            PMNotificationManager.getNotificationManager().registerForEvent(
                "com.dravador.intents.RESET_CHECKOUT_DATA_ON_PAYMENTS", this
            )
        } else {
            // With no flow handler there is nothing to show, so checkoutFlowHandler stays null and
            // the sheet closes at once.
            this.dismiss()
        }
    }

    /**
     * Returns the existing controller registered under PaymentFlowHandler.TAG, or launches and
     * registers a new one when the lookup gives null.
     */
    private fun createPaymentFlowHandler(): PaymentFlowHandler {
        var paymentFlowHandler = parentActivity.getController(
            PaymentFlowHandler.TAG, PaymentFlowHandler::class.java
        ) as PaymentFlowHandler?
        if (paymentFlowHandler == null) {
            paymentFlowHandler = parentActivity.launchController(
                PaymentFlowHandler::class.java,
                PaymentFlowHandler.TAG
            ) as PaymentFlowHandler
        }
        return paymentFlowHandler
    }

    /**
     * Pairs with onResume: the show listener is dropped while paused and set again on resume, so
     * onShow only fires for a visible, resumed fragment.
     */
    override fun onPause() {
        super.onPause()
        val dialog = dialog
        if (dialog is PMBottomSheetDialog) {
            dialog.resetShowListener()
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.inline_offer_detail_fragment, container, false)
    }

    /**
     * Key and show listeners are attached here rather than at creation, since the dialog exists by
     * the time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog?.setOnKeyListener(this)
        val dialog1 = dialog
        if (dialog1 is PMBottomSheetDialog) {
            dialog1.setShowListener(this)
        }
        // Registers this fragment again as the handler's caller every time it resumes, so results
        // from the handler come back to the instance now on screen.
        this.checkoutFlowHandler!!.setCallingFragment(this)
        // peekContent reads the last dialog event without consuming it, so a HideDialog request
        // still hides the sheet after each resume and no single resume uses it up.
        val event = viewModel.dialogState.value as Event<DialogState>?
        if (event != null && event.peekContent() == DialogState.HideDialog) {
            val dialog1 = dialog
            dialog1?.hide()
        }
    }

    /**
     * All views are bound before any observer is attached, because the observers below write
     * straight into these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitOrder = view.findViewById<View>(R.id.submit_offer_button) as PMButton
        offerHeader = view.findViewById<View>(R.id.offer_header) as PMTextView
        paymentLabel = view.findViewById<View>(R.id.payment_label) as PMTextView
        userName = view.findViewById<View>(R.id.shipping_title) as PMTextView
        shippingAddressView =
            view.findViewById<View>(R.id.shipping_address) as PMTextView
        shippingAddressForwardArrow =
            view.findViewById<View>(R.id.address_check_mark) as ImageView
        paymentLayout =
            view.findViewById<View>(R.id.payment_layout) as ImageAndTextView
        totalPrice = view.findViewById<View>(R.id.total_price) as PMTextView
        priceLayout = view.findViewById(R.id.price_layout)
        priceLayoutContainer =
            view.findViewById(R.id.detailed_price_layout_container)
        cancel = view.findViewById(R.id.cancel)
        subTotalLayout = view.findViewById(R.id.sub_total_layout)
        taxesLayout = view.findViewById(R.id.taxes_layout)
        discountLayout = view.findViewById(R.id.discount_layout)
        instantRebateLayout = view.findViewById(R.id.instant_rebate_layout)
        totalDivider = view.findViewById(R.id.total_divider)
        totalLayout = view.findViewById(R.id.total_layout)
        poshCreditsLayout = view.findViewById(R.id.posh_credits_layout)
        poshRedeemableBalanceLayout =
            view.findViewById(R.id.posh_redeemable_balance_layout)
        ifOfferAccepted = view.findViewById(R.id.if_offer_accepted)
        shippingInfoContainer =
            view.findViewById(R.id.shipping_address_info_container)
        paymentsInfoContainer = view.findViewById(R.id.payments_info_container)
        learnMoreLabel = view.findViewById<View>(R.id.offer_details_text) as PMTextView
        netChargeSavedLabel = view.findViewById<View>(R.id.netcharge_saved) as PMTextView
        shippingLayout = priceLayoutContainer.findViewById(R.id.shipping_layout)
        netChargeLayout = priceLayoutContainer.findViewById(R.id.net_charge_layout)
        shippingLabelDescription =
            shippingLayout.findViewById<View>(R.id.description) as PMTextView
        netChargeLabelDescription =
            netChargeLayout.findViewById<View>(R.id.description) as PMTextView
        affirmSelectionContainer =
            view.findViewById(R.id.affirm_method_selection_container)
        affirmOnSelectedMessage =
            view.findViewById<View>(R.id.affirm_on_selected_message) as PMTextView
        paymentErrorMessage =
            view.findViewById<View>(R.id.payment_error_message) as PMTextView
        switchToAffirm = view.findViewById(R.id.switch_to_affirm_text)
        affirmPromo = view.findViewById<View>(R.id.promo) as PMTextView
        // The offer-accept flow retitles the header as a secure checkout.
        if (checkoutFlowHandler!!.isOfferAcceptFlow) {
            offerHeader!!.text = getString(R.string.secure_checkout)
        }
        // Red payment label in the fix-payment flow marks the payment as the thing to correct; the
        // paymentMethodUpdated observer turns it gray once a new method is set.
        if (checkoutFlowHandler!!.isFixPaymentFlow) {
            paymentLabel!!.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColorRed
                )
            )
        }
        // Turns the learn-more template inside the warning text into a link whose tap goes through
        // the view model rather than opening a page here.
        learnMoreLabel!!.setLinkString(
            R.string.buyer_side_offer_details_warning, listOf(
                getString(R.string.learn_more_link_template)
            )
        ) { _: View, _: String ->
            val learnMoreUrl = fragmentComponent.environment.baseUrls.web + "/mapp/offers_help"
            // The URL is the environment's web base URL plus the offers help path; the bundle
            // reaches the onLearnMoreLink observer, which opens it in a MappPageFragment.
            val bundle = Bundle()
            bundle.putString("URL", learnMoreUrl)
            bundle.putString("ANALYTICS_PAGE_NAME", "offers_help_screen")
            viewModel.onLearnMoreLinkClicked(bundle)
            Unit
        }
        // Maps each Affirm checkout result to a view-model call: cancel reports a payment error
        // with no message, error passes its message on, and success hands over the Affirm token.
        affirmProviderViewModel.affirmResultsLiveData.observe(
            viewLifecycleOwner,
            EventObserver { result: AffirmResult? ->
                when (result) {
                    is AffirmResult.AffirmCheckoutCancelled -> (viewModel as InlineCheckoutViewModel).onPaymentError()
                    is AffirmResult.AffirmCheckoutError -> viewModel.onPaymentError(result.message)
                    is AffirmResult.AffirmCheckoutSuccess -> viewModel.onAffirmComplete(result.token)
                    // A null result carries nothing to act on.
                    null -> Unit
                }
            })
        // Redraws the whole price table each time the order changes. The emitted order is also
        // cast to PMOffer, so only PMOffer instances may reach this observer.
        viewModel.order.observe(viewLifecycleOwner) { pmOrder: PMOrder ->
            val netAmount = pmOrder.netBalanceAmount.getFormattedDisplay(homeDomain)
            totalPrice!!.text = netAmount
            updateNetChargeAndShippingLabels(pmOrder)
            val subTotal = pmOrder.totalPriceAmount.getFormattedDisplay(homeDomain)
            setItemLabelAndValue(subTotalLayout, getString(R.string.offer_price), subTotal)
            // pmOrder and offer refer to the same object; the cast just exposes the offer-only
            // amounts and flags.
            val offer = pmOrder as PMOffer
            val taxLabel = LabelUtil.getOfferLabel(requireContext(), offer)
            // Tax has three cases: taxable with a calculated tax shows the formatted amount,
            // taxable without a calculated tax shows the offer's unknownTaxValue text, and
            // non-taxable hides the row. Both visible cases use the overload that can add the
            // processing-fee info icon.
            if (offer.isTaxable && offer.isTaxCalculated) {
                taxesLayout.visibility = View.VISIBLE
                val taxAmount = offer.totalTaxAmount.getFormattedDisplay(homeDomain)
                setItemLabelAndValue(taxesLayout, taxLabel, taxAmount, pmOrder)
            } else if (offer.isTaxable && !offer.isTaxCalculated) {
                taxesLayout.visibility = View.VISIBLE
                val taxAmount = offer.unknownTaxValue
                setItemLabelAndValue(taxesLayout, taxLabel, taxAmount, pmOrder)
            } else {
                taxesLayout.visibility = View.GONE
            }
            // Only the first shipping amount is shown; first() throws NoSuchElementException if
            // the list is empty.
            val currentShipping = offer.shippingAmount.first()
            val shipping: String
            shipping =
                if (currentShipping.amount.value > BigDecimal.ZERO) {
                    currentShipping.amount.getFormattedDisplay(homeDomain)
                } else {
                    getString(R.string.free)
                }
            setItemLabelAndValue(
                shippingLayout,
                getString(R.string.shipping),
                shipping
            )
            // This is the same description view that updateNetChargeAndShippingLabels set a moment
            // earlier, and this later rule wins. A title of "  " counts as present there but blank
            // here, so the description ends up hidden.
            var shippingDescription =
                shippingLayout.findViewById<View>(R.id.description) as PMTextView
            val shippingDiscountTitle = offer.shippingDiscountTitle
            shippingDescription.visibility =
                if (!shippingDiscountTitle.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The text is set even when the view is hidden, so a null title clears any earlier
            // text.
            shippingDescription.text = shippingDiscountTitle
            // The instant rebate row is shown with a leading minus only for a non-null amount
            // above zero. A null amount or zero hides the row.
            val instantRebateAmount = offer.totalTaxDiscountAmount
            if (instantRebateAmount != null && instantRebateAmount.value > BigDecimal.ZERO) {
                val instantRebate = resources.getString(R.string.order_label)
                val valueSting = instantRebateAmount.getFormattedDisplay(homeDomain)
                instantRebateLayout.visibility = View.VISIBLE
                setItemLabelAndValue(instantRebateLayout, instantRebate, "-$valueSting")
            } else {
                instantRebateLayout.visibility = View.GONE
            }
            val totalAmountDisplay = offer.totalAmount.getFormattedDisplay(homeDomain)
            setItemLabelAndValue(totalLayout, getString(R.string.total), totalAmountDisplay)
            val amountApplied = offer.creditsToApplyAmount
            // Credits and redeemable balance are both deductions, shown with a leading minus only
            // when above zero.
            val creditsApplied = amountApplied.value > BigDecimal.ZERO
            if (creditsApplied) {
                poshCreditsLayout.visibility = View.VISIBLE
                val amtString = amountApplied.getFormattedDisplay(homeDomain)
                setItemLabelAndValue(
                    poshCreditsLayout,
                    getString(R.string.posh_credits),
                    "-$amtString"
                )
            } else {
                poshCreditsLayout.visibility = View.GONE
            }
            val poshRedeemable = offer.redeemableToApplyAmount
            val redeemableApplied = poshRedeemable.value > BigDecimal.ZERO
            if (redeemableApplied) {
                val poshRedeemableDisplay = poshRedeemable.getFormattedDisplay(homeDomain)
                poshRedeemableBalanceLayout.visibility = View.VISIBLE
                setItemLabelAndValue(
                    poshRedeemableBalanceLayout,
                    getString(R.string.redeemable_balance),
                    "-$poshRedeemableDisplay"
                )
            } else {
                poshRedeemableBalanceLayout.visibility = View.GONE
            }
            // The total row and its divider only make sense when something is subtracted below
            // them. For example, 5 in credits and 0 redeemable shows them; 0 and 0 hides both.
            val totalFeesApplied = creditsApplied || redeemableApplied
            totalLayout.visibility = if (totalFeesApplied) View.VISIBLE else View.GONE
            totalDivider.visibility = if (totalFeesApplied) View.VISIBLE else View.GONE
            // Both views are fetched so their styling can be adjusted after setItemLabelAndValue
            // has filled the text.
            val netChargeLabelView =
                netChargeLayout.findViewById<View>(R.id.label) as PMTextView
            val netChargeValueView =
                netChargeLayout.findViewById<View>(R.id.value) as PMTextView
            // Only null counts as no discount here, so an empty title still takes the discounted
            // label, while updateNetChargeAndShippingLabels treats an empty title as absent.
            if (offer.totalDiscountTitle != null) {
                setItemLabelAndValue(
                    netChargeLayout, getString(R.string.net_charged_with_offer),
                    netAmount
                )
                // The bold styling for this label comes from HTML markup in the string resource,
                // parsed in legacy mode.
                val netChargeBoldText =
                    getString(R.string.net_charged_with_offer_bold)
                val spannedLabel = HtmlCompat
                    .fromHtml(netChargeBoldText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                netChargeLabelView.text = spannedLabel
            } else {
                // Without a discount the plain label gets its bold look from the typeface instead
                // of markup.
                setItemLabelAndValue(netChargeLayout, getString(R.string.net_charged), netAmount)
                netChargeLabelView.setTypeface(fonts.quasimoda.bold)
            }
            netChargeLabelView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColorBlack
                )
            )
            netChargeValueView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColorBlack
                )
            )
            netChargeValueView.setTypeface(fonts.quasimoda.bold)
            // 10 dp is converted to pixels for the current display. At a density of 2 that gives
            // 20 px, so the row gets 10 px of top padding and 20 px of bottom padding.
            val dimension = 10
            val dip = ViewUtils.dipToPixels(
                this.requireActivity(),
                dimension.toFloat()
            ).toInt()
            netChargeLayout.setPadding(0, dip / 2, 0, dip)
        }
        // Only the PaymentUpdated state changes anything here: it returns the payment label to
        // gray.
        viewModel.paymentMethodUpdated.observe(
            viewLifecycleOwner,
            EventObserver { flowState: FlowState? ->
                if (flowState == FlowState.PaymentUpdated) {
                    paymentLabel!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.textColorGray
                        )
                    )
                }
            })
        // Draws the chosen payment method. The error state comes from the payment handler, not
        // from the emitted value, and is applied after the per-method drawing, so it can override
        // text set by the branches.
        viewModel.selectedPaymentMethod.observe(
            viewLifecycleOwner
        ) { paymentMethod: PaymentMethod? ->
            val paymentMeta = paymentMethod?.paymentMeta
            val hasError = paymentFlowHandler.paymentHasError()
            // Each known method code sets its own text and icon and switches the Affirm prompts. A
            // null method or an unknown code matches no branch and leaves the text and icon as
            // they were.
            when (paymentMethod?.paymentMethod) {
                "af" -> {
                    paymentLayout!!.setText(getString(R.string.affirm_monthly_payments))
                    paymentLayout!!.setImage(
                        resources.getDrawable(R.drawable.icon_payment_affirm, null)
                    )
                    showAffirmAsSelected()
                }
                "gp" -> {
                    // When card details come with the method, the row shows the card type, the
                    // ending-in text, the dots and the last four digits; otherwise it shows the
                    // plain Google Pay label.
                    if (paymentMeta?.ccType != null) {
                        val ccTypeAndLast4 =
                            paymentFlowHandler.selectedPaymentMethod?.paymentMeta?.ccType +
                                getString(R.string.ending_in) + getString(R.string.four_dots) +
                                " " +
                                paymentMeta.last4
                        paymentLayout!!.setText(ccTypeAndLast4)
                    } else {
                        paymentLayout!!.setText(getString(R.string.google_pay))
                    }
                    // requireNotNull turns a missing drawable into an IllegalArgumentException
                    // instead of a null image.
                    val googlePayDrawable = requireNotNull(
                        ContextCompat.getDrawable(requireContext(), R.drawable.google_pay)
                    )
                    paymentLayout!!.setImage(googlePayDrawable)
                    showAffirmAsNonSelected()
                }
                "vm" -> {
                    paymentLayout!!.setText(getString(R.string.venmo))
                    paymentLayout!!.setImage(
                        resources.getDrawable(R.drawable.icon_payment_venmo, null)
                    )
                    showAffirmAsNonSelected()
                }
                "pp" -> {
                    paymentLayout!!.setText(getString(R.string.paypal))
                    paymentLayout!!.setImage(
                        resources.getDrawable(R.drawable.icon_payment_paypal, null)
                    )
                    showAffirmAsNonSelected()
                }
                "cc" -> {
                    // Card rows show only the dots and last four digits; the card type picks the
                    // icon instead.
                    val ccLast4TextBuilder = getString(R.string.four_dots) +
                        " " +
                        paymentMeta?.last4
                    paymentLayout!!.setText(ccLast4TextBuilder)
                    // The card type is required; if the handler's selected method has none,
                    // requireNotNull throws.
                    val cardType = requireNotNull(
                        paymentFlowHandler.selectedPaymentMethod?.paymentMeta?.ccType
                    )
                    val creditCardImage = CreditCardUtils.getImageDrawableForCardType(requireContext(), cardType)
                    paymentLayout!!.setImage(creditCardImage)
                    showAffirmAsNonSelected()
                }
            }
            // On a payment error the row asks the user to choose a payment, hides the icon and
            // disables submit. The submit text is reset because the Affirm branch may just have
            // changed it to the Affirm label.
            if (hasError) {
                paymentErrorMessage!!.visibility = View.VISIBLE
                affirmOnSelectedMessage!!.visibility = View.GONE
                paymentLayout!!.textView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.textColorRed)
                )
                paymentLayout!!.setText(getString(R.string.choose_payment))
                paymentLayout!!.imageView.visibility = View.GONE
                if (checkoutFlowHandler!!.isFixPaymentFlow || checkoutFlowHandler!!.isOfferAcceptFlow) {
                    submitOrder!!.text = getString(R.string.submit_order)
                } else {
                    submitOrder!!.text = getString(R.string.submit_offer)
                }
                submitOrder!!.isEnabled = false
            } else {
                // Clearing the error restores the black text and the icon and enables submit
                // again.
                paymentLayout!!.textView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.textColorBlack)
                )
                paymentErrorMessage!!.visibility = View.GONE
                paymentLayout!!.imageView.visibility = View.VISIBLE
                submitOrder!!.isEnabled = true
            }
        }
        // Shows the shipping name and address only when the address says data is available.
        viewModel.shippingData.observe(
            viewLifecycleOwner
        ) { addressListcontainerPair ->
            val address = addressListcontainerPair?.address
            if (address != null && address.isDataAvailable) {
                userName!!.text = address.name
                val addr = getString(
                    R.string.address_first_secondline_template,
                    AddressUtils.getAddressFirstLine(address),
                    AddressUtils.getSecondLine(address)
                )
                shippingAddressView!!.text = addr
                shippingAddressView!!.visibility = View.VISIBLE
                userName!!.visibility = View.VISIBLE
                // The container becomes clickable, and shows its arrow, only when the address may
                // be edited; otherwise taps are removed and the arrow keeps its space while
                // invisible.
                if (addressListcontainerPair != null && addressListcontainerPair.canEdit) {
                    shippingInfoContainer!!.setOnClickListener { onShippingInfoContainerClicked() }
                    shippingAddressForwardArrow!!.visibility = View.VISIBLE
                } else {
                    shippingInfoContainer!!.setOnClickListener(null)
                    shippingAddressForwardArrow!!.visibility = View.INVISIBLE
                }
            } else {
                // With no usable address the container stays tappable so an address can be added;
                // the name view is not updated in this case.
                shippingInfoContainer!!.setOnClickListener { onShippingInfoContainerClicked() }
                shippingAddressView!!.visibility = View.VISIBLE
            }
        }
        // Dispatches each one-shot flow event from the view model to progress UI, the flow
        // handlers, Affirm or an alert.
        viewModel.flowState.observe(viewLifecycleOwner, EventObserver { flowstate ->
            Timber.v("INlinecheckout %s", flowstate.toString())
            if (flowstate is FlowState.ShowProgress) {
                showProgressDialogWithMessage(getString(R.string.loading))
            } else if (flowstate is FlowState.HideProgress) {
                hideProgressDialog()
            } else if (flowstate is FlowState.SelectShippingAddress) {
                checkoutFlowHandler?.selectShippingAddress(
                    this@InlineOfferDetailsFragment,
                    flowstate.requestCode
                )
            } else if (flowstate is FlowState.ChangeShippingAddress) {
                checkoutFlowHandler?.setShippingAddressChanged(
                    this@InlineOfferDetailsFragment,
                    flowstate.addressId
                )
            } else if (flowstate is FlowState.FetchClientToken) {
                paymentFlowHandler.fetchClientToken(
                    this@InlineOfferDetailsFragment,
                    flowstate.intent,
                    requireActivity() as PMContainerActivity
                )
            } else if (flowstate is FlowState.SelectPayment) {
                paymentFlowHandler.selectPayments(
                    flowstate.shippingAddress, flowstate.homeDomain
                )
            } else if (flowstate is FlowState.StartGooglePay) {
                paymentFlowHandler.initiateGooglePay(
                    this@InlineOfferDetailsFragment,
                    flowstate.intent,
                    flowstate.isAddressAvailable
                )
            } else if (flowstate is FlowState.SubmitOrder) {
                // The caller is set again just before sending, so the handler reports back to this
                // fragment.
                checkoutFlowHandler?.setCallingFragment(this@InlineOfferDetailsFragment)
                // The offer is sent only when the handler has a shipping address; otherwise the
                // user is asked to add one.
                if (checkoutFlowHandler != null && checkoutFlowHandler!!.isAddressAvailable) {
                    checkoutFlowHandler!!.fireOfferToServer(
                        this@InlineOfferDetailsFragment, flowstate.selectedPayment,
                        flowstate.deviceData
                    )
                } else {
                    showAlertMessage(
                        getString(R.string.error),
                        getString(R.string.add_a_shipping_address)
                    )
                }
            } else if (flowstate is FlowState.StartAffirm) {
                // Affirm checkout is started on the host activity with the checkout object built
                // by the view model.
                Affirm.startCheckout(this.requireActivity(), flowstate.checkoutObject, false)
            } else if (flowstate is FlowState.ShowShippingError) {
                showAlertMessage(
                    getString(R.string.error),
                    getString(R.string.add_a_shipping_address)
                )
            }
        })
        // A true value slides the price table in and false slides it out; the same event is
        // checked by onKey for Back.
        viewModel.togglePaymentTable.observe(viewLifecycleOwner, EventObserver { toggle ->
            if (toggle) {
                showPriceTable(view)
            } else {
                hidePriceTable(view)
            }
        })
        // Reveals the Affirm option and loads promo text for the offer amount; the callback writes
        // the text into affirmPromo whenever the fetch completes.
        viewModel.fetchAffirm.observe(viewLifecycleOwner, EventObserver { offerAmount ->
            affirmSelectionContainer!!.visibility = View.VISIBLE
            AffirmUtils.fetchPromotionForPayments(
                offerAmount, requireContext(),
                { promotion -> affirmPromo.text = promotion }, true
            )
        })
        // The listing id is added to the tracking properties only when the handler has listing
        // details.
        switchToAffirm!!.setOnClickListener { view: View ->
            val properties = eventPropertiesOf()
            val listingAsString = checkoutFlowHandler?.listingDetails?.idAsString
            if (listingAsString != null) {
                properties["listing_id"] = listingAsString
            }
            EventTrackingManager.getInstance().track(
                "click",
                TrackingEvent.getActionObject("button", "switch_to_affirm"),
                eventScreenInfo,
                mergeWith(eventScreenProperties, properties)
            )
            viewModel.onSelectAffirm()
        }
        // Submission is tracked under a different action name depending on whether Affirm is the
        // selected method, then onSubmit runs in both cases.
        submitOrder!!.setOnClickListener { view: View ->
            val properties = eventPropertiesOf()
            val listingAsString = checkoutFlowHandler?.listingDetails?.idAsString
            if (listingAsString != null) {
                properties["listing_id"] = listingAsString
            }
            val isAffirmSelected =
                paymentFlowHandler.selectedPaymentMethod != null && paymentFlowHandler.selectedPaymentMethod!!.isAffirm()
            if (isAffirmSelected) {
                EventTrackingManager.getInstance().track(
                    "click",
                    TrackingEvent.getActionObject(
                        "button",
                        "complete_order_affirm"
                    ),
                    eventScreenInfo,
                    mergeWith(eventScreenProperties, properties)
                )
            } else {
                // For non-Affirm submits, the target fragment's screen properties are merged with
                // this screen's, or an empty set is used when there is no target fragment.
                val targetProperties =
                    pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
                EventTrackingManager.getInstance().track(
                    "click",
                    TrackingEvent.getActionObject("button", "submit_order"),
                    eventScreenInfo,
                    mergeWith(targetProperties, eventScreenProperties)
                )
            }
            viewModel.onSubmit()
        }
        // Cancel and the price row both toggle the same table, so one opens it and the other
        // closes it.
        cancel!!.setOnClickListener { view: View -> viewModel.tooglePaymentTable() }
        priceLayout!!.setOnClickListener { view: View -> viewModel.tooglePaymentTable() }
        // Tracks the change-payment tap before the view model opens payment selection.
        paymentsInfoContainer!!.setOnClickListener { view: View ->
            val targetProperties =
                pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
            EventTrackingManager.getInstance().track(
                "click",
                TrackingEvent.getActionObject("button", "change_payment"),
                eventScreenInfo,
                mergeWith(targetProperties, eventScreenProperties)
            )
            viewModel.onSelectPayment()
        }
        // Only the SelectLearnMoreLink state opens a page, using the bundle built in the
        // learn-more link handler.
        viewModel.onLearnMoreLink.observe(viewLifecycleOwner, EventObserver { flowstate ->
            if (flowstate is OfferFlowState.SelectLearnMoreLink) {
                (activity as PMActivity?)!!.launchFragment(
                    flowstate.fragmentData, MappPageFragment::class.java,
                    null
                )
            }
        })
    }

    /**
     * Sets the discount-dependent labels. With a discount title, both the saved label and the
     * net-charge description show it; without one, the saved label hides and the description falls
     * back to the if-offer-accepted text, so the description is visible in both cases.
     */
    private fun updateNetChargeAndShippingLabels(pmOrder: PMOrder) {
        if (!TextUtils.isEmpty(pmOrder.totalDiscountTitle)) {
            netChargeSavedLabel!!.text = pmOrder.totalDiscountTitle
            netChargeLabelDescription!!.text = pmOrder.totalDiscountTitle
            netChargeSavedLabel!!.visibility = View.VISIBLE
            netChargeLabelDescription!!.visibility = View.VISIBLE
        } else {
            netChargeSavedLabel!!.visibility = View.GONE
            netChargeLabelDescription!!.setText(R.string.if_offer_accepted)
            netChargeLabelDescription!!.visibility = View.VISIBLE
        }
        // The shipping description set here is checked again, with a blank-aware test, by the
        // order observer that calls this method.
        if (!TextUtils.isEmpty(pmOrder.shippingDiscountTitle)) {
            shippingLabelDescription!!.text = pmOrder.shippingDiscountTitle
            shippingLabelDescription!!.visibility = View.VISIBLE
        } else {
            shippingLabelDescription!!.visibility = View.GONE
        }
    }

    /**
     * This sheet has its own header, so the inherited toolbar is hidden.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.hide()
    }

    /**
     * Back is consumed only to close an open price table. Returning false in every other case lets
     * the dialog handle the key as usual.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                // The last toggle event is peeked, not consumed, so it still reflects whether the
                // table is showing.
                val toogleData = viewModel.togglePaymentTable.value as Event<Boolean>?
                if (toogleData != null && toogleData.peekContent()) {
                    viewModel.tooglePaymentTable()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Fills a price row. The container must hold PMTextView children with the label and value ids,
     * or the casts fail.
     */
    @SuppressLint("SetTextI18n")
    private fun setItemLabelAndValue(container: View, label: String, value: String) {
        val itemLabel = container.findViewById<View>(R.id.label) as PMTextView
        val itemValue = container.findViewById<View>(R.id.value) as PMTextView
        itemLabel.text = label
        itemValue.text = value
    }

    /**
     * Same as the three-argument form, plus a processing-fee info icon. When the order has no
     * processing fee the icon and click listener are left as they already were.
     */
    @SuppressLint("SetTextI18n")
    private fun setItemLabelAndValue(
        container: View, label: String, value: String,
        pmOrder: PMOrder,
    ) {
        val itemLabel = container.findViewById<View>(R.id.label) as PMTextView
        val itemValue = container.findViewById<View>(R.id.value) as PMTextView
        val infoIcon = container.findViewById<View>(R.id.label_icon) as PMGlideImageView
        itemLabel.text = label
        itemValue.text = value
        // The icon and label are made non-clickable so that taps land on the shared label
        // container, which opens the processing-fee popup.
        if (pmOrder.isProcessingFeeEnabled) {
            infoIcon.visibility = View.VISIBLE
            infoIcon.isClickable = false
            itemLabel.isClickable = false
            // Each tap builds a new popup for this order, centers it over the row and tracks the
            // info tap.
            val infoIconContainer = container.findViewById<View>(R.id.label_container)
            infoIconContainer.setOnClickListener {
                val popup = ProcessingTaxPopup(
                    this@InlineOfferDetailsFragment,
                    pmOrder
                )
                popup.showAtLocation(container, Gravity.CENTER, 0, 0)
                EventTrackingManager.getInstance().track(
                    "click",
                    TrackingEvent.getActionObject(
                        "button",
                        "tax_processing_info"
                    ),
                    eventScreenInfo, eventScreenProperties
                )
            }
        }
    }

    /**
     * Closing the table counts as returning to the main screen, so its screen view is tracked
     * again before the back tap is logged against the net-charged action sheet.
     */
    private fun hidePriceTable(view: View) {
        trackScreenViewEvent()
        val netChargedInfo = TrackingEvent.getScreenObject(
            "action_sheet",
            "net_charged", null
        )
        val targetProperties =
            pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
        EventTrackingManager.getInstance().track(
            "click",
            TrackingEvent.getActionObject("button", "back"), netChargedInfo,
            mergeWith(targetProperties, eventScreenProperties)
        )
        // The slide distance is the root view's width, so the table moves fully off screen.
        slideOutHorizontal(priceLayoutContainer!!, view.width)
    }

    /**
     * Opening the table logs the tap and then logs the net-charged action sheet as a screen view
     * of its own.
     */
    private fun showPriceTable(view: View) {
        val netChargedInfo = TrackingEvent.getScreenObject(
            "action_sheet",
            "net_charged", null
        )
        val targetProperties =
            pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
        EventTrackingManager.getInstance().track(
            "click",
            TrackingEvent.getActionObject("button", "net_charged"),
            eventScreenInfo,
            mergeWith(targetProperties, eventScreenProperties)
        )

        //Track this alert as new screen
        EventTrackingManager.getInstance().track(
            "view",
            netChargedInfo, eventScreenInfo,
            mergeWith(targetProperties, eventScreenProperties)
        )
        slideInHorizontal(priceLayoutContainer!!, view.width)
    }

    /**
     * Affirm selected: its confirmation message replaces the promo and the switch link, and submit
     * is relabeled for Affirm.
     */
    private fun showAffirmAsSelected() {
        affirmOnSelectedMessage!!.visibility = View.VISIBLE
        affirmPromo!!.visibility = View.GONE
        switchToAffirm!!.visibility = View.GONE
        submitOrder!!.text = getString(R.string.complete_with_affirm)
    }

    /**
     * Any other method shows the switch link and promo again. The submit label depends on the
     * flow: fix-payment and offer-accept submit an order, otherwise an offer is submitted.
     */
    private fun showAffirmAsNonSelected() {
        switchToAffirm!!.visibility = View.VISIBLE
        affirmPromo!!.visibility = View.VISIBLE
        affirmOnSelectedMessage!!.visibility = View.GONE
        if (checkoutFlowHandler!!.isFixPaymentFlow || checkoutFlowHandler!!.isOfferAcceptFlow) {
            submitOrder!!.text = getString(R.string.submit_order)
        } else {
            submitOrder!!.text = getString(R.string.submit_offer)
        }
    }

    /**
     * Tracks the change-address tap, then lets the view model decide how the address is picked or
     * changed.
     */
    private fun onShippingInfoContainerClicked() {
        val properties =
            pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
        EventTrackingManager.getInstance().track(
            "click",
            TrackingEvent.getActionObject(
                "button",
                "change_shipping_address"
            ), eventScreenInfo,
            mergeWith(properties, eventScreenProperties)
        )
        viewModel.onSelectAddress()
    }

    /**
     * Adds the offer id to the inherited tracking properties when the handler's order carries one.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        val trackingProps = super.getTrackingProperties()

        //Add attributes related to a particular screen.
        val order = checkoutFlowHandler!!.dravadorOrder
        if (order != null && order.orderId != null) {
            trackingProps["offer_id"] = order.orderId
        }
        return trackingProps
    }

    /**
     * The name under which every screen-view and click event from this fragment is tracked.
     */
    override fun getTrackingScreenName(): String {
        return "offer_confirmation"
    }

    /**
     * Closing the sheet before the flow is done ends the flow as cancelled. Only when the flow is
     * already done, or there is no handler, does the base dismiss handling run.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (checkoutFlowHandler != null && !checkoutFlowHandler!!.isDone) {
            checkoutFlowHandler!!.done(Activity.RESULT_CANCELED, this)
        } else {
            super.onDismiss(dialog)
        }
    }

    /**
     * Results from pickers and payment screens started by the handlers are passed on to the view
     * model to interpret.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Receives the intents registered in onCreate and passes each one to the view model after the
     * base handling.
     */
    override fun handleNotification(intent: Intent?) {
        super.handleNotification(intent)
        viewModel.onNotificationResults(intent)
    }

    /**
     * Called by PMBottomSheetDialog once the sheet is shown, while the listener set in onResume is
     * attached.
     */
    override fun onShow() {
        trackScreenViewEvent()
    }

    /**
     * Also asks the base class to fire screen-view tracking on resume.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return true
    }

    /**
     * Stays null when fragment data carries no BaseOfferFlowHandler; most methods then fail on !!,
     * which is why onCreate dismisses in that case.
     */
    private var checkoutFlowHandler: BaseOfferFlowHandler? = null
    /**
     * Shared with the host activity through its controller registry, not owned by this fragment.
     */
    private lateinit var paymentFlowHandler: PaymentFlowHandler
    private lateinit var affirmProviderViewModel: AffirmProviderViewModel
    /**
     * Passed to the view model factory once in onCreate; changing it later has no effect on the
     * view model.
     */
    private var autoLaunchSubmit = true
    private lateinit var offerHeader: PMTextView
    private lateinit var userName: PMTextView
    private lateinit var shippingAddressView: PMTextView
    private lateinit var shippingAddressForwardArrow: ImageView
    private lateinit var paymentLabel: PMTextView
    private lateinit var paymentLayout: ImageAndTextView
    private lateinit var totalPrice: PMTextView
    private lateinit var priceLayout: View
    private lateinit var priceLayoutContainer: View
    private lateinit var cancel: View
    private lateinit var learnMoreLabel: PMTextView
    private lateinit var netChargeSavedLabel: PMTextView
    private lateinit var netChargeLabelDescription: PMTextView
    private lateinit var shippingLabelDescription: PMTextView
    private lateinit var subTotalLayout: View
    private lateinit var taxesLayout: View
    private lateinit var shippingLayout: View
    private lateinit var discountLayout: View
    private lateinit var instantRebateLayout: View
    private lateinit var totalDivider: View
    private lateinit var totalLayout: View
    private lateinit var netChargeLayout: View
    private lateinit var poshCreditsLayout: View
    private lateinit var poshRedeemableBalanceLayout: View
    private lateinit var ifOfferAccepted: View
    private lateinit var shippingInfoContainer: View
    private lateinit var paymentsInfoContainer: View
    private lateinit var submitOrder: PMButton
    private lateinit var affirmSelectionContainer: View
    /**
     * Internal rather than private; the promo callback in the fetchAffirm observer writes into it.
     */
    internal lateinit var affirmPromo: PMTextView
    private lateinit var paymentErrorMessage: PMTextView
    private lateinit var affirmOnSelectedMessage: PMTextView
    private lateinit var switchToAffirm: View
    /**
     * Created in onCreate only when a flow handler exists; every observer and click handler relies
     * on it.
     */
    private lateinit var viewModel: InlineOfferDetailViewModel
}
