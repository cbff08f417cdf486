/*
 * Adds a listing to a bundle box, or sets the size of an item already in a box, for a PMFragment.
 * The public entry points store the pending action code, the listing and the box, buyer and seller
 * ids in fields. They then either call the box API at once or open the size selector dialog. The
 * dialog's listener reads those same fields back, so they must be set before the selector opens.
 * Each API response hides the spinner, passes the action code to the Listener on success and fires
 * a BOX_UPDATE notification. An offer-exists error shows the offer dialog; other errors show a
 * high-severity box error.
 */
package com.dravador.utils;

import android.os.Bundle;

import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.PMError;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.SizeRequest;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment;
import com.dravador.ui.model.ActionErrorContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PoshbundleActionsHelper {

    /**
     * Hosts every alert, spinner, error display and the size dialog launch.
     */
    final PMFragment fragment;
    /**
     * May be null; every callback checks it before use.
     */
    Listener listener;
    private PoshBundleDataContainer dataContainer;
    private String selectedPostId;
    private String buyerId;
    private String sellerId;
    private ListingSummary selectedListing;
    /**
     * Set to 1 when adding a listing and to 3 when setting a size. The size selector listener
     * switches on it, and it is handed back in onActionComplete.
     */
    private int action;
    /**
     * Tells the size selector listener which add path to take: true posts to the container's box
     * id, false posts by buyer and seller id.
     */
    private boolean useBoxId = false;

    public PoshbundleActionsHelper(PMFragment fragment, Listener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * When the listing is unavailable, only an alert is shown and the listener hears nothing. The
     * add itself goes through the box-id path.
     */
    public void addListingToBox(PoshBundleDataContainer dataContainer, ListingSummary listing) {
        if (!listing.isAvailableForPurchase()) {
            fragment.showAlertMessage("", fragment.getString(2131886398));
        } else {
            action = 1;
            this.dataContainer = dataContainer;
            selectedListing = listing;
            sellerId = listing.getUserId();
            buyerId = dataContainer.getBuyerId();
            useBoxId = true;
            String postId = listing.getIdAsString();
            List<SizeQuantity> inventory = listing.getInventory().size_quantities;
            // More than one size entry means a size must be chosen. A single entry is used
            // directly from index 0.
            boolean needToPickSize = inventory.size() > 1;

            // When the current user is the seller and several sizes exist, the request goes out
            // with a null size id and no selector is shown. buyerId fills the boxId parameter
            // here.
            if (sellerId.equals(PMApplicationSession.GetPMSession().getUserId()) && needToPickSize) {
                addListingToMyBox(buyerId, sellerId, postId, null);
            } else if(needToPickSize) {
                launchSizeSelector(listing);
            } else {
                SizeQuantity sizeQuantity = inventory.get(0);
                addListingToBox(dataContainer.getId(), postId, sizeQuantity.getId());
            }
        }
    }

    /**
     * Buyer-id variant. For an unavailable listing the listener gets onFailure at once and
     * onActionFailed when the alert is dismissed. useBoxId is false, so a size picked later is
     * also sent through addListingToMyBox.
     */
    public void addListingToBox(String buyerId, ListingSummary listing) {
        if (!listing.isAvailableForPurchase()) {
            if(listener != null){
                listener.onFailure();
            }
            fragment.showAlertMessage("", fragment.getString(2131886398), (dialog) -> {
                if(listener != null) {
                    listener.onActionFailed();
                }
            });
        } else {
            action = 1;
            this.buyerId = buyerId;
            sellerId = listing.getUserId();
            selectedListing = listing;
            useBoxId = false;

            String postId = listing.getIdAsString();
            List<SizeQuantity> inventory = listing.getInventory().size_quantities;
            boolean needToPickSize = inventory.size() > 1;

            if (sellerId.equals(PMApplicationSession.GetPMSession().getUserId()) && needToPickSize) {
                addListingToMyBox(buyerId, sellerId, postId, null);
            } else if(needToPickSize) {
                launchSizeSelector(listing);
            } else {
                SizeQuantity sizeQuantity = inventory.get(0);
                addListingToMyBox(buyerId, sellerId, postId, sizeQuantity.getId());
            }
        }

    }

    /**
     * Always opens the selector. Action 3 routes the chosen size to setSizeForListing for the
     * container's box.
     */
    public void selectSizeForListing(PoshBundleDataContainer dataContainer, ListingSummary listingSummary) {
        action = 3;
        this.dataContainer = dataContainer;
        selectedListing = listingSummary;
        launchSizeSelector(listingSummary);
    }

    /**
     * Posts a one-item product list to the box identified by boxId; when boxId is null no request
     * is sent and the spinner is hidden again.
     */
    private void addListingToBox(String boxId, String postId, String sizeId) {
        String addTheLookProduct = getProductJson(postId, sizeId);
        fragment.showLoadingSpinner();
        if (boxId != null) {
            PMApiV2.addItemToBox(boxId, addTheLookProduct, new PMApiResponseHandler<Void>() {
                @Override
                public void handleResponse(PMApiResponse<Void> response) {
                    fragment.hideLoadingSpinner();
                    if (!response.hasError()) {
                        if(listener != null){
                            listener.onActionComplete(action);
                        }
                        notifyBoxChange();
                    } else {
                        // Errors are shown only while the fragment is visible, and the listener is
                        // not told of the failure on this path.
                        if (fragment.isFragmentVisible()) {
                            // The offer-exists error carries params holding view_offer_url and
                            // offer_id. The offer dialog appears only when those params are
                            // present.
                            if(response.apiError.pmErrorType.equals(PMErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR)) {
                                PMError pmError = response.apiError.pmError;
                                Map<String, Object> params = null;
                                if (pmError != null && pmError.error != null) {
                                    params = response.apiError.pmError.error.params;
                                }
                                if (params != null) {
                                    String viewOfferUrl = (String) params.get("view_offer_url");
                                    String offerId = (String) params.get("offer_id");
                                    OfferHelper.showBundleExistsOfferError(pmError.error.user_message, offerId, viewOfferUrl, fragment);
                                }
                            } else {
                                fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.BOX_ERROR,
                                        null, ActionErrorContext.Severity.HIGH, null, null));
                            }
                        }
                    }
                }
            });
        } else {
            fragment.hideLoadingSpinner();
        }
    }

    /**
     * Posts by box id plus seller id. Unlike the box-id path, every failure ends with
     * onActionFailed, and the offer-exists dialog is shown even when the fragment is not visible.
     */
    private void addListingToMyBox(String boxId, String sellerId, String postId, String sizeId) {
        String addTheLookProduct = getProductJson(postId, sizeId);
        fragment.showLoadingSpinner();
        PMApiV2.addItemToBox(boxId, sellerId, addTheLookProduct, new PMApiResponseHandler<Void>() {
            @Override
            public void handleResponse(PMApiResponse<Void> response) {
                fragment.hideLoadingSpinner();
                // a "share exists" error is treated as a success
                if (!response.hasError() || response.apiError.pmErrorType == PMErrorType.BUNDLE_V3_SHARE_EXISTS_ERROR) {
                    if(listener != null){
                        listener.onActionComplete(action);
                    }
                    notifyBoxChange();
                } else {
                    if (response.apiError.pmErrorType.equals(PMErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR)) {
                        PMError pmError = response.apiError.pmError;
                        Map<String, Object> params = null;
                        if (pmError != null && pmError.error != null) {
                            params = response.apiError.pmError.error.params;
                        }
                        if (params != null) {
                            String viewOfferUrl = (String) params.get("view_offer_url");
                            String offerId = (String) params.get("offer_id");
                            OfferHelper.showBundleExistsOfferError(pmError.error.user_message, offerId, viewOfferUrl, fragment);
                        }
                    } else if (fragment.isFragmentVisible()) {
                        fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.BOX_ERROR,
                                null, ActionErrorContext.Severity.HIGH, null, null));
                    }
                    if(listener != null){
                        listener.onActionFailed();
                    }
                }
            }
        });
    }

    /**
     * Sets the size of an item already in the box, always with quantity 1; a null boxId sends
     * nothing and hides the spinner again.
     */
    private void setSizeForListing(String boxId, String postId, String sizeId) {
        fragment.showLoadingSpinner();
        SizeRequest sizeRequest = new SizeRequest(sizeId, 1);
        if (boxId != null) {
            PMApiV2.addSizeToBoxItem(boxId, postId, sizeRequest, new PMApiResponseHandler<Void>() {
                @Override
                public void handleResponse(PMApiResponse<Void> response) {
                    fragment.hideLoadingSpinner();
                    if (!response.hasError()) {
                        if(listener != null){
                            listener.onActionComplete(action);
                        }
                        notifyBoxChange();
                    } else if (response.hasError() && response.apiError.pmErrorType.equals(PMErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR)) {
                        PMError pmError = response.apiError.pmError;
                        Map<String, Object> params = null;
                        if (pmError != null && pmError.error != null) {
                            params = response.apiError.pmError.error.params;
                        }
                        if (params != null) {
                            String viewOfferUrl = (String) params.get("view_offer_url");
                            String offerId = (String) params.get("offer_id");
                            OfferHelper.showBundleExistsOfferError(pmError.error.user_message, offerId, viewOfferUrl, fragment);
                        }
                    } else {
                        if(fragment.isFragmentVisible()) {
                            fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.BOX_ERROR,
                                    null, ActionErrorContext.Severity.HIGH, null, null));
                        }
                    }
                }
            });
        } else {
            fragment.hideLoadingSpinner();
        }
    }

    private void launchSizeSelector(ListingSummary listing) {
        Inventory inventory = listing.getInventory();
        Bundle args = new Bundle();
        // The size list travels to the dialog as a JSON string. The chosen size comes back through
        // sizeSelectorDialogFragmentListener.
        args.putString("SIZE_QUANTITIES", StringUtils.toJson(inventory.size_quantities));
        args.putString("LISTING_ID", listing.getIdAsString());
        fragment.getParentActivity().launchAsDialog(args, SizeSelectorDialogFragment.class, sizeSelectorDialogFragmentListener, fragment,
                8, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
    }

    /**
     * Dispatches on the stored action, and action values other than 1 and 3 are ignored. It relies
     * on the fields set by the entry point, so dataContainer must be non-null for action 3 and for
     * action 1 with useBoxId.
     */
    private SizeSelectorDialogFragmentListener sizeSelectorDialogFragmentListener = new SizeSelectorDialogFragmentListener() {
        @Override
        public void sizeSelected(int requestCode, PMSizeItem size) {
            String sizeId = size.getId();
            switch (action) {
                // add listing
                case 1:
                    if (useBoxId) {
                        addListingToBox(dataContainer.getId(), selectedListing.getIdAsString(), sizeId);
                    } else {
                        addListingToMyBox(buyerId, sellerId, selectedListing.getIdAsString(), sizeId);
                    }
                    break;
                // size selector used to set size
                case 3:
                    setSizeForListing(dataContainer.getId(), selectedListing.getIdAsString(), sizeId);
                    break;
            }
        }
    };

    /**
     * Builds a JSON array with a single SizeRequest of quantity 1 tagged with the post id. sizeId
     * is null on the seller's own multi-size path.
     */
    private String getProductJson(String postId, String sizeId) {
        List<SizeRequest> addTheLookProductList = new ArrayList<>();
        SizeRequest addTheLookProduct = new SizeRequest(sizeId, 1);
        addTheLookProduct.setPostId(postId);
        addTheLookProductList.add(addTheLookProduct);
        return StringUtils.toJson(addTheLookProductList);
    }

    /**
     * Uses the selected listing's seller and id when one is set, otherwise falls back to the
     * selectedPostId and sellerId fields.
     */
    public void notifyBoxChange() {
        Bundle args = new Bundle();
        if(selectedListing != null) {
            args.putString("SELLER_ID", selectedListing.getUserId());
            args.putString("LISTING_ID", selectedListing.getIdAsString());
        } else {
            args.putString("LISTING_ID", selectedPostId);
            args.putString("SELLER_ID", sellerId);
        }

        PMNotificationManager.fireNotification("BOX_UPDATE", args);
    }

    /**
     * onActionComplete receives the action code (1 or 3). The failure hooks default to no-ops, so
     * implementers override only what they need.
     */
    public interface Listener {
        void onActionComplete(int action);
        default void onFailure(){};
        default void onActionFailed(){};
    }
}
