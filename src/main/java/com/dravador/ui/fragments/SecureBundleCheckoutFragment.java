/*
 * Builds the checkout confirmation screen for a bundle order and sends the order through the
 * payment path the flow handler selects. updateView rebuilds two containers from the handler's
 * current PMOrder: one row per line item, then a stack of pricing rows ending in a bold
 * net-charged row. The submit button branches on the checkout flow type and, for the original
 * flow, on the chosen payment method. Google Pay and client-token results arrive later as
 * notifications that handleNotification turns into a view refresh, an order submission or a Google
 * Pay check. onResume redraws the view each time and, outside checkout V2, starts the client-token
 * fetch whose completion drives that check.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.eldarix.android.Affirm;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMDiscount;
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.inner_models.LineItem;
import com.dravador.models.payment.OrderCheckoutFlowType;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.payment.select.SelectPaymentFragment;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.ProcessingTaxPopup;
import com.dravador.utils.LabelUtil;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.PMOrderUtilsKt;
import com.dravador.utils.PoshBundleCheckoutFlowHandler;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.math.BigDecimal;
import java.util.ListIterator;

import timber.log.Timber;

public class SecureBundleCheckoutFragment extends SecureCheckoutFragment {

    @Override
    public String getTrackingScreenName() {
        // Checkout V2 always reports the confirmation screen. The original flow reports the
        // add-payment screen only while no payment method is usable.
        if (isCheckoutV2) {
            return "buy_confirmation";
        } else if (!paymentFlowHandler.isPaymentAvailableForCheckout()) {
            return "add_payment";
        } else {
            return "buy_confirmation";
        }
    }

    @Override
    public EventProperties getTrackingProperties() {
        EventProperties p = new EventProperties();
        // The properties stay empty unless the flow handler is a bundle handler that has a bundle.
        // In that case the seller, the current session user as buyer, and the bundle id are added.
        if (flowHandler != null && flowHandler instanceof PoshBundleCheckoutFlowHandler) {
            PoshBundleCheckoutFlowHandler ch = (PoshBundleCheckoutFlowHandler)flowHandler;
            if (ch.getPoshbox() != null) {
                p.put("lister_id",ch.getPoshbox().getSellerId());
                p.put("buyer_id" , PMApplicationSession.GetPMSession().getUserId());
                p.put("bundle_id",ch.getPoshbox().getId());
            }
        }
        return p;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is redrawn on every resume, so order changes made on other screens show up when
        // the user returns.
        updateView();
        if (!isCheckoutV2 ) {
            // The completion is posted under this action string, and handleNotification answers it
            // by calling checkForGooglePay.
            paymentFlowHandler.fetchClientToken(this, "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", (PMContainerActivity) getParentActivity());
        }
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);
        // order click, start activity to select payment
        submitOrderButton.setOnClickListener(v -> {
            // A tap does nothing more than log an error when the flow type is UNKNOWN.
            OrderCheckoutFlowType checkoutFlowType = flowHandler.getCheckoutFlowType();

            switch (checkoutFlowType) {
                case SHIPPING_SUMMARY_SKIP_PAYMENT:
                    // The payment step is skipped in this flow, so the view model submits straight
                    // away.
                    secureCheckoutViewModel.submitOrder();
                    eventTrackingManager.track("click", Event.getActionObject("button", "submit_order"), getEventScreenInfo(), getEventScreenProperties());
                    break;
                case SHIPPING_SUMMARY_PAYMENT:
                    // The payment picker opens for a result with request code 220, and the order
                    // is not placed from this branch.
                    getParentActivity().launchFragmentForResult(null, SelectPaymentFragment.class, flowHandler, this, 220);
                    eventTrackingManager.track("click", Event.getActionObject("button", "submit_order"), getEventScreenInfo(), getEventScreenProperties());
                    break;
                case CHECKOUT_V1:
                    // Affirm option is selected
                    if (paymentFlowHandler.getSelectedPaymentMethod().isAffirm()) {
                        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "complete_order_affirm"), getEventScreenInfo(), getEventScreenProperties());
                        if (isAddressAvailable()) {
                            // The order is turned into an Affirm checkout object only when a
                            // shipping address exists. Otherwise the user gets an alert and
                            // nothing is sent.
                            Affirm.startCheckout(requireActivity(), PMOrderUtilsKt.toAffirmCheckout(flowHandler.getDravadorOrder()), false);
                        } else {
                            showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address));
                        }
                    }
                    // Google pay option is selected
                    else if (paymentFlowHandler.getSelectedPaymentMethod().isGooglePayment()) {
                        if (!paymentFlowHandler.isGooglePayNonceAvailable()) {
                            // With no nonce yet, Google Pay is started and asked to collect an
                            // address when none is on file. Its result returns as the
                            // payment-added notification.
                            paymentFlowHandler.initiateGooglePay(this, "com.dravador.intents.ANDROID_PAYMENT_ADDED", !isAddressAvailable());
                        } else {
                            // With a nonce already held, the same notification is fired directly,
                            // so both branches end in handleNotification. There the order is
                            // submitted once an address with data exists.
                            PMNotificationManager.fireNotification("com.dravador.intents.ANDROID_PAYMENT_ADDED", null);
                        }

                        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "submit_order_android_pay"), getEventScreenInfo(), getEventScreenProperties());
                    } else {
                        // show alert if no address available
                        if(isAddressAvailable()) {
                            // Device data is gathered asynchronously, so the order is fired and
                            // the click is tracked only inside the callback.
                            paymentFlowHandler.collectDeviceData(deviceData -> {
                                flowHandler.fireOrderToServer(this, paymentFlowHandler.getSelectedPaymentMethod(), deviceData);
                                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "submit_order"), getEventScreenInfo(), getEventScreenProperties());
                            });
                        } else {
                            showAlertMessage(getString(R.string.error), getString(R.string.add_a_shipping_address));
                        }
                    }
                    break;
                case UNKNOWN:
                    Timber.e(new Exception("Unknown Checkout flow type"));
                    break;
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
        PMOrder order = flowHandler.getDravadorOrder();
        int padding = (int)ViewUtils.dipToPixels(getActivity(),10);
        // Both containers are rebuilt only when the order has line items and shipping amounts. If
        // either list is empty, whatever rows were drawn before stay on screen.
        if (order.getLineItems().size() > 0 && order.getShippingAmount().size() > 0) {
            LayoutInflater inflater = getActivity().getLayoutInflater();

            // Setup line items.
            lineItemsLayout.removeAllViews();

            // Each line item becomes its own row, in the order's list order.
            for (ListIterator<LineItem> iter = order.getLineItems().listIterator(); iter.hasNext();) {
                LinearLayout lineItemView = getLineItemView(iter.next(), inflater);
                lineItemsLayout.addView(lineItemView);
            }

            // Setup pricing summary.
            pricingContainer.removeAllViews();

            Money offerPrice = order.getTotalOriginalPriceAmount();
            // A bundle price of zero or less gets no row.
            if (offerPrice.getValue().compareTo(BigDecimal.ZERO) > 0) {
                String title = getString(R.string.bundle_price);
                String value = MoneyUtilsKt.getFormattedDisplay(offerPrice, homeDomain);
                LinearLayout offerPriceLayout = getPricingSummaryLayout(title, value, null,
                        getString(R.string.bundle_price_title), getString(R.string.bundle_price_value), null, inflater);
                pricingContainer.addView(offerPriceLayout);
            }

            if (order.getDiscounts() != null) {
                for (PMDiscount discount: order.getDiscounts()) {
                    // Only discounts whose target type matches "iprc", ignoring case, are listed.
                    // Each is shown as a negative amount.
                    if (discount.getTargetType().equalsIgnoreCase("iprc")) {
                        String title = discount.getTitle();
                        String value = "-"+MoneyUtilsKt.getFormattedDisplay(discount.getAmount(), homeDomain);
                        LinearLayout discountLayout = getPricingSummaryLayout(title, value,
                                null, getString(R.string.seller_discount_title), getString(R.string.seller_discount_value), null, inflater);
                        pricingContainer.addView(discountLayout);
                    }
                }
            }

            // This is shipping with tax
            Money totalShippingWithTaxAmount = order.getTotalShippingWithTaxAmount();
            // Get shipping field
            String shippingLabel = getString(R.string.shipping);
            // A shipping total above zero is formatted as money, and zero or less shows the "free"
            // string.
            String shippingValue = order.getTotalShippingAmount().getValue().compareTo(BigDecimal.ZERO) > 0 ? MoneyUtilsKt.getFormattedDisplay(order.getTotalShippingAmount(), homeDomain) : getString(R.string.free);

            String shippingDiscountTitle = order.getShippingDiscountTitle();
            LinearLayout shippingLayout = getPricingSummaryLayout(shippingLabel, shippingValue,
                    shippingDiscountTitle, getString(R.string.shipping_title), getString(R.string.shipping_value), getString(R.string.seller_discount_info), inflater);
            // The shipping row is always added, so the pricing container holds at least this row
            // and the net-charged row.
            pricingContainer.addView(shippingLayout);

            // Show tax
            LinearLayout taxLayout = null, taxDiscountLayout = null;
            // The tax rows are built only when the order has no combined shipping-with-tax amount.
            if (totalShippingWithTaxAmount == null) {
                String taxLabel = LabelUtil.getOrderLabel(requireContext(), order);
                // A taxable order with calculated tax shows the formatted tax, and a taxable order
                // without it shows the order's unknown-tax text.
                String taxValue = (order.isTaxable() && order.isTaxCalculated()) ? MoneyUtilsKt.getFormattedDisplay(order.getTotalTaxAmount(), homeDomain) :
                        ((order.isTaxable() && !order.isTaxCalculated()) ? order.getUnknownTaxValue() : shippingValue);
                // This overload is the one that adds the taxes-and-fees info icon.
                taxLayout = getPricingSummaryLayout(taxLabel, taxValue, null,
                        getString(R.string.tax_title), getString(R.string.tax_value), inflater, order);
                pricingContainer.addView(taxLayout);

                Money totalTaxDiscount = order.getTotalTaxDiscountAmount();
                // The tax discount row appears only for a positive amount and is shown negated.
                if (totalTaxDiscount != null && totalTaxDiscount.getValue().compareTo(BigDecimal.ZERO) > 0) {
                    String taxRefundTitle = getResources().getString(R.string.order_label);
                    String taxRefundValue = "-"+MoneyUtilsKt.getFormattedDisplay(totalTaxDiscount, homeDomain);
                    taxDiscountLayout = getPricingSummaryLayout(taxRefundTitle, taxRefundValue, null, null, null, null, inflater);
                    pricingContainer.addView(taxDiscountLayout);
                }
            }

            Money credits = order.getCreditsToApplyAmount();
            boolean hasCredits = credits.getValue().compareTo(BigDecimal.ZERO) > 0;

            Money redeemable = order.getRedeemableToApplyAmount();
            boolean hasRedeemable = redeemable.getValue().compareTo(BigDecimal.ZERO) > 0;

            // A total row is inserted only when credits or redeemable balance will be subtracted,
            // so the subtraction has a subtotal to start from.
            if (hasCredits || hasRedeemable) {
                View bottomBorderView;
                // The border above the total goes on the last row added so far: the tax discount
                // row, else the tax row, else the shipping row.
                if (taxDiscountLayout != null) {
                    bottomBorderView = taxDiscountLayout.findViewById(R.id.bottomBorder);
                } else if (taxLayout != null) {
                    bottomBorderView = taxLayout.findViewById(R.id.bottomBorder);
                } else  {
                    bottomBorderView = shippingLayout.findViewById(R.id.bottomBorder);
                }
                LinearLayout.LayoutParams borderViewLayoutParams = (LinearLayout.LayoutParams) bottomBorderView.getLayoutParams();
                // The border gets the same 10dp inset on its left, top and right, with no bottom
                // margin.
                borderViewLayoutParams.setMargins(padding, padding, padding, 0);
                bottomBorderView.setVisibility(View.VISIBLE);

                String title = getString(R.string.total);
                String value = MoneyUtilsKt.getFormattedDisplay(order.getTotalAmount(), homeDomain);
                LinearLayout netChargeLayout = getPricingSummaryLayout(title, value, null,
                        getString(R.string.total_title), getString(R.string.total_value_description), null, inflater);
                pricingContainer.addView(netChargeLayout);
            }
            // Used credits
            if (hasCredits) {
                String title = getString(R.string.posh_credits);
                String value = "-" + MoneyUtilsKt.getFormattedDisplay(credits, homeDomain);

                // Credits are listed as a negative amount after the total row.
                LinearLayout netChargeLayout = getPricingSummaryLayout(title, value, null,
                        null, null, null, inflater);

                pricingContainer.addView(netChargeLayout);
            }

            // Used redeemable
            if (hasRedeemable) {
                String title = getString(R.string.redeemable_balance);
                String value = "-" + MoneyUtilsKt.getFormattedDisplay(redeemable, homeDomain);
                // The redeemable balance follows the credits row, also shown as negative.
                LinearLayout netChargeLayout = getPricingSummaryLayout(title, value, null,
                        getString(R.string.redeemable_balance_title), getString(R.string.redeemable_balance_value), null, inflater);

                pricingContainer.addView(netChargeLayout);
            }

            // Net charged
            String title = getString(R.string.net_charged);
            String value = MoneyUtilsKt.getFormattedDisplay(order.getNetBalanceAmount(), homeDomain);
            String description = order.getTotalDiscountTitle();

            LinearLayout netChargeLayout = getPricingSummaryLayout(title, value, description,
                    getString(R.string.net_charge_title), getString(R.string.net_charge_value), getString(R.string.net_charged_info), inflater);
            // The rows are built gray by the helper, and here the title and price are restyled
            // black and bold to mark the final charge.
            PMTextView pricingTitleView = (PMTextView) netChargeLayout.findViewById(R.id.pricingTitleView);
            pricingTitleView.setTextColor(getResources().getColor(R.color.textColorBlack));
            pricingTitleView.setTypeface(fonts.getQuasimoda().getBold());

            PMTextView priceTextView = (PMTextView) netChargeLayout.findViewById(R.id.priceTextView);
            priceTextView.setTextColor(getResources().getColor(R.color.textColorBlack));
            priceTextView.setTypeface(fonts.getQuasimoda().getBold());
            netChargeLayout.setPadding(0,0,0,padding);
            pricingContainer.addView(netChargeLayout);
            // The index points to the row just before net charged. With bundle price, shipping,
            // tax and net charged there are 4 children, so index 2 is the tax row, and its border
            // is shown. The shipping and net-charged rows are always present, so the index is
            // never negative.
            int borderIndex = pricingContainer.getChildCount()-2;
            LinearLayout sv = (LinearLayout)pricingContainer.getChildAt(borderIndex);
            View bottomBorderView = sv.findViewById(R.id.bottomBorder);
            LinearLayout.LayoutParams borderViewLayoutParams = (LinearLayout.LayoutParams) bottomBorderView.getLayoutParams();
            borderViewLayoutParams.setMargins(padding, padding, padding, 0);
            bottomBorderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        // A Google Pay result refreshes the view and submits the order only when the order's
        // shipping address holds data. Without an address the user stays on this screen.
        if (intent.getAction().equals("com.dravador.intents.ANDROID_PAYMENT_ADDED")) {
            updateView();

            PMOrder order = flowHandler.getDravadorOrder();

            if ((order.shipping_address != null) && (order.shipping_address.isDataAvailable())) {
                paymentFlowHandler.collectDeviceData(deviceData -> flowHandler.fireOrderToServer(this, paymentFlowHandler.getSelectedPaymentMethod(), deviceData));
            }
        } else if (intent.getAction().equals("com.dravador.intents.VENMO_PAYMENT_ADDED")) {
            // A Venmo result only refreshes the view, and the order is not fired from here.
            updateView();
        } else if (intent.getAction().equals("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I")) {
            checkForGooglePay();
        }
    }

    /**
     * Inflates one pricing row with a gray 14sp title and a regular-weight price. The description
     * line stays hidden unless a non-empty subtitle is given. Each accessibility description is
     * set only when its argument is non-null.
     */
    private LinearLayout getPricingSummaryLayout(String title, String price, String subtitle,
                                                 String titleDesc, String priceDesc, String subtitleDesc, LayoutInflater inflater) {
        // The row is inflated with no parent, so the caller must add it to a container itself.
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.pricing_summary_item, null);
        {
            PMTextView view = (PMTextView)layout.findViewById(R.id.pricingTitleView);
            view.setText(title);
            view.setTextColor(getResources().getColor(R.color.textColorGray));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (titleDesc != null)
                view.setContentDescription(titleDesc);
        }
        {
            PMTextView view = (PMTextView)layout.findViewById(R.id.priceTextView);
            view.setText(price);
            view.setTextColor(getResources().getColor(R.color.textColorGray));
            view.setTypeface(fonts.getQuasimoda().getRegular());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (priceDesc != null)
                view.setContentDescription(priceDesc);
        }
        if (subtitle != null && subtitle.length() > 0) {
            PMTextView view = (PMTextView)layout.findViewById(R.id.descriptionView);
            view.setVisibility(View.VISIBLE);
            view.setText(subtitle);
            view.setTextColor(getResources().getColor(R.color.textColorLightGray));
            if (subtitleDesc != null)
                view.setContentDescription(subtitleDesc);
        }
        return layout;
    }

    /**
     * Same row as the other overload, but the subtitle takes no accessibility description. When
     * the order has processing fees enabled, the row also shows an info icon that opens the
     * taxes-and-fees popup.
     */
    private LinearLayout getPricingSummaryLayout(String title, String price, String subtitle,
                                                 String titleDesc, String priceDesc, LayoutInflater inflater, final PMOrder pmOrder) {
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.pricing_summary_item, null);
        {
            PMTextView view = (PMTextView)layout.findViewById(R.id.pricingTitleView);
            view.setText(title);
            view.setTextColor(getResources().getColor(R.color.textColorGray));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (titleDesc != null)
                view.setContentDescription(titleDesc);
        }
        {
            PMTextView view = (PMTextView)layout.findViewById(R.id.priceTextView);
            view.setText(price);
            view.setTextColor(getResources().getColor(R.color.textColorGray));
            view.setTypeface(fonts.getQuasimoda().getRegular());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (priceDesc != null)
                view.setContentDescription(priceDesc);
        }
        // The description view is looked up before the subtitle check, so it is fetched even when
        // it stays hidden.
        PMTextView descriptionView = (PMTextView)layout.findViewById(R.id.descriptionView);
        if (subtitle != null && subtitle.length() > 0) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(subtitle);
            descriptionView.setTextColor(getResources().getColor(R.color.textColorLightGray));
        }
        // Taxes and fees label and popup.
        if (pmOrder.isProcessingFeeEnabled()) {
            PMGlideImageView labelIcon = (PMGlideImageView) layout.findViewById(R.id.price_label_icon);
            labelIcon.setVisibility(View.VISIBLE);

            //OnClickListener to show Taxes and Fees info popup.
            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is built from the same order the row was drawn from and is
                    // centered over the fragment's parent layout.
                    ProcessingTaxPopup processingTaxPopup = new ProcessingTaxPopup(SecureBundleCheckoutFragment.this, pmOrder);
                    processingTaxPopup.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "tax_processing_info"), getEventScreenInfo(), getEventScreenProperties());
                }
            };

            // The icon and title are made non-clickable so they do not take the tap. The listener
            // sits on the surrounding label container instead.
            labelIcon.setClickable(false);
            layout.findViewById(R.id.pricingTitleView).setClickable(false);
            layout.findViewById(R.id.price_label_container).setOnClickListener(clickListener);
        }
        return layout;
    }

    /**
     * Builds one line-item row with an image, title, size and whole-number price. The row's bottom
     * border is hidden and its separator shown.
     */
    private LinearLayout getLineItemView(LineItem item, LayoutInflater inflater) {
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.line_item, null);

        // Line item image.
        PMGlideImageView imageView = (PMGlideImageView) view.findViewById(R.id.lineItemImageView);
        imageView.loadImage(item.getPictureURL());

        // Title
        PMTextView titleTextView = (PMTextView)view.findViewById(R.id.titleTextView);
        titleTextView.setText(item.getTitle());

        // Price
        PMTextView priceTextView = (PMTextView)view.findViewById(R.id.priceTextView);
        // The price is shown through the whole-number formatter, unlike the pricing rows, which
        // use the full money format.
        priceTextView.setText(MoneyUtilsKt.getWholeNumberDisplay(item.getPriceAmount(), homeDomain));

        PMTextView sizeView = (PMTextView)view.findViewById(R.id.sizeTextView);
        // The size is worked out from both the home and the viewing domain and put into the size
        // label string.
        sizeView.setText(getString(R.string.size_label, item.getSize(homeDomain, getViewingDomain())));

        View bottomBorderView = view.findViewById(R.id.bottomBorder);
        View separatorView = view.findViewById(R.id.separatorView);

        // The line-item rows use the separator instead of the bottom border.
        bottomBorderView.setVisibility(View.GONE);
        separatorView.setVisibility(View.VISIBLE);
        return view;
    }
}
