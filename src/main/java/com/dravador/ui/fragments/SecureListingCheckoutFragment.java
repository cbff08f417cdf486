/*
 * Builds the checkout screen for a single listing on top of SecureCheckoutFragment. It fills an
 * item summary card and a pricing breakdown from the order held by flowHandler, and routes the
 * submit button according to the checkout flow type. On resume the view is rebuilt and, outside
 * checkout V2, a payment client token fetch starts; its completion comes back as a broadcast
 * intent. handleNotification reacts to that intent and to the payment-added intents, which leads
 * to a Google Pay check or to sending the order. Pricing rows are written through
 * setItemLabelAndValue, which reads the orderPricingLayout field, so updateView must inflate that
 * layout before any row is set.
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
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.inner_models.LineItem;
import com.dravador.data_model.models.inner_models.ShippingAmount;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.payment.select.SelectPaymentFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.ProcessingTaxPopup;
import com.dravador.utils.LabelUtil;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.PMOrderUtilsKt;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.math.BigDecimal;

import timber.log.Timber;

public class SecureListingCheckoutFragment extends SecureCheckoutFragment {
    RelativeLayout checkoutItemSummary;
    PMGlideImageView listingImageView;
    PMTextView listingTitle;
    PMTextView listingSize;
    /**
     * Re-inflated on every updateView that has a line item and a shipping amount, so rows and
     * visibilities set on an earlier pass are dropped. Both setItemLabelAndValue overloads read
     * this field.
     */
    LinearLayout orderPricingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public String getTrackingScreenName() {
        // Checkout V2 always reports the confirmation screen. Otherwise the name depends on
        // whether a payment method can already be used, so the same fragment is tracked as the
        // add-payment screen when none can.
        if(isCheckoutV2)
            return "buy_confirmation";
        else {
            return paymentFlowHandler.isPaymentAvailableForCheckout() ? "buy_confirmation" : "add_payment";
        }
    }

    @Override
    public EventProperties getTrackingProperties() {
        EventProperties props = new EventProperties();
        // Properties are added only when listing details exist; otherwise an empty property set is
        // returned, not null.
        if(flowHandler != null && flowHandler.getListingDetails() != null) {
            props.put("lister_id", flowHandler.getListingDetails().getUserId());
            props.put("buyer_id", PMApplicationSession.GetPMSession().getUserId());
            props.put("listing_id", flowHandler.getListingDetails().getIdAsString());
        }
        return props;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is rebuilt before the token fetch, so the summary shows the current order while
        // the fetch is pending. The fetch reports back with the
        // PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I action handled in handleNotification, and the cast
        // needs the parent activity to be a PMContainerActivity.
        updateView();
        if(!isCheckoutV2) {
            paymentFlowHandler.fetchClientToken(this,  "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", (PMContainerActivity) getParentActivity());
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        // A payment-added intent refreshes the view and submits the order only when the order
        // already has a shipping address with data. Without one the order is not sent and the user
        // stays on this screen.
        if(intent.getAction().equals("com.dravador.intents.ANDROID_PAYMENT_ADDED")) {
            updateView();
            if(flowHandler.getDravadorOrder().shipping_address != null && flowHandler.getDravadorOrder().shipping_address.isDataAvailable()) {
                // Device data is collected asynchronously, and its string result is passed to
                // fireOrderToServer together with the currently selected payment method.
                paymentFlowHandler.collectDeviceData(s -> {
                    flowHandler.fireOrderToServer(this, paymentFlowHandler.getSelectedPaymentMethod(), s);
                });
            }
        } else if(intent.getAction().equals("com.dravador.intents.VENMO_PAYMENT_ADDED")) {
            updateView();
        } else if(intent.getAction().equals("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I")) {
            // This action is the one onResume passed to fetchClientToken, so the Google Pay check
            // runs only after a client token has arrived.
            checkForGooglePay();
        }
    }

    @Override
    protected void setupView(View view) {

        super.setupView(view);

        // The summary card is inflated with no parent, then appended to lineItemsLayout from the
        // superclass; updateView later fills its image, title and size.
        checkoutItemSummary = (RelativeLayout) View.inflate(getContext(), R.layout.checkout_item_summary_mercury, null);
        listingTitle = checkoutItemSummary.findViewById(R.id.listing_title);
        listingImageView = checkoutItemSummary.findViewById(R.id.listing_image);
        listingSize = checkoutItemSummary.findViewById(R.id.listing_size);

        lineItemsLayout.addView(checkoutItemSummary);

        submitOrderButton.setOnClickListener(v -> {
            // The flow type is read at click time rather than at setup time, so a flow type
            // changed on flowHandler after setup still decides the route.
            switch (flowHandler.getCheckoutFlowType()){
                case UNKNOWN:
                    // An unknown flow type is only logged as an exception; the click does nothing
                    // else.
                    Timber.e(new Exception("Unknown Checkout flow type"));
                    break;

                case SHIPPING_SUMMARY_PAYMENT:
                    ((PMActivity) getActivity()).launchFragmentForResult(null, SelectPaymentFragment.class, flowHandler, SecureListingCheckoutFragment.this, 220);
                    eventTrackingManager.track("click",Event.getActionObject("button","submit_order"), getEventScreenInfo(), getEventScreenProperties());
                    break;

                case SHIPPING_SUMMARY_SKIP_PAYMENT:
                    // The skip-payment flow submits through the view model with no address or
                    // payment-method check in this fragment.
                    secureCheckoutViewModel.submitOrder();
                    eventTrackingManager.track("click",Event.getActionObject("button","submit_order"), getEventScreenInfo(), getEventScreenProperties());
                    break;

                case CHECKOUT_V1:
                    // In V1, Affirm is checked first. The tracking event fires before the address
                    // check, so a click is recorded even when the alert is shown instead of
                    // starting Affirm's checkout with the converted order.
                    if(paymentFlowHandler.getSelectedPaymentMethod().isAffirm()) {
                        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "complete_order_affirm"), getEventScreenInfo(), getEventScreenProperties());
                        if (isAddressAvailable()) {
                            Affirm.startCheckout(requireActivity(), PMOrderUtilsKt.toAffirmCheckout(flowHandler.getDravadorOrder()), false);
                        } else {
                            showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address));
                        }
                    } else {
                        if (paymentFlowHandler.getSelectedPaymentMethod().isGooglePayment()) {
                            // Without a Google Pay nonce, Google Pay is started and told to answer
                            // with ANDROID_PAYMENT_ADDED; its last argument is true exactly when
                            // no address is available. With a nonce, the same action is fired
                            // directly, so both paths end in handleNotification's submission
                            // branch.
                            if (!paymentFlowHandler.isGooglePayNonceAvailable()) {
                                paymentFlowHandler.initiateGooglePay(SecureListingCheckoutFragment.this, "com.dravador.intents.ANDROID_PAYMENT_ADDED", !isAddressAvailable());
                            } else {
                                PMNotificationManager.fireNotification("com.dravador.intents.ANDROID_PAYMENT_ADDED", null);
                            }
                            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "submit_order_android_pay"), getEventScreenInfo(), getEventScreenProperties());
                        } else {
                            if (isAddressAvailable()) {
                                // Other payment methods need an address first. The order is sent
                                // and the click tracked inside the device-data callback, so both
                                // happen only after data collection returns.
                                paymentFlowHandler.collectDeviceData((deviceDataString) -> {
                                    flowHandler.fireOrderToServer(SecureListingCheckoutFragment.this, paymentFlowHandler.getSelectedPaymentMethod(), deviceDataString);
                                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "submit_order"), getEventScreenInfo(), getEventScreenProperties());
                                });
                            } else {
                                showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address));
                            }
                        }
                    }
                    break;
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
        PMOrder pmOrder = flowHandler.getDravadorOrder();
        // The summary is rebuilt only when the order has at least one line item and one shipping
        // amount, and only the first of each is shown. Otherwise the card and pricing keep their
        // previous content.
        if(pmOrder.getLineItems().size() > 0 && pmOrder.getShippingAmount().size() > 0) {
            ShippingAmount shippingAmount = pmOrder.getShippingAmount().get(0);
            LineItem lineItem = pmOrder.getLineItems().get(0);

            listingImageView.loadImage(lineItem.getPictureURL());

            listingTitle.setText(lineItem.getTitle());
            // The size text is resolved from homeDomain and the viewing domain, then placed into
            // the size_label format string.
            listingSize.setText(getString(R.string.size_label, lineItem.getSize(homeDomain, getViewingDomain())));

            // A fresh pricing layout is used on each pass; it replaces pricingContainer's content
            // at the end of this method.
            orderPricingLayout = (LinearLayout) View.inflate(getContext(), R.layout.order_pricing_summary_mercury, null);

            String price;
            // Order Subtotal
            price = MoneyUtilsKt.getFormattedDisplay(pmOrder.getTotalPriceAmount(), homeDomain);
            setItemLabelAndValue(R.id.sub_total_layout, getString(R.string.price), price);

            // When a combined shipping-with-tax amount exists, that single figure is shown as
            // shipping and the tax and instant rebate rows are hidden. Otherwise shipping, tax and
            // rebate are shown separately.
            Money totalShippingWithTaxAmount = pmOrder.getTotalShippingWithTaxAmount();
            if(totalShippingWithTaxAmount != null){
                // Only a positive value is formatted. Zero or a negative value shows the free
                // string, so 0.00 displays as free and 7.97 as its formatted amount.
                price = (totalShippingWithTaxAmount.getValue().compareTo(BigDecimal.ZERO) > 0) ?
                        MoneyUtilsKt.getFormattedDisplay(totalShippingWithTaxAmount, homeDomain) :
                        getString(R.string.free);
                setItemLabelAndValue(R.id.shipping_layout, getString(R.string.shipping), price);

                // Hides Taxes
                View taxesLayout = orderPricingLayout.findViewById(R.id.taxes_layout);
                taxesLayout.setVisibility(View.GONE);

                    /*
                        Hides Instant Rebate
                     */
                View instantRebateLayout = orderPricingLayout.findViewById(R.id.instant_rebate_layout);
                instantRebateLayout.setVisibility(View.GONE);
            } else {
                // Order Shipping
                price = shippingAmount.getAmount().getValue().compareTo(BigDecimal.ZERO) > 0 ?
                        MoneyUtilsKt.getFormattedDisplay(shippingAmount.getAmount(), homeDomain) :
                        getString(R.string.free);
                setItemLabelAndValue(R.id.shipping_layout, getString(R.string.shipping), price);

                // Taxes Label
                String taxLabel = LabelUtil.getOrderLabel(requireContext(), pmOrder);

                // Calculated tax on a taxable order is formatted; a taxable order without a
                // calculation shows getUnknownTaxValue's text; a non-taxable order hides the row.
                // The four-argument overload is used so the tax row can get the processing-fee
                // info icon.
                if (pmOrder.isTaxable() && pmOrder.isTaxCalculated()) {
                    price = MoneyUtilsKt.getFormattedDisplay(pmOrder.getTotalTaxAmount(), homeDomain);
                    setItemLabelAndValue(R.id.taxes_layout, taxLabel, price, pmOrder);
                } else if (pmOrder.isTaxable() && !pmOrder.isTaxCalculated()) {
                    price = pmOrder.getUnknownTaxValue();
                    setItemLabelAndValue(R.id.taxes_layout, taxLabel, price, pmOrder);
                } else {
                    View taxesLayout = orderPricingLayout.findViewById(R.id.taxes_layout);
                    taxesLayout.setVisibility(View.GONE);
                }

                // Instant Rebate
                Money instantRebate = pmOrder.getTotalTaxDiscountAmount();
                // The rebate row appears only for a non-null positive amount and is prefixed with
                // a minus sign, so a rebate of 2.50 shows as a minus sign followed by the
                // formatted 2.50.
                if(instantRebate != null && instantRebate.getValue().compareTo(BigDecimal.ZERO) > 0) {
                    String taxRebateLabel = getResources().getString(R.string.order_label);
                    View instantRebateLayout = orderPricingLayout.findViewById(R.id.instant_rebate_layout);
                    instantRebateLayout.setVisibility(View.VISIBLE);
                    setItemLabelAndValue(R.id.instant_rebate_layout,
                            taxRebateLabel,
                            "-" + MoneyUtilsKt.getFormattedDisplay(instantRebate, homeDomain));
                } else {
                    View instantRebateLayout = orderPricingLayout.findViewById(R.id.instant_rebate_layout);
                    instantRebateLayout.setVisibility(View.GONE);
                }
            }

            String shippingDiscountTitle = pmOrder.getShippingDiscountTitle();
            // A non-empty discount title is shown in the shipping row's description view. A null
            // or empty title leaves that view as inflated.
            if(shippingDiscountTitle != null && shippingDiscountTitle.length() > 0) {
                PMTextView description = (PMTextView) orderPricingLayout.findViewById(R.id.shipping_layout).findViewById(R.id.description);
                description.setVisibility(View.VISIBLE);
                description.setText(shippingDiscountTitle);
            }

            // Get Total
            price = MoneyUtilsKt.getFormattedDisplay(pmOrder.getTotalAmount(), homeDomain);
            setItemLabelAndValue(R.id.total_layout, getString(R.string.total), price);

            // Posh Credits Label
            Money creditsToApply = pmOrder.getCreditsToApplyAmount();
            // getCreditsToApplyAmount must return a non-null Money, since its value is compared
            // directly. A positive amount reveals the credits row with a minus-prefixed value.
            boolean poshCreditsAvailable = creditsToApply.getValue().compareTo(BigDecimal.ZERO) > 0;
            if (poshCreditsAvailable) {
                View poshCreditsLayout = orderPricingLayout.findViewById(R.id.posh_credits_layout);
                poshCreditsLayout.setVisibility(View.VISIBLE);
                price = "-" +MoneyUtilsKt.getFormattedDisplay(creditsToApply, homeDomain);
                setItemLabelAndValue(R.id.posh_credits_layout, getString(R.string.posh_credits), price);
            }

            // Redeemable Label
            Money redeemableToApply = pmOrder.getRedeemableToApplyAmount();
            // The redeemable amount follows the same rules: it must be non-null, and only a
            // positive value reveals its row with a minus-prefixed amount.
            boolean redeemableAvailable = redeemableToApply.getValue().compareTo(BigDecimal.ZERO) > 0;
            if (redeemableAvailable) {
                price = "-" +MoneyUtilsKt.getFormattedDisplay(redeemableToApply, homeDomain);
                View redeemableLayout = orderPricingLayout.findViewById(R.id.posh_redeemable_balance_layout);
                redeemableLayout.setVisibility(View.VISIBLE);
                setItemLabelAndValue(R.id.posh_redeemable_balance_layout,
                        getString(R.string.redeemable_balance),
                        price);
            }

            // Total and Total divider layout visibility
            boolean visible = redeemableAvailable || poshCreditsAvailable;
            // The gross total row and its divider show only when credits or a redeemable balance
            // reduce the charge. With neither, visible is false, both are hidden, and the net
            // charge row alone carries the amount.
            ViewHelpers.makeVisibleIf(orderPricingLayout.findViewById(R.id.total_layout), () -> visible);
            ViewHelpers.makeVisibleIf(orderPricingLayout.findViewById(R.id.total_divider), () -> visible);

            // Net Charge Label
            price = MoneyUtilsKt.getFormattedDisplay(pmOrder.getNetBalanceAmount(), homeDomain);
            // The net charge row is always filled, then styled in bold black. Its padding is 10dp
            // converted to pixels, half of it on top: at a density of 2.0 that is 20px, giving
            // 10px top and 20px bottom.
            setItemLabelAndValue(R.id.net_charge_layout, getString(R.string.net_charged), price);

            // Total emboldened
            LinearLayout total = (LinearLayout) orderPricingLayout.findViewById(R.id.net_charge_layout);
            PMTextView label = total.findViewById(R.id.label);
            PMTextView value = total.findViewById(R.id.value);
            label.setTextColor(getResources().getColor(R.color.textColorBlack));
            value.setTextColor(getResources().getColor(R.color.textColorBlack));
            label.setTypeface(fonts.getQuasimoda().getBold());
            value.setTypeface(fonts.getQuasimoda().getBold());
            int paddingPixels = (int)ViewUtils.dipToPixels(getActivity(), 10);
            total.setPadding(0, paddingPixels/2, 0, paddingPixels);

            // Clearing the container first keeps exactly one pricing summary in it across repeated
            // updateView calls.
            pricingContainer.removeAllViews();
            pricingContainer.addView(orderPricingLayout);
        }
    }

    /**
     * Writes the label and value of the row with the given id inside the current
     * orderPricingLayout. That row must contain views with the ids label and value.
     */
    protected void setItemLabelAndValue(int id, String labelText, String valueText) {
        PMTextView label = (PMTextView) orderPricingLayout.findViewById(id).findViewById(R.id.label);
        PMTextView value = (PMTextView) orderPricingLayout.findViewById(id).findViewById(R.id.value);
        label.setText(labelText);
        value.setText(valueText);
    }

    /**
     * Writes the row like the three-argument overload. When the order has the processing fee
     * enabled, it also reveals the row's info icon and makes the label container open a
     * ProcessingTaxPopup centred over parentLayout and track the tap. Without the fee, the icon
     * and listeners are left as inflated.
     */
    protected void setItemLabelAndValue(int id, String labelText, String valueText, final PMOrder pmOrder) {
        View rowLayout = orderPricingLayout.findViewById(id);
        PMTextView label = (PMTextView) rowLayout.findViewById(R.id.label);
        PMTextView value = (PMTextView) rowLayout.findViewById(R.id.value);
        PMGlideImageView infoButton = (PMGlideImageView) rowLayout.findViewById(R.id.label_icon);
        label.setText(labelText);
        value.setText(valueText);

        if(pmOrder.isProcessingFeeEnabled()) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProcessingTaxPopup popupWindow = new ProcessingTaxPopup(SecureListingCheckoutFragment.this, pmOrder);
                    popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "tax_processing_info"), getEventScreenInfo(), getEventScreenProperties());
                }
            };
            infoButton.setVisibility(View.VISIBLE);
            // The icon and label are made non-clickable so taps on them fall through to the label
            // container's listener.
            infoButton.setClickable(false);
            label.setClickable(false);
            rowLayout.findViewById(R.id.label_container).setOnClickListener(clickListener);
        }
    }
}
