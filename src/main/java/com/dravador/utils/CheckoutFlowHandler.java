/*
 * Carries one checkout (an order for a listing or a bundle) from the screen that started it to the
 * order's submission: it keeps the order the server returned with its listings meta and
 * presentation, opens the next checkout screen (inline sheet, pre-checkout form or the full
 * secure checkout), the address screens, changes the order's shipping address and submits the
 * order with the chosen payment. Each screen of the flow gets it as its fragment data and rebinds
 * it with setCallingFragment; it is saved as JSON (getJSONString) and read back with
 * StringUtils.getObject. done() ends the flow and hands the result back. The offer flows
 * (BaseOfferFlowHandler) and the bundle checkout extend it.
 */
package com.dravador.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravador.app.R;
import com.dravador.controllers.AddressFlowHandler;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.NativePaymentMethods;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.PMOrderContainer;
import com.dravador.data_model.models.PaymentListingsMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.SizeRequest;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.models.payment.OrderCheckoutFlowType;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.AddressFormFragment;
import com.dravador.ui.fragments.AddressSelectionFragment;
import com.dravador.ui.fragments.CheckoutAddressFormFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.SecureCheckoutFragment;
import com.dravador.ui.fragments.inline.PmDialogFragment;
import com.dravador.ui.fragments.inline.checkout.InlineCheckoutFragment;
import com.dravador.ui.fragments.pre.checkout.PreCheckoutFormFragment;
import com.dravador.ui.model.ActionErrorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutFlowHandler implements PMNotificationListener {

    /** The request code under which an address form opened from the payment rows answers. */
    public static final int ADD_SHIPPING_ADDRESS_FOR_PAYMENTS = 108;
    private static final String UPDATE_SHIPPING_ADDRESS_LOCALLY = "com.dravador.intents.UPDATE_SHIPPING_ADDRESS_LOCALLY";

    /** The screen the flow acts for now; not saved, each screen sets itself on resume. */
    protected transient PMFragment callingFragment;
    protected transient WelrovexHelper welrovexHelper;

    protected PMOrder dravadorOrder;
    protected PMOrderContainer pOrderContainer = new PMOrderContainer();
    /** The listing bought (for a bundle, its first listing). */
    protected ListingSummary listing;
    protected OrderCheckoutFlowType orderCheckoutFlowType = OrderCheckoutFlowType.UNKNOWN;
    /** What the user does to an existing offer ("accept", "fix_payment"); null for a new one. */
    protected String action;
    /** Set once the flow has handed its result back; a later back press then closes as usual. */
    protected boolean FLOW_DONE = false;

    public CheckoutFlowHandler(PMFragment callingFragment) {
        setCallingFragment(callingFragment);
    }

    public void setCallingFragment(PMFragment callingFragment) {
        this.callingFragment = callingFragment;
        if (welrovexHelper == null && callingFragment != null && callingFragment.getActivity() instanceof PMActivity) {
            welrovexHelper = ((PMActivity) callingFragment.getActivity()).getActivityComponent().getWelrovexHelper();
        }
    }

    // ---- the order

    public PMOrder getDravadorOrder() {
        return dravadorOrder;
    }

    /** The order as an offer; only the offer flows hold one. */
    public PMOffer getDravadorOffer() {
        return (PMOffer) dravadorOrder;
    }

    public void updateDravadorOrder(PMOrder order) {
        this.dravadorOrder = order;
        pOrderContainer.data = order;
    }

    public PaymentListingsMeta getListingsMeta() {
        return pOrderContainer != null ? pOrderContainer.meta : null;
    }

    public ListingSummary getListingDetails() {
        return listing;
    }

    public String getAction() {
        return action;
    }

    public OrderCheckoutFlowType getCheckoutFlowType() {
        return orderCheckoutFlowType;
    }

    /** The entity the payment and address screens name in their requests. */
    public String getFlowEntityType() {
        return "order";
    }

    /** Shipping-summary checkouts pick the payment after the summary screen. */
    public boolean isCheckoutV2() {
        return orderCheckoutFlowType == OrderCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT
                || orderCheckoutFlowType == OrderCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT;
    }

    public boolean isFixPaymentFlow() {
        return TextUtils.equals(action, "fix_payment");
    }

    /** A payment being fixed goes to the address the order already has. */
    public boolean canEditAddress() {
        return !isFixPaymentFlow();
    }

    public boolean isAddressAvailable() {
        Address address = dravadorOrder != null ? dravadorOrder.shipping_address : null;
        return address != null && address.isDataAvailable();
    }

    /** The sizes picked for the listing, as the viewer of the calling screen sees them. */
    public String getSelectedSizeDisplay() {
        Domain home = callingFragment != null ? callingFragment.getHomeDomain() : null;
        Domain viewing = callingFragment != null ? callingFragment.getViewingDomain() : null;
        return getSelectedSizeDisplay(home, viewing);
    }

    /**
     * The sizes the order asks for the listing, joined with ", "; the listing's own size when the
     * order names none.
     */
    public String getSelectedSizeDisplay(Domain homeDomain, Domain viewingDomain) {
        if (listing == null) {
            return "";
        }
        Map<String, ArrayList<SizeRequest>> products = dravadorOrder != null ? dravadorOrder.getProducts() : null;
        List<SizeRequest> requests = products != null ? products.get(listing.getIdAsString()) : null;
        List<SizeQuantity> sizes = listing.getInventory() != null ? listing.getInventory().size_quantities : null;
        List<String> names = new ArrayList<>();
        if (requests != null && sizes != null) {
            for (SizeRequest request : requests) {
                for (SizeQuantity size : sizes) {
                    if (TextUtils.equals(size.getId(), request.getSize_id())) {
                        names.add(size.getSizeDisplay(homeDomain, viewingDomain));
                    }
                }
            }
        }
        return names.isEmpty() ? listing.getSizeDisplayString(homeDomain, viewingDomain) : TextUtils.join(", ", names);
    }

    /** {"class_name": ..., "object": ...}, the form StringUtils.getObject reads back. */
    public String getJSONString() {
        Map<String, Object> saved = new HashMap<>();
        saved.put(StringUtils.OBJECT_CLASS_KEY, getClass().getName());
        saved.put(StringUtils.OBJECT_DATA_KEY, this);
        return StringUtils.toJson(saved);
    }

    // ---- starting the checkout

    /**
     * Adds the listing's picked sizes (the "products" JSON) to the user's order, then opens the
     * next checkout screen.
     */
    protected void addProductsWithIdAndSize(String json) {
        if (json == null || json.length() == 0 || callingFragment == null || listing == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("products", json);
        params.put("client_info", NativePaymentMethods.getNativePaymentMethodsJson());
        callingFragment.showProgressDialogWithMessage(callingFragment.getString(R.string.ordering));
        PMApiV2.addProductToOrder("self", params, response -> {
            if (callingFragment.isAdded()) {
                callingFragment.hideProgressDialog();
                if (!response.hasError()) {
                    handleGetOrderResponse(response.data);
                } else if (!handleIdentityErrors(callingFragment, response.apiError.pmErrorType)) {
                    callingFragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.ADD_PRODUCT_TO_ORDER,
                            callingFragment.getString(R.string.error_buy), ActionErrorContext.Severity.HIGH));
                }
            }
        });
    }

    /** Takes in an order read from the server and opens the checkout screen it calls for. */
    public void handleGetOrderResponse(PMOrderContainer container) {
        FLOW_DONE = false;
        pOrderContainer = container;
        dravadorOrder = container.data;
        orderCheckoutFlowType = container.presentation != null
                ? container.presentation.getOrderCheckoutFlowType() : OrderCheckoutFlowType.UNKNOWN;
        startCheckout(126);
    }

    /**
     * Shipping-summary checkouts need a complete address first; the others open the inline sheet,
     * the pre-checkout form or the secure checkout, in that order of preference.
     */
    protected void startCheckout(int requestCode) {
        if (isCheckoutV2()) {
            Address address = dravadorOrder.getShippingAddress();
            if (address != null && address.isDataAvailableCheckoutV2()) {
                showConfirmation(requestCode);
            } else {
                addNewShippingAddress(callingFragment, 227);
            }
        } else if (isInlineCheckoutEnabled()) {
            showInlineDialog(requestCode);
        } else if (isPrecheckoutEnabled()) {
            showPreCheckoutPage(requestCode);
        } else {
            showConfirmation(requestCode);
        }
    }

    private boolean hasSavedPayment() {
        PaymentListingsMeta meta = getListingsMeta();
        return meta != null && meta.payment_methods != null && meta.payment_methods.size() > 0;
    }

    /** The inline sheet is for buyers with a saved payment method. */
    protected boolean isInlineCheckoutEnabled() {
        return hasSavedPayment() && FeatureManager.getGlobalFeatureManager().isInlineCheckoutEnabled();
    }

    /** Whether an offer may be made in the inline sheet; the offer flows ask it. */
    public boolean isInlineEnabled() {
        return FeatureManager.getGlobalFeatureManager().isRepeatListingInlineOfferEnabled();
    }

    /** The pre-checkout form collects address and card from a buyer with no saved payment. */
    protected boolean isPrecheckoutEnabled() {
        return !hasSavedPayment();
    }

    /** Whether a buyer without a saved payment continues in the inline sheet after pre-checkout. */
    public boolean noPaymentInlineEnabled() {
        return FeatureManager.getGlobalFeatureManager().isNoPaymentListingInlineCheckoutEnabled();
    }

    public void showConfirmation(int requestCode) {
        PMActivity activity = callingFragment != null ? (PMActivity) callingFragment.getActivity() : null;
        if (activity != null) {
            activity.launchFragmentForResult(new Bundle(), SecureCheckoutFragment.class, this, callingFragment, requestCode);
        }
    }

    public void showInlineDialog(int requestCode) {
        PMActivity activity = callingFragment != null ? (PMActivity) callingFragment.getActivity() : null;
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString(PMConstants.FRAGMENT_CLASS, InlineCheckoutFragment.class.getName());
            activity.launchFragmentForResult(args, PmDialogFragment.class, this, callingFragment, requestCode);
        }
    }

    public void showPreCheckoutPage(int requestCode) {
        PMActivity activity = callingFragment != null ? (PMActivity) callingFragment.getActivity() : null;
        if (activity != null) {
            Bundle args = countryArguments();
            args.putInt("REQUEST_CODE", requestCode);
            activity.launchFragmentForResult(args, PreCheckoutFormFragment.class, this, callingFragment, requestCode);
        }
    }

    private Bundle countryArguments() {
        Bundle args = new Bundle();
        List<String> codes = dravadorOrder.getSupportedCountryCodes();
        args.putStringArrayList("PREFERRED_COUNTRY_CODES", codes != null ? new ArrayList<>(codes) : null);
        args.putString("DEFAULT_COUNTRY_CODE", dravadorOrder.getDefaultCountryCode());
        return args;
    }

    /**
     * Identity errors send the user to verify who they are; true when the error was one of them.
     */
    public boolean handleIdentityErrors(PMFragment fragment, PMErrorType errorType) {
        if (errorType != PMErrorType.ADDITIONAL_VERIFICATION_REQUIRED || fragment == null
                || !(fragment.getActivity() instanceof PMActivity)) {
            return false;
        }
        Bundle args = new Bundle();
        args.putString("flow_type", "credit_card_fraud");
        ((PMActivity) fragment.getActivity()).launchFragment(args, IdentityVerificationIntroFragment.class, null);
        return true;
    }

    // ---- shipping address

    /** Opens the checkout's address form on the order's address; the result comes under requestCode. */
    public void addNewShippingAddress(PMFragment fragment, int requestCode) {
        launchAddressForm(fragment, CheckoutAddressFormFragment.class, requestCode);
    }

    /** Opens the address form from the payment rows, to add or fix the order's address. */
    public void addNewShippingAddressForOtherPayments(PMFragment fragment) {
        launchAddressForm(fragment, AddressFormFragment.class, ADD_SHIPPING_ADDRESS_FOR_PAYMENTS);
    }

    private void launchAddressForm(PMFragment fragment, Class<?> formClass, int requestCode) {
        PMActivity activity = fragment != null ? (PMActivity) fragment.getActivity() : null;
        if (activity == null) {
            return;
        }
        Bundle args = countryArguments();
        boolean edit = isAddressAvailable();
        if (formClass == CheckoutAddressFormFragment.class) {
            args.putSerializable("ADDRESS_MODE", edit ? CheckoutAddressFormFragment.ADDRESS_MODE.EDIT : CheckoutAddressFormFragment.ADDRESS_MODE.NEW);
        } else {
            args.putSerializable("ADDRESS_MODE", edit ? AddressFormFragment.ADDRESS_MODE.EDIT : AddressFormFragment.ADDRESS_MODE.NEW);
        }
        activity.launchFragmentForResult(args, formClass, this, fragment, requestCode);
    }

    /** Opens the user's saved addresses for this order; the pick comes back as ADDRESS_ID. */
    public void selectShippingAddress(PMFragment fragment, int requestCode) {
        AddressFlowHandler addressFlowHandler = AddressFlowHandler.getInstance();
        addressFlowHandler.cleanUp();
        addressFlowHandler.setAsOrderFlowType(dravadorOrder.getOrderId());
        addressFlowHandler.setSupportedCountryCodes(dravadorOrder.getSupportedCountryCodes());
        addressFlowHandler.setDefaultCountryCode(dravadorOrder.getDefaultCountryCode());
        if (dravadorOrder.getShippingAddress() != null) {
            addressFlowHandler.setCurrentDefaultAddressId(dravadorOrder.getShippingAddress().getId());
        }
        addressFlowHandler.setSameDomainAddressChange(dravadorOrder.getOriginDomain() != null
                && dravadorOrder.getOriginDomain().equals(fragment.getHomeDomain()));
        PMActivity activity = (PMActivity) fragment.requireActivity();
        activity.launchFragmentForResult(new Bundle(), AddressSelectionFragment.class, this, fragment, requestCode);
    }

    /** Ships the order to the saved address; listeners hear UPDATING_ and SHIPPING_ADDRESS_UPDATED. */
    public void setShippingAddressChanged(PMFragment fragment, String addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("inventory_unit_ids", dravadorOrder.getInventoryUnitIds());
        PMNotificationManager.fireNotification("com.dravador.intents.UPDATING_SHIPPING_ADDRESS");
        PMApiV2.postOrderAddressesChange(dravadorOrder.getOrderId(), addressId, params, new PMApiResponseHandler<PMOrderContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PMOrderContainer> response) {
                if (!response.hasError()) {
                    if (response.data.meta != null) {
                        pOrderContainer.meta = response.data.meta;
                    }
                    updateDravadorOrder(response.data.data);
                    PMNotificationManager.fireNotification("com.dravador.intents.SHIPPING_ADDRESS_UPDATED");
                } else if (fragment.isFragmentVisible()) {
                    fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS));
                }
            }
        });
    }

    /** While a checkout screen shows, an address a payment provider returns goes onto the order. */
    public void registerEvents() {
        PMNotificationManager.getNotificationManager().registerForEvent(UPDATE_SHIPPING_ADDRESS_LOCALLY, this);
    }

    public void unregisterEvents() {
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }

    @Override
    public void handleNotification(Intent intent) {
        if (!UPDATE_SHIPPING_ADDRESS_LOCALLY.equals(intent.getAction()) || dravadorOrder == null) {
            return;
        }
        Bundle data = intent.getBundleExtra(PMNotificationManager.RESULT);
        String json = data != null ? data.getString("SHIPPING_ADDRESS") : null;
        if (!TextUtils.isEmpty(json)) {
            dravadorOrder.shipping_address = StringUtils.fromJson(json, Address.class);
            PMNotificationManager.fireNotification("com.dravador.intents.SHIPPING_ADDRESS_UPDATED");
        }
    }

    // ---- submitting and ending

    /** Submits the order with the payment; on success the flow ends with RESULT_OK. */
    public void fireOrderToServer(final PMFragment fragment, final PaymentMethod selectedPaymentMethod, final String deviceData) {
        final PMOrder order = getDravadorOrder();
        Map<String, String> params = new HashMap<>();
        params.put("order_api_version", "2");
        if (welrovexHelper != null) {
            params.put("iobb", welrovexHelper.getDeviceFingerprint());
        }
        if (order.billing_address != null && order.billing_address.isDataAvailable()) {
            params.put("billing_address", order.billing_address.getJsonString());
        }
        // Shipping-summary orders without payment send no payment fields.
        if (selectedPaymentMethod != null && orderCheckoutFlowType != OrderCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
            if (deviceData != null) {
                params.put("payment_device_data", deviceData);
            }
            params.putAll(selectedPaymentMethod.mapParams());
        }
        fragment.showProgressDialogWithMessage(fragment.getString(R.string.processing));
        PMApiV2.postOrder(order.getOrderId(), params, new PMApiResponseHandler<PMOrderContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PMOrderContainer> response) {
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.hideProgressDialog();
                if (!response.hasError()) {
                    if (response.data != null && response.data.data != null) {
                        updateDravadorOrder(response.data.data);
                    }
                    if (dravadorOrder.getTotalPriceAmount() != null) {
                        AppsFlyerHelper.trackPurchase(CheckoutFlowHandler.this, dravadorOrder.getTotalPriceAmount().getValue());
                    }
                    fragment.showAutoHideProgressDialogWithMessage(fragment.getString(R.string.order_confirmed), () -> {
                        if (fragment.isFragmentVisible()) {
                            ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(order.getOrderListingId());
                            done(Activity.RESULT_OK, fragment);
                        }
                    });
                } else if (!handleIdentityErrors(fragment, response.apiError.pmErrorType)) {
                    fragment.showError(new ActionErrorContext(response.apiError, null,
                            fragment.getString(R.string.error_processing_order), ActionErrorContext.Severity.HIGH));
                }
            }
        });
    }

    /** Gives back the listing the order holds; called when the buyer leaves the checkout. */
    public void releaseOrder() {
        if (dravadorOrder != null && dravadorOrder.getOrderId() != null) {
            PMApiV2.releaseOrder(dravadorOrder.getOrderId(), dravadorOrder.getOrderListingId(), null);
        }
    }

    public boolean isDone() {
        return FLOW_DONE;
    }

    public void done(int resultCode, PMFragment fragment) {
        done(null, resultCode, fragment);
    }

    /**
     * Ends the flow: a cancelled checkout gives its order back, and the result (with extras) goes
     * to the screen that opened the fragment.
     */
    public void done(Bundle extras, int resultCode, PMFragment fragment) {
        FLOW_DONE = true;
        if (resultCode != Activity.RESULT_OK) {
            releaseOrder();
        }
        if (fragment.getShowsDialog()) {
            fragment.passBackDialogResults(extras, resultCode);
        } else {
            Intent data = new Intent();
            if (extras != null) {
                data.putExtras(extras);
            }
            fragment.passBackResultsV2(resultCode, data);
        }
    }
}
