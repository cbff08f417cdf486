/*
 * Shows a checkout sheet that summarises an order's price breakdown, shipping address and payment
 * method, and submits the order. On creation it takes the CheckoutFlowHandler passed as fragment
 * data, shares it with a PaymentFlowHandler and the InlineCheckoutViewModel, and registers for app
 * notifications that are forwarded to the view model. The view model publishes LiveData for the
 * order, selected payment, shipping data and one-shot flow events. The fragment renders the
 * LiveData and carries out each flow event by calling the two handlers or starting Affirm
 * checkout. Clicks, activity results and notifications are passed back to the view model, so the
 * view model holds the checkout state while the fragment only draws it and reacts.
 */
package com.dravador.ui.fragments.inline.checkout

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
import androidx.lifecycle.ViewModelProvider

import com.eldarix.android.Affirm
import com.dravador.app.R
import com.dravador.controllers.PMController
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.core.EventObserver
import com.dravador.data_model.models.PMOrder
import com.dravador.font.Fonts
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.AffirmProviderViewModel
import com.dravador.ui.AffirmResult
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.ImageAndTextView
import com.dravador.ui.customviews.PMBottomSheetDialog
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.customviews.ProcessingTaxPopup
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.AddressUtils
import com.dravador.utils.AffirmUtils
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.CreditCardUtils
import com.dravador.utils.LabelUtil
import com.dravador.utils.PoshBundleCheckoutFlowHandler
import com.dravador.utils.ViewUtils
import com.dravador.utils.event_tracking.Event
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
 * Bottom-sheet fragment that also listens for key presses on its dialog and for the sheet being
 * shown. Every view field is bound in onViewCreated only when a checkout handler exists, and is
 * used only by code that runs after that binding.
 */
class InlineCheckoutFragment : PMFragment(), DialogInterface.OnKeyListener, PMBottomSheetDialog.ShowListener {
    private lateinit var priceLayoutContainer: View
    private lateinit var priceLayout: View
    private lateinit var subTotalLayout: View
    private lateinit var shippingLayout: View
    private lateinit var taxesLayout: View
    private lateinit var discountLayout: View
    private lateinit var instantRebateLayout: View
    private lateinit var totalDivider: View
    private lateinit var totalLayout: View
    private lateinit var poshCreditsLayout: View
    private lateinit var poshRedeemableBalanceLayout: View
    private lateinit var netChargeLayout: View
    private lateinit var submitOrder: PMButton
    private lateinit var cancel: View
    private lateinit var paymentLayout: ImageAndTextView
    private lateinit var userName: PMTextView
    private lateinit var shippingAddressView: PMTextView
    private lateinit var shippingAddressForwardArrow: ImageView
    private lateinit var totalPrice: PMTextView
    private lateinit var paymentErrorMessage: PMTextView
    private lateinit var shippingLabelDescription: PMTextView
    private lateinit var netChargeLabelDescription: PMTextView
    private lateinit var ifOfferAccepted: View

    private lateinit var shippingInfoContainer: View
    private lateinit var paymentsInfoContainer: View
    private lateinit var switchToAffirm: View

    private lateinit var paymentLabel: PMTextView
    private lateinit var netChargeSavedLabel: PMTextView
    internal lateinit var affirmPromo: PMTextView
    private lateinit var affirmSelectionContainer: View
    private lateinit var affirmOnSelectedMessage: PMTextView

