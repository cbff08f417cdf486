/*
 * Specializes the secure checkout screen for offers: it sets the title and tracking screen name,
 * renders the line items and the price breakdown, and routes the submit button to one of several
 * submission paths chosen by the offer flow type. The offer and order come from flowHandler, cast
 * to BaseOfferFlowHandler, while paymentFlowHandler holds the selected payment method and performs
 * device-data collection and token fetches. onCreate may preselect the offer's payment method and
 * arm a one-shot automatic submit, which fires when the client-token fetch started in onResume
 * reports back through handleNotification. Notifications and the Affirm success callback re-render
 * the view or send the offer to the server, and onDestroy drops every notification registration.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eldarix.android.Affirm;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.inner_models.LineItem;
import com.dravador.data_model.models.inner_models.ShippingAmount;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.models.payment.OfferCheckoutFlowType;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.payment.select.SelectPaymentFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.ProcessingTaxPopup;
import com.dravador.utils.BaseOfferFlowHandler;
import com.dravador.utils.LabelUtil;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.PMOrderUtilsKt;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Relies on the superclass for the shared views (submit button, pricing container, line-item and
 * first-time layouts, payment row) and for flowHandler, paymentFlowHandler and isCheckoutV2, which
 * this class only reads or fills.
 */
public class SecureOfferCheckoutFragment extends SecureCheckoutFragment {
    private LinearLayout orderPricingLayout;
    /**
     * Stays UNKNOWN until onCreate reads it. UNKNOWN matches none of the explicit flow checks, so
     * it takes every else branch: the offer-details or accept-flow title, the warning text, and
     * the payment-method path in submitOffer.
     */
    private OfferCheckoutFlowType offerCheckoutFlowType = OfferCheckoutFlowType.UNKNOWN;
    /**
     * One-shot flag, saved across recreation. When set, the next client-token-fetch notification
     * submits the offer automatically instead of checking for Google Pay.
     */
    private boolean autoLaunchSubmit;
    /**
     * Set only by the payment-option-selected notification and not saved in the instance state. In
     * the fix-payment flow it switches the payment row from red-bordered styling to normal
     * styling.
     */
    private boolean isPaymentMethodUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the flow type is known. On restore it is read again below, because
        // setupOfferData rebuilds the offer data.
        PMOffer offer = (PMOffer) flowHandler.getDravadorOffer();

        offerCheckoutFlowType = ((BaseOfferFlowHandler) flowHandler).getOfferCheckoutFlowType();

