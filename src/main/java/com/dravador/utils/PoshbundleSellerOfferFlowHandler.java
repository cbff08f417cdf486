/*
 * Seller-side version of the bundle offer flow. It starts from a bundle data container that also
 * carries shipping-discount options, a label, a type and display info, and stores them on the
 * handler before opening MakeOfferFragment. Both typed addProductToOffer overloads build a
 * parameter map that holds the offer amount, the product hash and any non-null discount fields,
 * then pass it to the Map overload. That overload posts to the bundle seller-offer endpoint. On
 * success it stores the returned offer, shows a confirmation that hides itself, and finishes with
 * RESULT_OK. On failure it shows a high-severity error.
 */
package com.dravador.utils;

import android.app.Activity;

import com.dravador.app.R;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.SellerShippingDiscount;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.fragments.MakeOfferFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.model.ActionErrorContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoshbundleSellerOfferFlowHandler extends PoshbundleOfferFlowHandler {

    public PoshbundleSellerOfferFlowHandler(PMFragment fragment) {
        super(fragment);
    }

    public void beginCheckoutForBundleOffer(PoshBundleDataContainer poshBundle,
                                            String bundleShippingDiscountLabel,
                                            List<ShippingDiscountOption> bundleShippingDiscountOptions,
                                            String shippingDiscountType) {
        // Unlike the buyer entry methods, this one does not set bundleItemsCount.
        PoshBundle poshBox = poshBundle.getPoshBox();
        this.poshBundle = poshBox;
        // Discount settings are stored before showOfferForm so they are already in place when the
        // form opens.
        this.shippingDiscountPresentationDisplayInfo =
                poshBundle.getShippingDiscountPresentationDisplayInfo();
        this.setShippingDiscountOptions(bundleShippingDiscountOptions);
        this.setShippingDiscountLabel(bundleShippingDiscountLabel);
        this.setShippingDiscountType(shippingDiscountType);
        this.listing = (ListingSummary) poshBox.getPosts().get(0);
        setSizes(poshBox);
        showOfferForm();
    }

    @Override
    public void addProductToOffer(Money offerPriceAmount,
                                  Money sellerShippingDiscount,
                                  String shippingDiscountType) {
        Map params = new HashMap<>();
        params.put("offer_amount", offerPriceAmount);
        // Sizes come from dravadorOrder, created empty in the parent constructor.
        params.put("products", dravadorOrder.getProductHashWithSizes());

        // Null discount values are left out of the map instead of being sent as empty entries.
        if (sellerShippingDiscount != null) {
            params.put("seller_shipping_discount", sellerShippingDiscount);
        }
        if (shippingDiscountType != null) {
            params.put("offer_shipping_discount_type", shippingDiscountType);
        }
        // Dispatches to the seller Map overload below, because it overrides the parent's buyer
        // request.
        addProductToOffer(params);
    }

    @Override
    public void addProductToOffer(Money offerPriceAmount,
                                  SellerShippingDiscount sellerShippingDiscount) {
        // Same map as the three-argument overload, except there is no discount-type key.
        Map params = new HashMap<>();
        params.put("offer_amount", offerPriceAmount);
        params.put("products", dravadorOrder.getProductHashWithSizes());

        if (sellerShippingDiscount != null) {
            params.put("seller_shipping_discount", sellerShippingDiscount);
        }

        addProductToOffer(params);
    }

    @Override
    protected void showOfferForm() {
        PMActivity act = (PMActivity) callingFragment.getActivity();
        if (act == null) {
            return;
        }
        act.launchFragmentForResult(null, MakeOfferFragment.class, this, callingFragment, 125);

    }

    @Override
    protected void addProductToOffer(Map offerParams) {
        callingFragment.showProgressDialogWithMessage(callingFragment
                .getString(R.string.creating_offer));
        // Unlike the buyer request, this path does not reset FLOW_DONE before sending.
        PMApiV2.poshBundleSellerOffer(poshBundle.getId(), offerParams, null, response -> {

            // The reply is handled only while the fragment is both added and visible; otherwise
            // nothing here runs.
            if (callingFragment.isAdded() && callingFragment.isFragmentVisible()) {

                callingFragment.hideProgressDialog();
                if (!response.hasError()) {
                    PMOfferContainer andOffer = (PMOfferContainer) response.data;
                    // The offer is stored before the confirmation is shown, so it is set by the
                    // time done reports RESULT_OK.
                    setupOfferData(andOffer);

                    callingFragment.showAutoHideProgressDialogWithMessage(
                            callingFragment.getString(R.string.offer_confirmation_message), new PMProgressDialog.ProgressDialogAutoDismissListener() {
                                @Override
                                public void dialogDismissed() {
                                    // Visibility is checked again because the fragment may have
                                    // gone out of view while the confirmation was shown.
                                    if (callingFragment.isFragmentVisible()) {
                                        done(Activity.RESULT_OK, callingFragment);
                                    }
                                }
                            });

                } else {
                    // The API error is wrapped in an add-product-to-order context with the generic
                    // buy-error text, marked as high severity.
                    ActionErrorContext errorContext = new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.ADD_PRODUCT_TO_ORDER, callingFragment.getString(R.string.error_buy), ActionErrorContext.Severity.HIGH);
                    callingFragment.showError(errorContext);
                }
            }
        });
    }

    @Override
    public void seType() {
        this.currentType = TYPE.POSHBOX_SELLER;
    }

    @Override
    public String getBuyerId() {
        // The seller variant takes the id from the bundle's nested buyer object rather than from
        // the bundle's own getBuyerId.
        return poshBundle.getBuyer().getUserId();
    }

}