    /**
     * Null only when no CheckoutFlowHandler was passed in, in which case the sheet dismisses
     * itself and the lateinit fields below stay unset.
     */
    private var checkoutFlowHandler: CheckoutFlowHandler? = null
    private lateinit var paymentFlowHandler: PaymentFlowHandler
    private lateinit var viewModel: InlineCheckoutViewModel
    private lateinit var affirmProviderViewModel: AffirmProviderViewModel
    private lateinit var fonts: Fonts
    /**
     * True for a PoshBundleCheckoutFlowHandler. It switches the subtotal label and decides whether
     * the saved and description labels start visible.
     */
    private var isBundleFlow: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fonts = fragmentComponent.fonts
        // A missing handler or one of another type both leave this null, which leads to the
        // dismiss branch below.
        checkoutFlowHandler = getFragmentDataOfType(CheckoutFlowHandler::class.java) as? CheckoutFlowHandler
        if (checkoutFlowHandler != null) {
            paymentFlowHandler = createPaymentFlowHandler()
            isBundleFlow = checkoutFlowHandler is PoshBundleCheckoutFlowHandler
            // Scoped to the activity so that Affirm results delivered to the activity reach this
            // fragment through the shared view model.
            affirmProviderViewModel = ViewModelProvider(parentActivity).get(AffirmProviderViewModel::class.java)
            // Scoped to this fragment and built by a factory that needs homeDomain, which
            // requireNotNull throws on if it is null.
            viewModel = ViewModelProvider(this, InlineCheckoutViewModelFactory(requireNotNull(homeDomain)))[InlineCheckoutViewModel::class.java]
            checkoutFlowHandler?.let {
                // The payment handler must be filled with the order id, entity type, order and
                // listings metadata before the view model starts driving payment selection through
                // it.
                paymentFlowHandler.fillHandlerWithCheckoutData(it.dravadorOrder.orderId, it.flowEntityType, it.dravadorOrder, it.listingsMeta)
                viewModel.checkoutFlowHandler = it
                viewModel.paymentFlowHandler = paymentFlowHandler
            }
            // Each registered event later arrives in handleNotification, which passes the intent
            // on to the view model.
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.SHIPPING_ADDRESS_UPDATED", this)
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.UPDATING_SHIPPING_ADDRESS", this)
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYMENT_OPTION_SELECTED", this)
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.ANDROID_PAYMENT_ADDED", this)
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", this)
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.RESET_CHECKOUT_DATA_ON_PAYMENTS", this)
        } else {
            dismiss()
        }
    }

    /**
     * Reuses the PaymentFlowHandler the activity already holds under PaymentFlowHandler.TAG, so
     * repeated sheets share one handler. If there is none, it launches a new one under that tag.
     */
    private fun createPaymentFlowHandler(): PaymentFlowHandler {
        var controller: PMController? = parentActivity.getController(PaymentFlowHandler.TAG, PaymentFlowHandler::class.java)
        if (controller == null) {
            controller = this.parentActivity.launchController(PaymentFlowHandler::class.java, PaymentFlowHandler.TAG) as PaymentFlowHandler
        }
        return controller as PaymentFlowHandler
    }

    /**
     * Clears the show listener set in onResume, so onShow screen tracking fires only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        val bottomSheet = dialog as? PMBottomSheetDialog
        bottomSheet?.resetShowListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.inline_checkout_fragment, container, false)
    }


    /**
     * Key and show listeners are attached on every resume because onPause removes the show
     * listener.
     */
    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(this)
        val bottomSheet = dialog as? PMBottomSheetDialog
        bottomSheet?.setShowListener(this)
        // peekContent reads the pending dialog state without using it up. A HideDialog state that
        // is still pending hides the dialog again after a resume. The null check on the handler
        // guards the lateinit viewModel, which is unset when onCreate dismissed.
        if (checkoutFlowHandler != null && viewModel.dialogState.value?.peekContent() == DialogState.HideDialog)
            dialog?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a handler, onCreate has already called dismiss and no view model exists, so
        // nothing is bound or observed.
        if (checkoutFlowHandler == null) return
        userName = view.findViewById(R.id.shipping_title)
        shippingAddressView = view.findViewById(R.id.shipping_address)
        shippingAddressForwardArrow = view.findViewById(R.id.address_check_mark)
        paymentLayout = view.findViewById(R.id.payment_layout)
        totalPrice = view.findViewById(R.id.total_price)
        priceLayout = view.findViewById(R.id.price_layout)
        submitOrder = view.findViewById(R.id.submit_order_button)
        priceLayoutContainer = view.findViewById(R.id.detailed_price_layout_container)
        cancel = view.findViewById(R.id.cancel)
        subTotalLayout = view.findViewById(R.id.sub_total_layout)
        shippingLayout = view.findViewById(R.id.shipping_layout)
        shippingLabelDescription = shippingLayout.findViewById(R.id.description)
        taxesLayout = view.findViewById(R.id.taxes_layout)
        discountLayout = view.findViewById(R.id.discount_layout)
        instantRebateLayout = view.findViewById(R.id.instant_rebate_layout)
        totalDivider = view.findViewById(R.id.total_divider)
        totalLayout = view.findViewById(R.id.total_layout)
        poshCreditsLayout = view.findViewById(R.id.posh_credits_layout)
        poshRedeemableBalanceLayout = view.findViewById(R.id.posh_redeemable_balance_layout)
        netChargeLayout = view.findViewById(R.id.net_charge_layout)
        netChargeLabelDescription = netChargeLayout.findViewById(R.id.description)
        ifOfferAccepted = view.findViewById(R.id.if_offer_accepted)
        shippingInfoContainer = view.findViewById(R.id.shipping_address_info_container)
        paymentsInfoContainer = view.findViewById(R.id.payments_info_container)
        affirmSelectionContainer = view.findViewById(R.id.affirm_method_selection_container)
        affirmOnSelectedMessage = view.findViewById(R.id.affirm_on_selected_message)
        paymentErrorMessage = view.findViewById(R.id.payment_error_message)
        switchToAffirm = view.findViewById(R.id.switch_to_affirm_text)
        affirmPromo = view.findViewById(R.id.promo)
        paymentLabel = view.findViewById(R.id.payment_label)
        netChargeSavedLabel = view.findViewById(R.id.netcharge_saved)
        // Bundle flow starts the saved label and both row descriptions visible.
        // updateDiscountLabel may hide them later when the order has no matching titles.
        val isVisible = if (isBundleFlow) View.VISIBLE else View.GONE
        netChargeSavedLabel.visibility = isVisible
        shippingLabelDescription.visibility = isVisible
        netChargeLabelDescription.visibility = isVisible

        // Maps each Affirm outcome to the view model. A cancel is reported as a payment error
        // without a message, an error passes its message, and a success hands over the checkout
        // token.
        affirmProviderViewModel.affirmResultsLiveData.observe(viewLifecycleOwner, EventObserver { affirmResult: AffirmResult ->
            when (affirmResult) {
                is AffirmResult.AffirmCheckoutCancelled -> viewModel.onPaymentError()
                is AffirmResult.AffirmCheckoutError -> viewModel.onPaymentError(affirmResult.message)
                is AffirmResult.AffirmCheckoutSuccess -> viewModel.onAffirmComplete(affirmResult.token)
            }
        })
        // Redraws every price row on each order update. The large total at the top shows the net
        // balance, not the total amount.
        viewModel.order.observe(viewLifecycleOwner, {
            val netCharge = it.netBalanceAmount.getFormattedDisplay(homeDomain)
            totalPrice.text = netCharge

            updateDiscountLabel(order = it)

            val price = it.totalPriceAmount.getFormattedDisplay(homeDomain)
            if (isBundleFlow) {
                setItemLabelAndValue(subTotalLayout, getString(R.string.bundle_price), price)
            } else {
                setItemLabelAndValue(subTotalLayout, getString(R.string.price), price)
            }
            // Only discounts whose targetType equals "iprc", ignoring case, fill the discount row.
            // A null list hides the row. A non-null list with no match leaves the row's visibility
            // as it was. With several matches, the last one wins.
            it.discounts?.let { discounts ->
                discounts.forEach { discount ->
                    if (discount.targetType.equals("iprc", true)) {
                        discountLayout.visibility = View.VISIBLE
                        val title = discount.title
                        val amount = "-${discount.amount.getFormattedDisplay(homeDomain)}"
                        setItemLabelAndValue(discountLayout, title, amount, it)
                    }
                }
            } ?: let {
                discountLayout.visibility = View.GONE
            }
            // The same label is used whether tax is known or not. Example: isTaxable true and
            // isTaxCalculated false shows unknownTaxValue. isTaxable false hides the row whatever
            // isTaxCalculated is.
            val tax = LabelUtil.getOrderLabel(requireContext(), it)
            if (it.isTaxable && it.isTaxCalculated) {
                taxesLayout.visibility = View.VISIBLE
                val taxAmount = it.totalTaxAmount.getFormattedDisplay(homeDomain)
                setItemLabelAndValue(taxesLayout, tax, taxAmount, it)
            } else if (it.isTaxable && !it.isTaxCalculated) {
                taxesLayout.visibility = View.VISIBLE
                val unknownTax = it.unknownTaxValue
                setItemLabelAndValue(taxesLayout, tax, unknownTax, it)
            } else {
                taxesLayout.visibility = View.GONE
            }

            // Only the first shipping amount is read, and first() throws if the list is empty.
            // Example: an amount of 0 or less shows the free string instead of a formatted zero.
            val shipping =
                    if (it.shippingAmount.first().amount.value > BigDecimal.ZERO) {
                        it.shippingAmount.first().amount.getFormattedDisplay(homeDomain)
                    } else {
                        getString(R.string.free)
                    }

            setItemLabelAndValue(shippingLayout, getString(R.string.shipping), shipping)

            // The instant rebate row appears only for a non-null tax discount above zero. Its
            // value is prefixed with a minus sign.
            if (it.totalTaxDiscountAmount != null && it.totalTaxDiscountAmount!!.value > BigDecimal.ZERO) {
                val rebateLabel = resources.getString(R.string.order_label)
                instantRebateLayout.visibility = View.VISIBLE
                val rebateValue = "-" + it.totalTaxDiscountAmount?.getFormattedDisplay(homeDomain)
                setItemLabelAndValue(instantRebateLayout, rebateLabel, rebateValue)
            } else {
                instantRebateLayout.visibility = View.GONE
            }
            val total = it.totalAmount.getFormattedDisplay(homeDomain)
            setItemLabelAndValue(totalLayout, getString(R.string.total), total)
            // Credits and redeemable balance rows are shown only when an amount is applied.
            var hasCredits = false
            if (it.creditsToApplyAmount.value > BigDecimal.ZERO) {
                hasCredits = true
                poshCreditsLayout.visibility = View.VISIBLE
                val creditsValue = "-" + it.creditsToApplyAmount.getFormattedDisplay(homeDomain)
                setItemLabelAndValue(poshCreditsLayout, getString(R.string.posh_credits), creditsValue)
            } else {
                poshCreditsLayout.visibility = View.GONE
            }
            var hasRedeemableBalance = false
            if (it.redeemableToApplyAmount.value > BigDecimal.ZERO) {
                hasRedeemableBalance = true
                val redeemableValue = "-" + it.redeemableToApplyAmount.getFormattedDisplay(homeDomain)
                poshRedeemableBalanceLayout.visibility = View.VISIBLE
                setItemLabelAndValue(poshRedeemableBalanceLayout, getString(R.string.redeemable_balance), redeemableValue)
            } else {
                poshRedeemableBalanceLayout.visibility = View.GONE
            }

            // Example: credits of 5 and no redeemable balance show the total row and its divider.
            // With neither applied, total equals net charged, so both are hidden.
            val totalVisibility = if (hasCredits || hasRedeemableBalance) View.VISIBLE else View.GONE
            totalLayout.visibility = totalVisibility
            totalDivider.visibility = totalVisibility

            setItemLabelAndValue(netChargeLayout, getString(R.string.net_charged), netCharge)

            // The net charged row reuses the shared row layout, so its label and value are
            // restyled here to bold black to stand out from the other rows.
            val labelTextView = netChargeLayout.findViewById<PMTextView>(R.id.label)
            val valueTextView = netChargeLayout.findViewById<PMTextView>(R.id.value)
            labelTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorBlack))
            valueTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorBlack))
            labelTextView.typeface = fonts.quasimoda.bold
            valueTextView.typeface = fonts.quasimoda.bold

            // Example: if 10 dip converts to 25 px, the top padding is 12 px (integer division)
            // and the bottom padding is 25 px.
            val padding = ViewUtils.dipToPixels(requireActivity(), 10f).toInt()
            netChargeLayout.setPadding(0, padding / 2, 0, padding)
        })
        // Sets the payment row's text and icon for the selected method code, then applies the
        // error state, which can overwrite that text. A null selection or an unlisted code matches
        // no branch and leaves the row as it was.
        viewModel.selectedPaymentMethod.observe(viewLifecycleOwner, {
            val paymentMeta = it?.paymentMeta
            val paymentHasError = paymentFlowHandler.paymentHasError()
            when (it?.paymentMethod) {
                "vm" -> {
                    paymentLayout.setText(getString(R.string.venmo))
                    paymentLayout.setImage(resources.getDrawable(R.drawable.icon_payment_venmo, null))
                    showAffirmAsNonSelected()
                }
                "pp" -> {
                    paymentLayout.setText(getString(R.string.paypal))
                    val resource = resources.getDrawable(R.drawable.icon_payment_paypal, null)
                    paymentLayout.setImage(resource)
                    showAffirmAsNonSelected()
                }
                "gp" -> {
                    // When card metadata is present, the text is built from the handler's
                    // currently selected method's ccType plus this item's last4. Otherwise the
                    // plain label is shown.
                    if (paymentMeta?.ccType != null) {
                        paymentLayout.setText("${paymentFlowHandler.getSelectedPaymentMethod()?.paymentMeta?.ccType}${getString(R.string.ending_in)}${getString(R.string.four_dots)} ${paymentMeta?.last4}")
                    } else {
                        paymentLayout.setText(getString(R.string.google_pay))
                    }
                    val resource = requireNotNull(requireContext().getDrawable(R.drawable.google_pay))
                    paymentLayout.setImage(resource)
                    showAffirmAsNonSelected()
                }
                "cc" -> {
                    paymentLayout.setText(getString(R.string.four_dots) + " " + paymentMeta?.last4)
                    // requireNotNull throws if the selected card has no ccType, so a card
                    // selection must carry its type.
                    val cardType = requireNotNull(paymentFlowHandler.getSelectedPaymentMethod()?.paymentMeta?.ccType)
                    paymentLayout.setImage(CreditCardUtils.getImageDrawableForCardType(requireContext(), cardType))
                    showAffirmAsNonSelected()
                }
                "af" -> {
                    paymentLayout.setText(getString(R.string.affirm_monthly_payments))
                    val resource = resources.getDrawable(R.drawable.icon_payment_affirm, null)
                    paymentLayout.setImage(resource)
                    showAffirmAsSelected()
                }
            }
            // The error flag comes from the payment handler, not from the emitted value. On error
            // the row reads choose_payment with no icon and submit is disabled. This runs after
            // the branch above, so it overrides the Affirm submit text.
            if (paymentHasError) {
                paymentErrorMessage.visibility = View.VISIBLE
                affirmOnSelectedMessage.visibility = View.GONE
                paymentLayout.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorRed))
                paymentLayout.setText(getString(R.string.choose_payment))
                submitOrder.setText(R.string.submit_order)
                paymentLayout.imageView.visibility = View.GONE
                submitOrder.isEnabled = false
            } else {
                paymentLayout.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorBlack))
                paymentErrorMessage.visibility = View.GONE
                paymentLayout.imageView.visibility = View.VISIBLE
                submitOrder.isEnabled = true
            }
        })
        // Fills the shipping section from the emitted address. When no address data is available,
        // the name is left untouched and the section stays clickable so the user can add one.
        viewModel.shippingData.observe(viewLifecycleOwner, {
            val address = it.address
            if (address?.isDataAvailable == true) {
                userName.text = address.name
                shippingAddressView.text = getString(R.string.address_first_secondline_template, AddressUtils.getAddressFirstLine(address), AddressUtils.getSecondLine(address))
                shippingAddressView.visibility = View.VISIBLE
                userName.visibility = View.VISIBLE
                // A non-editable address removes the click handler and makes the arrow INVISIBLE,
                // which keeps the row's layout space, unlike GONE.
                if (it.canEdit) {
                    shippingInfoContainer.setOnClickListener { onShippingInfoContainerClicked() }
                    shippingAddressForwardArrow.visibility = View.VISIBLE
                } else {
                    shippingInfoContainer.setOnClickListener(null)
                    shippingAddressForwardArrow.visibility = View.INVISIBLE
                }
            } else {
                shippingInfoContainer.setOnClickListener { onShippingInfoContainerClicked() }
                shippingAddressView.visibility = View.VISIBLE
            }
        })
        // Carries out each one-shot flow event from the view model. The handlers get this fragment
        // so their activity results return to onActivityResult.
        viewModel.flowState.observe(viewLifecycleOwner, EventObserver {
            Timber.v("INlinecheckout %s", it.toString())
            when (it) {
                is FlowState.ShowProgress -> showProgressDialogWithMessage(getString(R.string.loading))
                is FlowState.HideProgress -> hideProgressDialog()
                is FlowState.SelectShippingAddress -> checkoutFlowHandler?.selectShippingAddress(this, it.requestCode)
                is FlowState.ChangeShippingAddress -> checkoutFlowHandler?.setShippingAddressChanged(this, it.addressId)
                is FlowState.SelectPayment -> paymentFlowHandler.selectPayments(it.shippingAddress, it.homeDomain)
                is FlowState.StartGooglePay -> paymentFlowHandler.initiateGooglePay(this, it.intent, it.isAddressAvailable)
                is FlowState.FetchClientToken -> paymentFlowHandler.fetchClientToken(this, it.intent, requireActivity() as PMContainerActivity)
                is FlowState.SubmitOrder -> {
                    // A submit is sent to the server only when the checkout handler reports an
                    // available address. Otherwise an alert asks for a shipping address and
                    // nothing is submitted.
                    if (checkoutFlowHandler != null && checkoutFlowHandler?.isAddressAvailable == true) {
                        checkoutFlowHandler?.fireOrderToServer(this, it.selectedPayment, it.deviceData)
                    } else {
                        showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address))
                    }
                }
                is FlowState.StartAffirm -> {
                    // The Affirm checkout is started on the activity, and its result comes back
                    // through affirmProviderViewModel rather than this fragment's
                    // onActivityResult.
                    Affirm.startCheckout(requireActivity() as Activity, it.checkoutObject, false)
                }
                is FlowState.ShowShippingError -> showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address))
                // Sent on the view model's paymentMethodUpdated, not on this flow.
                is FlowState.PaymentUpdated -> Unit
            }
        })
        // True slides the detailed price table in and false slides it out, each with tracking.
        viewModel.togglePaymentTable.observe(viewLifecycleOwner, EventObserver {
            if (it)
                showPriceTable(view)
            else
                hidePriceTable(view)
        })

        // The Affirm selection area is shown first. The promo text is filled in later by the
        // callback once the promotion for the given total is fetched.
        viewModel.fetchAffirm.observe(viewLifecycleOwner, EventObserver { total: BigDecimal ->
            affirmSelectionContainer.visibility = View.VISIBLE
            AffirmUtils.fetchPromotionForPayments(total, requireContext(), { promo ->
                affirmPromo.text = promo
            }, true)
        })

        // Tracks the click, adding listing_id only when the handler has listing details, then asks
        // the view model to switch to Affirm.
        switchToAffirm.setOnClickListener {
            val map = eventPropertiesOf()
            val id = checkoutFlowHandler?.listingDetails?.idAsString
            if (id != null) {
                map["listing_id"] = id
            }
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "switch_to_affirm"),
                    getEventScreenInfo(), this.eventScreenProperties.mergeWith(map))

            viewModel.onSelectAffirm()
        }

        submitOrder.setOnClickListener {
            // A missing selected payment counts as not Affirm.
            val isAffirm = paymentFlowHandler.getSelectedPaymentMethod()?.isAffirm() ?: false
            if (isAffirm) {
                val map = eventPropertiesOf()
                val id = checkoutFlowHandler?.listingDetails?.idAsString
                if (id != null) {
                    map["listing_id"] = id
                }
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "complete_order_affirm"),
                        getEventScreenInfo(), this.eventScreenProperties.mergeWith(map))
            } else {
                // For non-Affirm submits, the target fragment's properties, or empty ones, are
                // merged with this screen's properties. The Affirm branch instead merges
                // listing_id into this screen's properties.
                val properties = this.pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "submit_order"),
                        getEventScreenInfo(), properties.mergeWith(this.eventScreenProperties))
            }

            // Tracking happens before onSubmit, so a submit is recorded even if the view model
            // then rejects it.
            viewModel.onSubmit()
        }
        // Both cancel and the price row toggle the same table state. Which way it goes depends on
        // the current value in the view model.
        cancel.setOnClickListener { viewModel.tooglePaymentTable() }
        priceLayout.setOnClickListener { viewModel.tooglePaymentTable() }
        paymentsInfoContainer.setOnClickListener {
            val properties = this.pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "change_payment"),
                    getEventScreenInfo(), properties.mergeWith(this.eventScreenProperties))
            viewModel.onSelectPayment()
        }
    }

    /**
     * With a discount title, it sets the text of the saved label and the net charge description
     * but does not change their visibility, which comes from isBundleFlow. Without one, both are
     * hidden. The shipping description's visibility follows only whether its title is blank.
     * Example: a non-bundle order with a shipping discount title still shows that description.
     */
    private fun updateDiscountLabel(order: PMOrder) {
        if (!TextUtils.isEmpty(order.totalDiscountTitle)) {
            netChargeSavedLabel.also {
                it.text = order.totalDiscountTitle
                netChargeLabelDescription.text = order.totalDiscountTitle
            }
        } else {
            netChargeSavedLabel.visibility = View.GONE
            netChargeLabelDescription.visibility = View.GONE
        }
        shippingLabelDescription.also {
            val value = order.shippingDiscountTitle
            if (value.isNullOrBlank()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
            it.text = value
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The sheet draws no toolbar of its own.
        toolbar.hide()
    }

    /**
     * Back is consumed only while the price table is open, and it closes the table. In every other
     * case, false lets the dialog handle back as usual, which can dismiss the sheet. peekContent
     * reads the toggle state without using it up.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            if (it.keyCode == KeyEvent.KEYCODE_BACK) {
                viewModel.togglePaymentTable.value?.let { state ->
                    if (state.peekContent()) {
                        viewModel.tooglePaymentTable()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A dismiss before the checkout flow is done (e.g. swipe down) reports a cancelled result to the handler.
        val handler = checkoutFlowHandler
        // isFragmentVisible limits the cancel report to a visible sheet. A finished flow, or a
        // sheet without a handler, goes through the normal dismiss.
        if (handler != null && !handler.isDone && isFragmentVisible) {
            handler.done(Activity.RESULT_CANCELED, this)
        } else {
            super.onDismiss(dialog)
        }
    }

    /**
     * Fills the label and value views that every price row layout contains under the ids label and
     * value.
     */
    private fun setItemLabelAndValue(itemView: View, label: String, value: String) {
        val labelView: PMTextView = itemView.findViewById(R.id.label)
        val valueView: PMTextView = itemView.findViewById(R.id.value)
        labelView.text = label
        valueView.text = value
    }

    /**
     * Like the three-argument version, and when the order has a processing fee it also shows the
     * row's info icon and makes the label container open the processing tax popup. The icon and
     * label are set non-clickable so that taps pass through to the container. Without the fee, the
     * icon's visibility is not changed here.
     */
    private fun setItemLabelAndValue(itemView: View, label: String, value: String, pmOrder: PMOrder) {
        val labelView: PMTextView = itemView.findViewById(R.id.label)
        val valueView: PMTextView = itemView.findViewById(R.id.value)
        val iconView: PMGlideImageView = itemView.findViewById(R.id.label_icon)
        labelView.text = label
        valueView.text = value
        if (pmOrder.isProcessingFeeEnabled) {
            val listener = View.OnClickListener {
                val processingTaxPopup = ProcessingTaxPopup(this, pmOrder)
                // The popup is centred over the row and the info click is tracked each time it
                // opens.
                processingTaxPopup.showAtLocation(itemView, Gravity.CENTER, 0, 0)
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "tax_processing_info"),
                        getEventScreenInfo(), getEventScreenProperties())
            }
            iconView.visibility = View.VISIBLE
            iconView.isClickable = false
            labelView.isClickable = false
            itemView.findViewById<View>(R.id.label_container).setOnClickListener(listener)
        }
    }

    /**
     * Closing the table records a screen view for this screen and a back click on the net charged
     * sheet, then slides the table out by the view's width.
     */
    private fun hidePriceTable(view: View) {
        trackScreenViewEvent()
        val eventScreenInfo = Event.getScreenObject("action_sheet", "net_charged", null)
        val properties = this.pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "back"),
                eventScreenInfo, properties.mergeWith(this.eventScreenProperties))
        priceLayoutContainer.slideOutHorizontal(view.width)
    }

    /**
     * Opening the table records a net charged click and a view of the net charged sheet, then
     * slides the table in by the view's width.
     */
    private fun showPriceTable(view: View) {
        val eventScreenInfo = Event.getScreenObject("action_sheet", "net_charged", null)
        val properties = this.pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "net_charged"),
                getEventScreenInfo(), properties.mergeWith(getEventScreenProperties()))
        EventTrackingManager.getInstance().track("view", eventScreenInfo, getEventScreenInfo(), eventScreenProperties)
        priceLayoutContainer.slideInHorizontal(view.width)
    }

    /**
     * With Affirm chosen, the promo and the switch link are hidden, the confirmation message is
     * shown, and submit reads complete_with_affirm.
     */
    private fun showAffirmAsSelected() {
        affirmOnSelectedMessage.visibility = View.VISIBLE;
        affirmPromo.visibility = View.GONE;
        switchToAffirm.visibility = View.GONE
        submitOrder.text = getString(R.string.complete_with_affirm);

    }

    /**
     * Restores the switch link, promo and submit text for any method other than Affirm, and hides
     * the Affirm message.
     */
    private fun showAffirmAsNonSelected() {
        switchToAffirm.visibility = View.VISIBLE
        affirmPromo.visibility = View.VISIBLE;
        affirmOnSelectedMessage.visibility = View.GONE;
        submitOrder.text = getString(R.string.submit_order);
    }

    /**
     * Tracks the change of address before the view model emits the flow event that opens address
     * selection.
     */
    private fun onShippingInfoContainerClicked() {
        val properties = this.pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "change_shipping_address"),
                getEventScreenInfo(), properties.mergeWith(this.eventScreenProperties))

        viewModel.onSelectAddress()
    }


    /**
     * Returning true makes the base fragment track a screen view on each resume, in addition to
     * the onShow tracking.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return true
    }

    override fun getTrackingScreenName(): String {
        return "buy_confirmation"
    }

    //Tracking Methods
    override fun getTrackingProperties(): EventProperties<String, Any> {
        val properties = super.getTrackingProperties()
        // No order id is added when the sheet has no checkout handler (it is dismissing itself).
        val pmOrder = checkoutFlowHandler?.dravadorOrder
        if (null != pmOrder && null != pmOrder.orderId) {
            properties["order_id"] = pmOrder.orderId
        }
        return properties
    }

    /**
     * Results from address selection and the payment handler's screens are passed to the view
     * model to update checkout state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Receives the events registered in onCreate and passes them to the view model after the base
     * handling.
     */
    override fun handleNotification(intent: Intent?) {
        super.handleNotification(intent)
        viewModel.onNotificationResults(intent)
    }

    /**
     * Called through the show listener while the fragment is resumed, recording a view each time
     * the sheet is shown.
     */
    override fun onShow() {
        trackScreenViewEvent()
    }
}
