/*
 * Drives checkout of a bundle of listings. beginCheckout stores the bundle, takes its first post
 * as the listing, turns its products with sizes into JSON and asks the server to add them to an
 * order. The response fills the inherited order fields and then picks the next screen. In the V2
 * flow that is confirmation if the shipping address has checkout data, or an add-address step if
 * not; otherwise it is the inline dialog, the pre-checkout page or confirmation. beginCheckout
 * must run before the methods that read poshbox.
 */
package com.dravador.utils;

import android.os.Bundle;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.NativePaymentMethods;
import com.dravador.data_model.models.PMOrderContainer;
import com.dravador.data_model.models.PaymentListingsMeta;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.SecureBundleCheckoutFragment;
import com.dravador.ui.model.ActionErrorContext;

import java.util.HashMap;

public class PoshBundleCheckoutFlowHandler extends CheckoutFlowHandler
{

    /**
     * Set only by beginCheckout, so it is null until that call.
     */
    PoshBundle poshbox;

    public PoshBundleCheckoutFlowHandler(PMFragment callingFragment)
    {
        super(callingFragment);
    }

    public PoshBundle getPoshbox() {
        return poshbox;
    }

    public void beginCheckout(PoshBundle bundle) {
        poshbox = bundle;
        // Assumes the bundle has at least one post; an empty list throws here.
        listing = bundle.getPosts().get(0);
        String json = StringUtils.toJson(bundle.getListOfProductsWithSizes());
        addProductsWithIdAndSize(json);
    }

    @Override
    protected void addProductsWithIdAndSize( String json ) {
        // A null or empty JSON string, or a missing fragment, sends no request and shows no
        // progress dialog.
        if (json != null && json.length() != 0 && (callingFragment != null)) {
            HashMap<String, String> params = new HashMap<>();
            String clientInfo = NativePaymentMethods.getNativePaymentMethodsJson();
            params.put("checkout_type", "bbdl");
            params.put("products", json);
            params.put("order_id", "self");
            params.put("user_id", PMApplicationSession.GetPMSession().getUserId());
            params.put("client_info", clientInfo);
            callingFragment.showProgressDialogWithMessage(callingFragment.getString(R.string.ordering));
            PMApiV2.addBundleToOrder(poshbox.getId(), params, (res) -> {
                // Handling is skipped once the fragment is detached, so no UI calls reach it; in
                // that case the progress dialog is also left as is.
                if(callingFragment.isAdded()) {
                    handleAddProductResponse(res, 126);
                }
            });
        }
    }

    private void handleAddProductResponse(PMApiResponse<PMOrderContainer> resp, int requestCode) {
        FLOW_DONE = false;
        callingFragment.hideProgressDialog();
        if (!resp.hasError()) {
            dravadorOrder = resp.data.data;
            pOrderContainer = resp.data;
            // The flow type comes from the server's presentation data and decides which branch
            // below runs.
            orderCheckoutFlowType = pOrderContainer.presentation.getOrderCheckoutFlowType() ;
            if(isCheckoutV2())
            {
                final Address a = getDravadorOrder().getShippingAddress();
                // A null address, or one without V2 checkout data, goes to address entry with
                // request code 227 instead of the original request code.
                if(a!= null && a.isDataAvailableCheckoutV2())
                {
                    showConfirmation(requestCode);
                } else {
                    addNewShippingAddress(callingFragment, 227);
                }
            } else {
                // Inline checkout takes priority over the pre-checkout page, which takes priority
                // over plain confirmation.
                if (isInlineCheckoutEnabled()) {
                    showInlineDialog(requestCode);
                } else if (isPrecheckoutEnabled()) {
                    showPreCheckoutPage(requestCode);
                } else {
                    showConfirmation(requestCode);
                }
            }
        } else if (!handleIdentityErrors(callingFragment, resp.apiError.pmErrorType)) {
            callingFragment.showError(new ActionErrorContext(resp.apiError, ActionErrorContext.ActionContext.ADD_PRODUCT_TO_ORDER, callingFragment.getString(R.string.error_buy), ActionErrorContext.Severity.HIGH));
        }
    }

    @Override
    public void showConfirmation(int orgRequest) {
        Bundle args = new Bundle();
        PMActivity a = (PMActivity) callingFragment.getActivity();
        // If the fragment has no activity, nothing is launched.
        if (a != null) {
            a.launchFragmentForResult(args, SecureBundleCheckoutFragment.class, this, callingFragment, orgRequest);
        }
    }

    @Override
    public boolean noPaymentInlineEnabled() {
        return FeatureManager.getGlobalFeatureManager().isNoPaymentBundleInlineCheckoutEnabled();
    }

    @Override
    protected boolean isInlineCheckoutEnabled() {
        PaymentListingsMeta meta = getListingsMeta();
        boolean inlineEnabled =
                FeatureManager.getGlobalFeatureManager().isRepeatBundleInlineCheckoutEnabled();
        // Inline checkout needs both the feature flag and at least one saved payment method; a
        // null meta or an empty list gives false.
        boolean hasSavedCard =
                (meta != null && meta.payment_methods != null
                        && meta.payment_methods.size() > 0);
        return hasSavedCard && inlineEnabled;
    }

    @Override
    public ListingSummary getListingDetails() {
        // Returns the same first post that beginCheckout stored as the listing.
        return poshbox.getPosts().get(0);
    }

    @Override
    public void releaseOrder() {
        // This relies on a successful add response having set dravadorOrder.
        PMApiV2.releaseBox(poshbox.getId(), dravadorOrder.getOrderId(), null);
    }
}