        // On recreation the saved flag comes back, but it stays in effect only when the
        // fix-payment branch below does not run, because that branch recomputes it.
        if (savedInstanceState != null) {
            autoLaunchSubmit = savedInstanceState.getBoolean("AUTO_LAUNCH_SUBMIT", false);
            ((BaseOfferFlowHandler) flowHandler).setupOfferData();
            offer = (PMOffer) flowHandler.getDravadorOffer();
        }
        // In the fix-payment flow without checkout V2, the offer's stored payment info becomes the
        // selected method. A null payment_info selects nothing and leaves the automatic submit
        // off, and an Affirm method arms it.
        if (((BaseOfferFlowHandler) flowHandler).isFixPaymentFlow() && !isCheckoutV2) {
            paymentFlowHandler.setSelectedPaymentMethod(offer.payment_info);
            autoLaunchSubmit = offer.payment_info != null && offer.payment_info.isAffirm();
            // Lets handleNotification record that the buyer picked a new payment option, which in
            // turn changes the payment row styling.
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYMENT_OPTION_SELECTED", this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("AUTO_LAUNCH_SUBMIT", autoLaunchSubmit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders on every resume so changes made on other screens, such as a new payment
        // method or address, appear here.
        updateView();
        // Only the V1 flow fetches a client token. Its completion arrives as the
        // PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I notification, which either auto-submits or checks
        // for Google Pay.
        if (offerCheckoutFlowType == OfferCheckoutFlowType.CHECKOUT_V1) {
            paymentFlowHandler.fetchClientToken(this, "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", (PMContainerActivity) getParentActivity());
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // set up toolbar
        if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT || offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
            setTitle(R.string.order_summary);
        } else if (((BaseOfferFlowHandler) flowHandler).isOfferAcceptFlow()) {
            setTitle(R.string.secure_checkout);
        } else {
            setTitle(R.string.offer_details);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every registration for this fragment, including the one made in onCreate for the
        // fix-payment flow.
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }


    @Override
    public String getTrackingScreenName() {
        // Outside V2 the name depends on payment availability, matching updateView, which swaps
        // the line items for the first-time info in the same condition.
        if (this.isCheckoutV2) {
            return "offer_confirmation";
        } else {
            // If there is no payment available, the UI looks different, so different screen name.
            if (paymentFlowHandler.isPaymentAvailableForCheckout())
                return "offer_confirmation";
            else
                return "add_payment";
        }
    }

    @Override
    public EventProperties getTrackingProperties() {
        EventProperties props = new EventProperties();
        // With no flow handler or no listing details the properties stay empty. The listing price
        // is added only when the listing has price money.
        if (flowHandler != null && flowHandler.getListingDetails() != null) {
            props.put("lister_id", flowHandler.getListingDetails().getUserId());
            props.put("buyer_id", PMApplicationSession.GetPMSession().getUserId());
            props.put("listing_id", flowHandler.getListingDetails().getIdAsString());
            if (flowHandler.getListingDetails().getPriceMoney() != null) {
                props.put("listing_price", MoneyUtilsKt.getFormattedDisplay(flowHandler.getListingDetails().getPriceMoney(), homeDomain));
            }
        }

        return props;
    }

    /**
     * Opens the offers help page in a web page fragment. The URL is the environment's web base URL
     * with the help path appended.
     */
    private View.OnClickListener launchOffersHelp = view -> {
        Bundle bundle = new Bundle();
        bundle.putString("URL", getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/offers_help");
        bundle.putString("ANALYTICS_PAGE_NAME", "boutiques_help_screen");
        ((PMActivity) requireActivity()).launchFragment(bundle, MappPageFragment.class, null);
    };

    @Override
    protected void setupView(View rootView) {
        super.setupView(rootView);
        // Replaces the superclass submit behaviour with the flow-type dispatch in submitOffer.
        submitOrderButton.setOnClickListener(v -> submitOffer());

        // Clears the container first, so a repeated setupView leaves one copy of the static
        // first-time offer info. Its "why we need it" link opens the help page.
        View v = View.inflate(getContext(), R.layout.first_time_offer_static_layout, null);
        firstTimeInfoLayout.removeAllViews();
        firstTimeInfoLayout.addView(v);
        View whyWeNeedItView = v.findViewById(R.id.why_we_need_textview);
        whyWeNeedItView.setOnClickListener(launchOffersHelp);
    }

    @Override
    protected String getPurchaseId() {
        // Placeholder returned when there is no offer. When an offer exists, its order id is
        // returned as is.
        String purchase_id = "offerIdMissing";

        PMOffer dravadorOffer = (PMOffer) flowHandler.getDravadorOffer();
        if (dravadorOffer != null)
            purchase_id = dravadorOffer.getOrderId();
        return purchase_id;
    }

    @Override
    protected void updateView() {
        // With no usable payment outside V2, the first-time info replaces the line items. This
        // toggle runs before super.updateView, which then fills the rest of the screen.
        if (!paymentFlowHandler.isPaymentAvailableForCheckout() && !isCheckoutV2) {
            lineItemsLayout.setVisibility(View.GONE);
            firstTimeInfoLayout.setVisibility(View.VISIBLE);
        } else {
            lineItemsLayout.setVisibility(View.VISIBLE);
            firstTimeInfoLayout.setVisibility(View.GONE);
        }
        super.updateView();
        // Default button text. Flow-specific text set further down may replace it, but only when
        // the order has line items and shipping.
        submitOrderButton.setText(getString(R.string.submit_offer));

        PMOrder order = flowHandler.getDravadorOrder();
        RelativeLayout lineItemLayout;
        // Without at least one line item and one shipping amount, none of the summary below is
        // rebuilt. Only the first shipping amount is ever used.
        if (order.getLineItems().size() > 0 && order.getShippingAmount().size() > 0) {
            ShippingAmount amount = order.getShippingAmount().get(0);

            // updateView runs on every resume and on several notifications, so old rows are
            // removed to avoid duplicates.
            lineItemsLayout.removeAllViews();
            PMGlideImageView imageView;
            PMTextView title;
            PMTextView size;
            for (LineItem lineItem : order.getLineItems()) {
                lineItemLayout = (RelativeLayout) View.inflate(getContext(), R.layout.checkout_item_summary_mercury, null);
                title = lineItemLayout.findViewById(R.id.listing_title);
                imageView = lineItemLayout.findViewById(R.id.listing_image);
                size = lineItemLayout.findViewById(R.id.listing_size);

                imageView.loadImage(lineItem.getPictureURL());
                title.setText(lineItem.getTitle());
                size.setText(getString(R.string.size_label, lineItem.getSize(homeDomain, getViewingDomain())));

                lineItemsLayout.addView(lineItemLayout);
            }

            // Each call inflates a fresh pricing layout and stores it in the field. The
            // setItemLabelAndValue helpers look rows up in this field, so it must be assigned
            // before they are called.
            orderPricingLayout = (LinearLayout) View.inflate(getContext(), R.layout.order_pricing_summary_mercury, null);
            PMTextView ifOfferAccepted = orderPricingLayout.findViewById(R.id.if_offer_accepted);
            if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT || offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
                ifOfferAccepted.setVisibility(View.GONE);
            } else {
                ifOfferAccepted.setVisibility(View.VISIBLE);
            }

            String formattedValue = MoneyUtilsKt.getFormattedDisplay(order.getTotalPriceAmount(), homeDomain);
            // Both shipping-summary flows label the subtotal "price", and every other flow labels
            // it "offer price".
            setItemLabelAndValue(R.id.sub_total_layout, getString((offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT || offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) ? R.string.price : R.string.offer_price), formattedValue);

            Money totalShippingWithTaxAmtMoney = order.getTotalShippingWithTaxAmount();
            // When a combined shipping-with-tax amount exists, it alone fills the shipping row and
            // the tax and rebate rows are hidden. Otherwise the first shipping amount is shown,
            // followed by separate tax and rebate rows.
            if (totalShippingWithTaxAmtMoney != null) {
                // Only a strictly positive value is formatted. For example, 0.00 compares to zero
                // and shows the "free" string, while 7.97 shows as formatted money.
                String totalShippingAmountFormatted = totalShippingWithTaxAmtMoney.getValue().compareTo(BigDecimal.ZERO) > 0 ?
                        MoneyUtilsKt.getFormattedDisplay(totalShippingWithTaxAmtMoney, homeDomain) : getString(R.string.free);
                String shippingDiscountTitle = order.getShippingDiscountTitle();
                setItemLabelAndValue(R.id.shipping_layout, getString(R.string.shipping), totalShippingAmountFormatted);
                if (shippingDiscountTitle != null && !shippingDiscountTitle.isEmpty()) {
                    View shippingDiscountView = orderPricingLayout.findViewById(R.id.shipping_layout);
                    PMTextView shippingDescriptionTV = shippingDiscountView.findViewById(R.id.description);
                    shippingDescriptionTV.setVisibility(View.VISIBLE);
                    shippingDescriptionTV.setText(shippingDiscountTitle);
                }

                orderPricingLayout.findViewById(R.id.taxes_layout).setVisibility(View.GONE);
                orderPricingLayout.findViewById(R.id.instant_rebate_layout).setVisibility(View.GONE);

            } else {
                String shippingAmount = amount.getAmount().getValue().compareTo(BigDecimal.ZERO) > 0 ? MoneyUtilsKt.getFormattedDisplay(amount.getAmount(), homeDomain) : getString(R.string.free);
                String shippingDiscountTitle = order.getShippingDiscountTitle();
                setItemLabelAndValue(R.id.shipping_layout, getString(R.string.shipping), shippingAmount);
                if (shippingDiscountTitle != null && !shippingDiscountTitle.isEmpty()) {
                    View shippingDiscountView = orderPricingLayout.findViewById(R.id.shipping_layout);
                    PMTextView shippingDescriptionTV = shippingDiscountView.findViewById(R.id.description);
                    shippingDescriptionTV.setVisibility(View.VISIBLE);
                    shippingDescriptionTV.setText(shippingDiscountTitle);
                }

                // The tax label comes from the offer, not the order, so it is fetched from
                // flowHandler here.
                String taxTypeLabel = LabelUtil.getOfferLabel(requireContext(), (PMOffer) flowHandler.getDravadorOffer());
                // There are three cases. Taxable with a calculated tax shows the total tax amount.
                // Taxable but not yet calculated shows the order's unknown-tax value. Untaxed
                // hides the row. Both shown cases use the overload that can attach the
                // processing-fee popup.
                if (order.isTaxable() && order.isTaxCalculated()) {
                    setItemLabelAndValue(R.id.taxes_layout, taxTypeLabel, MoneyUtilsKt.getFormattedDisplay(order.getTotalTaxAmount(), homeDomain), order);
                } else if (order.isTaxable() && !order.isTaxCalculated()) {
                    setItemLabelAndValue(R.id.taxes_layout, taxTypeLabel, order.getUnknownTaxValue(), order);
                } else {
                    orderPricingLayout.findViewById(R.id.taxes_layout).setVisibility(View.GONE);
                }
                Money totalTaxDiscountAmount = order.getTotalTaxDiscountAmount();
                String orderInstantRebateText = getResources().getString(R.string.offer_label);
                // A null or zero discount hides the row. A positive one is shown as a deduction,
                // for example 1.50 becomes "-" followed by the formatted 1.50.
                if (totalTaxDiscountAmount != null && totalTaxDiscountAmount.getValue().compareTo(BigDecimal.ZERO) > 0) {
                    View instantRebateView = orderPricingLayout.findViewById(R.id.instant_rebate_layout);
                    instantRebateView.setVisibility(View.VISIBLE);
                    String totalTaxDiscountFormatted = MoneyUtilsKt.getFormattedDisplay(totalTaxDiscountAmount, homeDomain);
                    setItemLabelAndValue(R.id.instant_rebate_layout, orderInstantRebateText, "-" + totalTaxDiscountFormatted);
                } else {
                    View instantRebateView = orderPricingLayout.findViewById(R.id.instant_rebate_layout);
                    instantRebateView.setVisibility(View.GONE);
                }
            }

            formattedValue = MoneyUtilsKt.getFormattedDisplay(order.getTotalAmount(), homeDomain);
            // The total row is always filled but is made visible below only when credits or
            // redeemable balance are deducted from it.
            setItemLabelAndValue(R.id.total_layout, getString(R.string.total), formattedValue);
            Money creditsToApplyAmount = order.getCreditsToApplyAmount();
            // Only a strictly positive credit amount reveals its row, shown with a leading minus.
            // Otherwise the freshly inflated row keeps its default visibility from the layout.
            boolean creditApplied = creditsToApplyAmount.getValue().compareTo(BigDecimal.ZERO) > 0;
            if (creditApplied) {
                View poshCreditsView = orderPricingLayout.findViewById(R.id.posh_credits_layout);
                poshCreditsView.setVisibility(View.VISIBLE);
                String creditAmtFormatted = MoneyUtilsKt.getFormattedDisplay(creditsToApplyAmount, homeDomain);
                creditAmtFormatted = "-" + creditAmtFormatted;
                setItemLabelAndValue(R.id.posh_credits_layout, getString(R.string.posh_credits), creditAmtFormatted);
            }
            Money redeemableToApplyAmount = order.getRedeemableToApplyAmount();
            // Same rule as the credits: a positive redeemable balance shows its own deduction row
            // with a leading minus.
            boolean redeemableApplied = redeemableToApplyAmount.getValue().compareTo(BigDecimal.ZERO) > 0;
            if (redeemableApplied) {
                String redeemableToApplyFormatted = MoneyUtilsKt.getFormattedDisplay(redeemableToApplyAmount, homeDomain);
                redeemableToApplyFormatted = "-" + redeemableToApplyFormatted;
                orderPricingLayout.findViewById(R.id.posh_redeemable_balance_layout).setVisibility(View.VISIBLE);
                setItemLabelAndValue(R.id.posh_redeemable_balance_layout, getString(R.string.redeemable_balance), redeemableToApplyFormatted);
            }

            // The total acts as an intermediate line before deductions. With no credits and no
            // redeemable balance, the total row and its divider are both hidden.
            boolean showTotal = creditApplied || redeemableApplied;
            View totalViewLayout = orderPricingLayout.findViewById(R.id.total_layout);
            View totalDividerView = orderPricingLayout.findViewById(R.id.total_divider);
            ViewHelpers.makeVisibleIf(totalViewLayout, () -> showTotal);
            ViewHelpers.makeVisibleIf(totalDividerView, () -> showTotal);

            // Show net charge.
            String netChargeFormatted = MoneyUtilsKt.getFormattedDisplay(order.getNetBalanceAmount(), homeDomain);

            // The net-charged row is filled in every case and is then restyled below as the
            // emphasized final line.
            setItemLabelAndValue(R.id.net_charge_layout, getString(R.string.net_charged), netChargeFormatted);

            // Setting Net Charge Layout Typeface
            LinearLayout netChargeLayout = orderPricingLayout.findViewById(R.id.net_charge_layout);
            PMTextView netChargedLabelTV = netChargeLayout.findViewById(R.id.label);
            PMTextView netChargedValueTV = netChargeLayout.findViewById(R.id.value);

            // The label text is set again after the colour and typeface changes so the row keeps
            // the net-charged string.
            netChargedLabelTV.setTextColor(getResources().getColor(R.color.textColorBlack));
            netChargedValueTV.setTextColor(getResources().getColor(R.color.textColorBlack));
            netChargedLabelTV.setTypeface(fonts.getQuasimoda().getBold());
            netChargedValueTV.setTypeface(fonts.getQuasimoda().getBold());
            netChargedLabelTV.setText(getString(R.string.net_charged));

            // The half padding uses integer division, so an odd pixel count such as 25 becomes 12.
            int standardPaddingInPixels = (int)(ViewUtils.dipToPixels(requireActivity(), 10.0f));
            int halfStandardPaddingInPixels = standardPaddingInPixels / 2;

            netChargeLayout.setPadding(0, halfStandardPaddingInPixels,0,0);
            // Swaps out the pricing layout from any earlier updateView call for the one built in
            // this call.
            pricingContainer.removeAllViews();
            pricingContainer.addView(orderPricingLayout);


            // Both summary-only flows hide the offer warning. The accept flow shows the buy
            // warning, and every other flow shows the offer warning, with or without tax depending
            // on whether the offer is taxable.
            if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT || offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
                // Only the shipping-summary-payment flow adds full bottom padding under the net
                // charge. The top padding stays at half.
                netChargeLayout.setPadding(0, halfStandardPaddingInPixels, 0, standardPaddingInPixels);
                offerWarningTextView.setVisibility(View.GONE);
            } else if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY) {
                offerWarningTextView.setVisibility(View.GONE);
            } else if (((BaseOfferFlowHandler) flowHandler).isOfferAcceptFlow()) {
                offerWarningTextView.setVisibility(View.VISIBLE);
                offerWarningTextView.setText(R.string.buyer_buy_warning);
            } else {
                offerWarningTextView.setVisibility(View.VISIBLE);
                if (flowHandler.getDravadorOffer().isTaxable()) {
                    offerWarningTextView.setText(R.string.buyer_offer_warning_with_tax);
                } else {
                    offerWarningTextView.setText(R.string.buyer_offer_warning);
                }
            }

            // The payment flow reads "continue to payment", while the fix-payment, accept and
            // skip-payment flows read "submit order". Any other flow keeps "submit offer".
            if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT) {
                submitOrderButton.setText(getString(R.string.continue_to_payment));
            } else if (((BaseOfferFlowHandler) flowHandler).isFixPaymentFlow() || ((BaseOfferFlowHandler) flowHandler).isOfferAcceptFlow() || offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
                submitOrderButton.setText(getString(R.string.submit_order));
            }

