/*
 * Lets a seller make a bundle offer to a given buyer. It reuses the parent's checkout steps but
 * also stores the buyer and seller ids and the shipping discount options. Both public
 * addProductToOffer overloads build a parameter map (amount, products with sizes, optional
 * shipping discount) and pass it to the map version. The map version posts the offer with the
 * native payment methods. On success it applies the returned offer, announces the edited listing
 * and shows a confirmation that ends the flow with RESULT_OK. On failure it shows a high-severity
 * error.
 */
package com.dravador.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dravador.app.R;
import com.dravador.data_model.models.NativePaymentMethods;
import com.dravador.data_model.models.PMBundle;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.http.api.PMApi;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.model.ActionErrorContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleSellerOfferFlowHandler extends BundleOfferFlowHandler {
    /**
     * Returned by getBuyerId in place of the session user, so the offer goes to this buyer.
     */
    private String buyerId;
    /**
     * Used here only as an argument to the server call; getSellerId still comes from the bundle.
     */
    private String sellerId;

    public BundleSellerOfferFlowHandler(PMFragment callingFragment) {
        super(callingFragment);
    }

    /**
     * Must run before addProductToOffer, because the stored ids and the sizes copied into the
     * offer are sent with the request.
     */
    public void beginCheckoutForBundleOffer(PMBundle bundle, List<ShippingDiscountOption> shippingDiscounts, String buyerId, String sellerId) {
        this.bundle = bundle;
        this.buyerId = buyerId;
        this.sellerId = sellerId;
        this.shippingDiscountOptions = shippingDiscounts;
        bundleItemsCount = this.bundle.getList().size();
        listing = this.bundle.getList().get(0);
        setSizes(bundle);
        showOfferForm();
        return;
    }

    @Override
    public void addProductToOffer(String offerAmount) {
        // Without a discount, the request carries no seller_shipping_discount key.
        addProductToOffer(offerAmount, null);
    }

    @Override
    public void addProductToOffer(final String offerAmount, final String shippingDiscount){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("offer_amount", offerAmount);
        params.put("products", dravadorOrder.getProductHashWithSizes());
        // TextUtils.isEmpty is true for both null and "", so either one leaves the discount key
        // out.
        if (!TextUtils.isEmpty(shippingDiscount)) {
            params.put("seller_shipping_discount", shippingDiscount);
        }
        addProductToOffer(params);
    }

    @Override
    protected void addProductToOffer(Map params){
        String paymentMap = NativePaymentMethods.getNativePaymentMethodsJson();
        callingFragment.showProgressDialogWithMessage(callingFragment.getString(R.string.creating_offer));
        PMApi.addSellerOfferToServer(params, paymentMap, this.buyerId, this.sellerId, new PMApiResponseHandler<PMOfferContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PMOfferContainer> apiResponse) {
                // If the fragment is no longer visible, the response is ignored entirely,
                // including hiding the dialog.
                if (callingFragment.isFragmentVisible()) {
                    callingFragment.hideProgressDialog();
                    if (!apiResponse.hasError()) {
                        setupOfferData(apiResponse.data);
                        // This runs after setupOfferData, so the listing id is read from
                        // dravadorOrder once the response has been applied.
                        ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(dravadorOrder.getOrderListingId());
                        String offerConfirmationMsg = callingFragment.getString(R.string.offer_confirmation_message);
                        callingFragment.showAutoHideProgressDialogWithMessage(offerConfirmationMsg, new PMProgressDialog.ProgressDialogAutoDismissListener() {
                            @Override
                            public void dialogDismissed() {
                                // Visibility is checked again, because the dialog is dismissed
                                // some time after the response arrived.
                                if (callingFragment.isFragmentVisible()) {
                                    done(Activity.RESULT_OK, callingFragment);
                                }
                            }
                        });
                    } else {
                        // An error response is reported against the add-product action with high
                        // severity, and the flow does not finish.
                        callingFragment.showError(new ActionErrorContext(apiResponse.apiError,
                                ActionErrorContext.ActionContext.ADD_PRODUCT_TO_ORDER,
                                callingFragment.getString(R.string.error_buy), ActionErrorContext.Severity.HIGH));
                    }
                }
            }
        });
    }

    @Override
    public void seType() {
        // Keeps seller-side bundle offers apart from buyer-side ones, which use BUNDLE.
        currentType = TYPE.BUNDLE_SELLER;
    }

    @Override
    public String getBuyerId() {
        return this.buyerId;
    }



    @Override
    public List<ShippingDiscountOption> getShippingDiscountOptions() {
        return shippingDiscountOptions;
    }
}
