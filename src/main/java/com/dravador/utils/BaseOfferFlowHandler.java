/*
 * Drives the buyer's side of making an offer, from creating the offer on the server to submitting
 * it, with the shipping address and confirmation screens in between. addProductToOffer posts the
 * offer amount, client payment info and products, and handleAddProductResponse stores the returned
 * container through setupOfferData. That response also records the checkout flow type, which then
 * picks the next screen: an address form, inline dialog, pre-checkout page or secure confirmation.
 * fireOfferToServer later submits the offer with the chosen payment data and closes the flow.
 * Every step works on the shared dravadorOrder and pOrderContainer from the superclass, and
 * updateDravadorOrder keeps the locally chosen sizes whenever the order is replaced.
 */
package com.dravador.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravador.app.R;
import com.dravador.controllers.AddressFlowHandler;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.NativePaymentMethods;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.PaymentListingsMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.SellerShippingDiscount;
import com.dravador.data_model.models.ShippingDiscountPresentationDisplayInfo;
import com.dravador.data_model.models.SizeRequest;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.models.payment.OfferCheckoutFlowType;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.fragments.AddressSelectionFragment;
import com.dravador.ui.fragments.MakeOfferFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.SecureOfferCheckoutFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseOfferFlowHandler extends CheckoutFlowHandler {

    public enum TYPE{LISTING , OFFERS_FOR_LIKERS, POSHBOX, POSHBOX_SELLER};
    enum MODE {EXISTING_OFFER, NEW_OFFER}


    /**
     * Set to LISTING in the constructor before seType runs; on a successful new offer, only
     * LISTING enables the auto-like confirmation text.
     */
    TYPE currentType;
    /**
     * Null until setupOfferData runs, after which it picks which confirmation message
     * fireOfferToServer shows.
     */
    MODE mode;
    /**
     * Starts empty, so the no-argument setupOfferData does nothing until a container with data has
     * been stored.
     */
    PMOfferContainer offerContainer = new PMOfferContainer();

    List<ShippingDiscountOption> shippingDiscountOptions;
    private String shippingDiscountLabel;
    private SellerShippingDiscount sellerShippingDiscount;

    /**
     * Sent to postOffer on submit, and sent as seller_offer_amount on an address change only when
     * it is non-null.
     */
    private Money userEnteredOfferAmount;
    PoshBundle poshBundle;
    int bundleItemsCount;
    private String shippingDiscountType;
    /**
     * Stays UNKNOWN until handleAddProductResponse copies it from the server presentation;
     * isCheckoutV2, the add-product branching and the payment params in fireOfferToServer all read
     * it.
     */
    protected OfferCheckoutFlowType offerCheckoutFlowType = OfferCheckoutFlowType.UNKNOWN;
    protected ShippingDiscountPresentationDisplayInfo shippingDiscountPresentationDisplayInfo;

    public BaseOfferFlowHandler(PMFragment callingFragment) {
        super(callingFragment);
        currentType = TYPE.LISTING;
        // The order starts as an empty PMOffer so that setSizes and the first updateDravadorOrder
        // have a size map to carry over.
        dravadorOrder = new PMOffer();
        // seType is called from the base constructor, so a subclass's version runs before that
        // subclass's own field initializers.
        seType();
    }

    abstract public String getImageUrl();
    abstract public int getNoOfItems();
    abstract public float getTotalPrice();
    abstract public Money getTotalPriceAmount();
    abstract public String getDisplayTitle();
    abstract public void  seType();
    /**
     * Call this to launch the offer form fragment.
     */
    protected void showOfferForm() {
        PMActivity parentActivity = (PMActivity)callingFragment.getActivity ();
        // Returns without launching anything if the fragment is no longer attached to an activity.
        if (null == parentActivity ) {return;};
        // 125 is the request code for the offer form result.
        parentActivity.launchFragmentForResult(null, MakeOfferFragment.class,  this, callingFragment, 125);
    }

    protected void setSizes(PoshBundle bundle) {
        Map<String, ArrayList<SizeRequest>> products = bundle.getListOfProductsWithSizes();
        // The size map stored here survives later order swaps, because updateDravadorOrder copies
        // it onto each incoming order.
        this.dravadorOrder.setProducts(products);
    }


    public void addProductToOffer(Money offerAmount) {
        // Resets the superclass flag before a new creation request; handleAddProductResponse
        // resets it again when the reply arrives.
        FLOW_DONE = false;
        addProductToOffer(offerAmount,
                null,
                null);
    }

    public void addProductToOffer(Money offerAmount,
                                  Money sellerShippingDiscount,
                                  String shippingDiscountType) {
        final Map params = new HashMap();
        // Amounts are sent as JSON strings, and the two optional discount keys are added only when
        // their values are non-null.
        params.put("offer_amount", StringUtils.toJson(offerAmount));
        params.put("client_info", NativePaymentMethods.getNativePaymentMethodsJson());
        params.put("products", dravadorOrder.getProductHashWithSizes());
        if (sellerShippingDiscount != null) {
            params.put("seller_shipping_discount", StringUtils.toJson(sellerShippingDiscount));
        }
        if (shippingDiscountType != null) {
            params.put("offer_shipping_discount_type", shippingDiscountType);
        }
        addProductToOffer(params);
    }


    /**
     * Unlike the Money overload, this one puts the SellerShippingDiscount object into the params
     * itself rather than a JSON string of it.
     */
    public void addProductToOffer(Money offerAmount, SellerShippingDiscount sellerShippingDiscount) {
        final Map params = new HashMap();
        params.put("offer_amount", StringUtils.toJson(offerAmount));
        params.put("client_info", NativePaymentMethods.getNativePaymentMethodsJson());
        params.put("products", dravadorOrder.getProductHashWithSizes());
        if (sellerShippingDiscount != null) {
            params.put("seller_shipping_discount", sellerShippingDiscount);
        }
        addProductToOffer(params);
    }

    protected void addProductToOffer(Map params) {
        // The progress dialog shown here is hidden by handleAddProductResponse, and only if the
        // fragment is still added when the reply arrives.
        callingFragment.showProgressDialogWithMessage(callingFragment.getString(R.string.creating_offer));
        PMApiV2.addOfferToServer(params, new PMApiResponseHandler<PMOfferContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PMOfferContainer> response) {
                if (callingFragment.isAdded()) {
                    // 126 is passed on as the response code to whichever screen is launched next.
                    BaseOfferFlowHandler.this.handleAddProductResponse(response, 126);
                }
            }
        });
    }

    public void setupOfferData(PMOfferContainer offerContainer) {
        // The order must be swapped in before the container is replaced. updateDravadorOrder
        // carries the size map across from the order being replaced.
        updateDravadorOrder(offerContainer.data);
        this.offerContainer = offerContainer;
        // The superclass container is pointed at the same data and meta, so code reading
        // pOrderContainer sees this offer.
        this.pOrderContainer.data = this.offerContainer.data;
        this.pOrderContainer.meta = this.offerContainer.meta;
        // Needs a non-null status; "pf", with any letter case, marks an existing offer, and any
        // other status marks a new one.
        if (getDravadorOffer().getStatus().equalsIgnoreCase("pf")) {
            mode = MODE.EXISTING_OFFER;
        }
        else {
            mode = MODE.NEW_OFFER;
        }
    }

    @Override
    public void updateDravadorOrder(PMOrder o) {
        // Keeps the current size map and puts it on the incoming order. For example, if sizes were
        // chosen for two listings and the server returns a new order, those two entries replace
        // whatever products the new order carried.
        Map<String, ArrayList<SizeRequest>> sizes = dravadorOrder.getProducts();
        this.dravadorOrder = o;
        dravadorOrder.setProducts(sizes);
    }


    public void setupOfferData() {
        // Reapplies the stored container only when it holds data, which rebuilds the order and
        // mode from it.
        if (offerContainer.data != null) {
            setupOfferData(offerContainer);
        }
    }

    public TYPE getType() {
        return currentType;
    }

    public void fireOfferToServer(final PMFragment fragment, final PaymentMethod selectedPaymentMethod, final String deviceData) {
        PMOrder order = getDravadorOrder();
        Map<String, String> params = new HashMap<>();
        // order comes from getDravadorOrder, while the billing address is read from the
        // dravadorOrder field.
        params.put("post_id", order.getOrderListingId());
        params.put("iobb", welrovexHelper.getDeviceFingerprint());
        params.put("order_api_version", "2");

        if (dravadorOrder.billing_address != null && dravadorOrder.billing_address.isDataAvailable()) {
            params.put("billing_address", dravadorOrder.billing_address.getJsonString());
        }

        // Device data and payment method params are sent only in the CHECKOUT_V1 flow, where
        // selectedPaymentMethod must be non-null; the other flows send just the listing,
        // fingerprint, API version and optional billing address.
        if (offerCheckoutFlowType == OfferCheckoutFlowType.CHECKOUT_V1) {
            params.put("payment_device_data", deviceData);
            params.putAll(selectedPaymentMethod.mapParams());
        }


        callingFragment.showProgressDialogWithMessage("Processing...");
        PMApiV2.postOffer(order.getOrderId(), params, action, userEnteredOfferAmount, new PMApiResponseHandler<PMOfferContainer>() {

            @Override
            public void handleResponse(PMApiResponse<PMOfferContainer> offerResponse) {
                // If the fragment was detached, the reply is dropped and the progress dialog is
                // left as it is.
                if (!callingFragment.isAdded()) {
                    return;
                }
                callingFragment.hideProgressDialog();
                if (!offerResponse.hasError()) {
                    // SHIPPING_SUMMARY is checked before mode, so it always gets the plain
                    // confirmation message, even for an existing offer.
                    if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY) {
                        String message = callingFragment.getString(R.string.offer_confirmation_message);
                        callingFragment.showAutoHideProgressDialogWithMessage(message, () -> {
                            // Each branch sends the listing-edited notice and finishes with
                            // RESULT_OK only if the fragment is still visible when the dialog
                            // auto-hides.
                            if (callingFragment.isFragmentVisible()) {
                                ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(order.getOrderListingId());
                                done(Activity.RESULT_OK, callingFragment);
                            }
                        });
                    } else if (mode == MODE.EXISTING_OFFER) {

                        callingFragment.showAutoHideProgressDialogWithMessage(callingFragment.getString(R.string.offerAsOrder_confirmation_message), new PMProgressDialog.ProgressDialogAutoDismissListener() {
                            @Override
                            public void dialogDismissed() {
                                if (callingFragment.isFragmentVisible()) {
                                    ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(order.getOrderListingId());
                                    done(Activity.RESULT_OK, callingFragment);
                                }
                            }
                        });
                    } else {
                        // Only new offers are tracked. The event uses the first line item, so the
                        // order must have at least one, together with the order total, the item
                        // count and the origin domain.
                        callingFragment.getFragmentComponent().getExternalAnalyticsHelper()
                                .track(new ExternalTrackingData.OfferData(
                                        order.getOrderId(),
                                        trackedLineItem(order.getLineItems().get(0), com.dravador.data.models.ListingSummaryConverterKt.toNew(getListingDetails())),
                                        com.dravador.data_model.models.MoneyKt.toNew(order.getTotalPriceAmount()),
                                        order.getLineItems().size(),
                                        com.dravador.data_model.models.DomainKt.toNew(order.getOriginDomain())));

                        String message = callingFragment.getString(R.string.offer_confirmation_message);
                        boolean likeListing = currentType == TYPE.LISTING;
                        // The "and liked" text is used only when the auto-like feature is on and
                        // the offer comes from a single listing.
                        if (FeatureManager.getGlobalFeatureManager().isBuyerOfferAutoLikeEnabled() && likeListing) {
                            message = callingFragment.getString(R.string.offer_confirmation_message_and_liked);
                        }

                        callingFragment.showAutoHideProgressDialogWithMessage(message, () -> {
                            if (callingFragment.isFragmentVisible()) {
                                ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(order.getOrderListingId());
                                done(Activity.RESULT_OK, callingFragment);
                            }
                        });
                    }
                } else {
                    callingFragment.showError(new ActionErrorContext(offerResponse.apiError, null,
                            callingFragment.getString(R.string.error_process_offer), ActionErrorContext.Severity.HIGH));
                }
            }
        });
    }

    public void handleAddProductResponse(PMApiResponse<PMOfferContainer> response, int responseCode) {
        super.FLOW_DONE = false;
        callingFragment.hideProgressDialog();
        if (!response.hasError()) {
            // The flow type is stored before setupOfferData and the branch below, because both the
            // branch and the later submission depend on it.
            offerCheckoutFlowType = response.data.presentation.getCheckoutFlowType();
            setupOfferData(response.data);
            // In the two shipping-summary flows, a missing address or one that fails the V2 check
            // opens the address form with code 227 before any confirmation.
            // SHIPPING_SUMMARY_SKIP_PAYMENT is not in this check and goes through the branch
            // below.
            if (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY ||
                    offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT) {
                Address address = getDravadorOrder().getShippingAddress();
                if (address == null || !address.isDataAvailableCheckoutV2()) {
                    addNewShippingAddress(callingFragment, 227);
                } else {
                    showConfirmation(responseCode);
                }
            } else {
                // Checked in priority order: inline dialog first, then pre-checkout page, then the
                // secure confirmation screen.
                if (isInlineOfferEnabled()) {
                    showInlineDialog(responseCode);
                } else if (isPrecheckoutEnabled()) {
                    showPreCheckoutPage(responseCode);
                } else {
                    showConfirmation(responseCode);
                }
            }
        } else {
            // Identity errors are handled first; the generic buy error is shown only when
            // handleIdentityErrors reports that it did not handle the error.
            if (!handleIdentityErrors(callingFragment, response.apiError.pmErrorType)) {
                callingFragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.ADD_PRODUCT_TO_ORDER,
                        callingFragment.getString(R.string.error_buy), ActionErrorContext.Severity.HIGH));
            }
        }
    }

    protected boolean isInlineOfferEnabled() {
        PaymentListingsMeta meta = getListingsMeta();
        // Inline offers need the listing meta to list at least one payment method; a null meta or
        // an empty or null list turns them off.
        boolean isTransactionEnabled = (meta != null && (meta.payment_methods != null && meta.payment_methods.size() > 0));
        return isTransactionEnabled && isInlineEnabled();
    }

    @Override
    protected boolean isPrecheckoutEnabled() {
        // The superclass may allow pre-checkout, but it is still turned off in the fix-payment
        // flow.
        return super.isPrecheckoutEnabled() && !isFixPaymentFlow();
    }

    @Override
    public void showConfirmation(int responseCode) {
        Bundle bundle = new Bundle();
        PMActivity parentActivity = (PMActivity) callingFragment.getActivity();
        if (null == parentActivity) {
            return;
        }
        // Opens the secure offer checkout with an empty bundle; that screen reads its data from
        // this handler, which is passed as the result owner.
        parentActivity.launchFragmentForResult(bundle, SecureOfferCheckoutFragment.class, this, callingFragment, responseCode);
    }

    @Override
    public void selectShippingAddress(PMFragment callingFragment, int responseCode) {
        AddressFlowHandler addressFlowHandler = AddressFlowHandler.getInstance();
        // AddressFlowHandler is a shared instance, so it is cleared before this offer's id,
        // country codes and default address are set on it.
        addressFlowHandler.cleanUp();
        addressFlowHandler.setAsOfferFlowType(dravadorOrder.getOrderId());
        addressFlowHandler.setSupportedCountryCodes(dravadorOrder.getSupportedCountryCodes());
        addressFlowHandler.setDefaultCountryCode(dravadorOrder.getDefaultCountryCode());

        if (dravadorOrder.getShippingAddress() != null) {
            // The current address id is set only when the order already has a shipping address.
            addressFlowHandler.setCurrentDefaultAddressId(dravadorOrder.getShippingAddress().getId());
        }

        // Needs a non-null origin domain, and the flag is true only when it equals the fragment's
        // home domain.
        addressFlowHandler.setSameDomainAddressChange(dravadorOrder.getOriginDomain().equals(callingFragment.getHomeDomain()));

        Bundle bundle = new Bundle();
        // requireActivity throws if the fragment is detached, and the cast requires the host to be
        // a PMContainerActivity.
        PMContainerActivity parent = (PMContainerActivity)callingFragment.requireActivity();
        parent.launchFragmentForResult(bundle, AddressSelectionFragment.class, this, callingFragment, responseCode);
    }

    @Override
    public void setShippingAddressChanged(PMFragment callingFragment, String addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("inventory_unit_ids", dravadorOrder.getInventoryUnitIds());
        params.put("action", action);

        if (userEnteredOfferAmount != null) {
            params.put("seller_offer_amount", userEnteredOfferAmount);
        }

        // The "updating" notification goes out before the request, and the "updated" one only
        // after a successful reply; no completion notice is sent on error.
        PMNotificationManager.fireNotification("com.dravador.intents.UPDATING_SHIPPING_ADDRESS");

        PMApiV2.postOfferAddressesChange(dravadorOrder.getOrderId(), addressId, params, new PMApiResponseHandler<PMOfferContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PMOfferContainer> response) {
                if (!response.hasError()) {
                    // The returned order replaces the current one through updateDravadorOrder, so
                    // the chosen sizes are kept. This runs even if the fragment has gone, while
                    // errors are shown only to a visible fragment.
                    updateDravadorOrder(response.data.data);
                    PMNotificationManager.fireNotification("com.dravador.intents.SHIPPING_ADDRESS_UPDATED");
                } else {
                    if (callingFragment.isFragmentVisible()) {
                        callingFragment.showError(new ActionErrorContext(response.apiError, null));
                    }
                }
            }
        });
    }

    @Override
    public void releaseOrder() {
        // No-op for offers.
    }

    public void setDravadorOffer(PMOffer dravadorOffer) {
        this.dravadorOrder = dravadorOffer;
    }

    public void setUserEnteredOfferAmount(Money amount) {
        userEnteredOfferAmount = amount;
    }

    @Override
    public String getFlowEntityType() {
        // Returned as the entity type of this flow, which is "offer".
        return "offer";
    }

    public boolean isOfferAcceptFlow() {
        // TextUtils.equals is null-safe, so a null action simply means this is not the accept
        // flow.
        return TextUtils.equals(action , "accept");
    }

    public List<ShippingDiscountOption> getShippingDiscountOptions() {
        return shippingDiscountOptions;
    }

    public String getShippingDiscountLabel() {
        return shippingDiscountLabel;
    }

    public void setShippingDiscountOptions(List<ShippingDiscountOption> shippingDiscountOptions) {
        this.shippingDiscountOptions = shippingDiscountOptions;
    }

    public void setShippingDiscountLabel(String shippingDiscountLabel) {
        this.shippingDiscountLabel = shippingDiscountLabel;
    }

    public String getShippingDiscountType() {
        return shippingDiscountType;
    }

    public void setShippingDiscountType(String shippingDiscountType) {
        this.shippingDiscountType = shippingDiscountType;
    }

    public boolean hasSellerShippingOptions() {
        // Null and empty lists both count as having no seller shipping options.
        return shippingDiscountOptions != null && !shippingDiscountOptions.isEmpty();
    }

    public PoshBundle getPoshBundle() {
        return poshBundle;
    }

    public SellerShippingDiscount getSellerShippingDiscount() {
        return sellerShippingDiscount;
    }

    public void setSellerShippingDiscount(SellerShippingDiscount sellerShippingDiscount) {
        this.sellerShippingDiscount = sellerShippingDiscount;
    }

    public ShippingDiscountPresentationDisplayInfo getShippingDiscountPresentationDisplayInfo() {
        return shippingDiscountPresentationDisplayInfo;
    }

    @Override
    public boolean isCheckoutV2() {
        // Exactly these three shipping-summary flow types count as checkout V2; UNKNOWN and
        // CHECKOUT_V1 do not.
        return (offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY ||
                offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT ||
                offerCheckoutFlowType == OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT);
    }

    public OfferCheckoutFlowType getOfferCheckoutFlowType() {
        return offerCheckoutFlowType;
    }

    public String getSellerId() {
        // Returns null in this class.
        return null;
    }
    public String getBuyerId() {
        // Returns null in this class.
        return null;
    }

    /** The offered line item in the checkout model the tracked offer event carries, with the listing's brand, category and size. */
    private static com.dravador.models.checkout.LineItem trackedLineItem(com.dravador.data_model.models.inner_models.LineItem item, com.dravador.models.listing.summary.ListingSummary listing) {
        // Null subcategories are replaced by an empty list, so the tracked line item always gets a
        // non-null category list.
        List<com.dravador.models.listing.catalog.Category> features = listing.getCatalog().getSubcategories();
        return new com.dravador.models.checkout.LineItem(listing.getBrand(), listing.getCatalog().getCategory(),
                features != null ? features : new ArrayList<>(), item.getId(), item.getInventoryUnitId(), item.getPictureURL(),
                com.dravador.data_model.models.MoneyKt.toNew(item.getPriceAmount()), item.getProductId(), item.getProductUrl(),
                item.getSellerId(), listing.getCreatorUserName(), listing.getDisplaySize(), item.getTitle());
    }
}