            // Until a payment option is selected, the payment row is marked with a red border and
            // red label. Afterwards the single-row background is applied, with the earlier top
            // padding reapplied on all four sides.
            if (((BaseOfferFlowHandler) flowHandler).isFixPaymentFlow()) {
                if (isPaymentMethodUpdated) {
                    int padding = paymentInfoContainer.getPaddingTop();
                    paymentInfoContainer.setBackgroundResource(R.drawable.bg_table_row_single);
                    paymentInfoContainer.setPadding(padding, padding, padding, padding);
                    paymentInfoLabel.setTextColor(getResources().getColor(R.color.textColorLightGray));
                } else {
                    paymentInfoContainer.setBackgroundResource(R.drawable.bg_white_red_border);
                    paymentInfoLabel.setTextColor(getResources().getColor(R.color.textColorRed));
                }
            }
        }
    }

    private void submitOffer() {
        if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY) {
            ((BaseOfferFlowHandler) flowHandler).fireOfferToServer(this, null, null);
            eventTrackingManager.track("click", Event.getActionObject("button", "submit_offer"), getEventScreenInfo(),
                    getEventScreenProperties());
        } else if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
            // The skip-payment flow submits through the view model rather than sending an offer.
            secureCheckoutViewModel.submitOrder();
            eventTrackingManager.track("click", Event.getActionObject("button", "submit_offer"), getEventScreenInfo(),
                    getEventScreenProperties());
        } else if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT) {
            // The payment flow opens payment selection for a result identified by request code
            // 220. Nothing is submitted at this point.
            getParentActivity().launchFragmentForResult(null, SelectPaymentFragment.class, flowHandler, this, 220);
            eventTrackingManager.track("click", Event.getActionObject("button", "submit_offer"), getEventScreenInfo(),
                    getEventScreenProperties());
        } else {
            // Every remaining flow needs a selected payment method, and requireNonNull throws if
            // none is selected. An Affirm method first needs a shipping address, and its result
            // returns through onAffirmCheckoutSuccess.
            if (Objects.requireNonNull(paymentFlowHandler.getSelectedPaymentMethod()).isAffirm()) {
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "complete_order_affirm"), getEventScreenInfo(), getEventScreenProperties());
                if (isAddressAvailable()) {
                    Affirm.startCheckout(requireActivity(), PMOrderUtilsKt.toAffirmCheckout(flowHandler.getDravadorOrder()), false);
                } else {
                    showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address));
                }
            } else if (paymentFlowHandler.getSelectedPaymentMethod().isGooglePayment()) {
                // Without a Google Pay nonce the Google Pay flow starts, requesting an address
                // when none is available. With a nonce already present, the same notification is
                // fired directly so handleNotification continues the submission.
                if (!paymentFlowHandler.isGooglePayNonceAvailable()) {
                    paymentFlowHandler.initiateGooglePay(this, "com.dravador.intents.ANDROID_PAYMENT_ADDED", !isAddressAvailable());
                } else {
                    PMNotificationManager.fireNotification("com.dravador.intents.ANDROID_PAYMENT_ADDED", null);
                }
            } else {
                if (isAddressAvailable()) {
                    // Device data is collected first, and the offer is sent from the callback. The
                    // click is tracked right away, before the server call has run.
                    paymentFlowHandler.collectDeviceData(deviceData ->
                            ((BaseOfferFlowHandler) flowHandler).fireOfferToServer(this, paymentFlowHandler.getSelectedPaymentMethod(), deviceData)
                    );
                    EventProperties props = new EventProperties();
                    EventTrackingManager.getInstance().track("click", "button", "submit_offer", getTrackingScreenName(), "screen", props);
                } else {
                    showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address));
                }
            }
        }
    }

    /**
     * Writes a label and a value into the row with this id inside the current pricing layout. The
     * row must contain views with the label and value ids.
     */
    private void setItemLabelAndValue(int id, String label, String value) {
        View orderSubtotalView = orderPricingLayout.findViewById(id);
        PMTextView subTotalLabel = orderSubtotalView.findViewById(R.id.label);
        PMTextView subTotalValue = orderSubtotalView.findViewById(R.id.value);

        subTotalLabel.setText(label);
        subTotalValue.setText(value);
    }

    /**
     * Like the three-argument helper, but when the order has processing fees enabled, the whole
     * row opens the processing-fee popup centred on the parent layout. The icon and label are made
     * non-clickable so taps reach the row's listener.
     */
    private void setItemLabelAndValue(int id, String label, String value, PMOrder order) {
        View taxesView = orderPricingLayout.findViewById(id);
        PMTextView taxesLabel = taxesView.findViewById(R.id.label);
        PMTextView taxesValue = taxesView.findViewById(R.id.value);
        PMGlideImageView labelIcon = taxesView.findViewById(R.id.label_icon);

        taxesLabel.setText(label);
        taxesValue.setText(value);

        if (order.isProcessingFeeEnabled()) {
            View.OnClickListener listener = view -> {
                int location = Gravity.CENTER;
                ProcessingTaxPopup pop = new ProcessingTaxPopup(this, order);
                pop.showAtLocation(parentLayout, location, 0, 0);
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "tax_processing_info"), getEventScreenInfo(),
                        getEventScreenProperties());
            };
            labelIcon.setVisibility(View.VISIBLE);
            labelIcon.setClickable(false);
            taxesLabel.setClickable(false);
            taxesView.setOnClickListener(listener);
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        // A notification with no action throws here instead of matching no case.
        switch (Objects.requireNonNull(intent.getAction())) {
            case "com.dravador.intents.ANDROID_PAYMENT_ADDED":
                // After a payment method is added the view is refreshed. The offer is sent, with
                // fresh device data, only when the order has a shipping address with data.
                updateView();
                if (flowHandler.getDravadorOrder().shipping_address != null && flowHandler.getDravadorOrder().shipping_address.isDataAvailable()) {
                    paymentFlowHandler.collectDeviceData(deviceData ->
                            ((BaseOfferFlowHandler) flowHandler).fireOfferToServer(this, paymentFlowHandler.getSelectedPaymentMethod(), deviceData)
                    );
                }
                break;

            case "com.dravador.intents.VENMO_PAYMENT_ADDED":
                updateView();
                break;

            case "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I":
                // The flag is cleared before submitOffer runs, so the automatic submit happens at
                // most once per arming.
                if (autoLaunchSubmit) {
                    autoLaunchSubmit = false;
                    submitOffer();
                } else {
                    checkForGooglePay();
                }
                break;

            case "com.dravador.intents.PAYMENT_OPTION_SELECTED":
                // Only the flag is set here. The payment row styling changes on the next
                // updateView, for example in onResume.
                isPaymentMethodUpdated = true;
                break;
        }
    }

    @Override
    public void onAffirmCheckoutSuccess(String checkoutToken) {
        paymentFlowHandler.collectDeviceData(deviceData -> {
            PaymentMethod paymentMethod = paymentFlowHandler.getSelectedPaymentMethod()
                .updateToken(checkoutToken);
            ((BaseOfferFlowHandler) flowHandler).fireOfferToServer(this, paymentMethod, deviceData);
        });
    }
}
