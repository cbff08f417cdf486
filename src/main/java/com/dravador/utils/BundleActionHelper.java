/*
 * Wires add-to-bundle buttons and bundle box actions for listings. setAddToBundleButton paints the
 * button state and stores the listing, fragment, listener, buyer id, position and location as view
 * tags. The shared click listener reads those tags back, tracks the click and calls addToBundle.
 * addToBundle either opens a recent-user picker or hands the listing to PoshbundleActionsHelper,
 * and removeItemFromBox calls the box-removal API. Both report through a Listener, and a
 * successful removal fires a BOX_UPDATE notification.
 */
package com.dravador.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.PMError;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.resources.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.ui.fragments.SelectRecentUserDialogFragment;
import com.dravador.ui.fragments.UserListV2Fragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.Map;

public class BundleActionHelper {

    /**
     * Callback for bundle actions. success carries the listing and the buyer whose box changed,
     * and the failure hooks do nothing by default, so callers override only what they need.
     */
    public interface Listener {
        void success(ListingSummary listingSummary, String boxOwnerId);
        default void onFailure(){}
        default void onFailureConfirmation(){}
    }

    /**
     * One stateless listener is shared by every button, so all per-button data must come from the
     * view tags set in setAddToBundleButton.
     */
    private static final View.OnClickListener clickListener = view -> {
        ListingSummary summary = (ListingSummary) view.getTag(R.id.DATA);
        PMFragment fragment = (PMFragment) view.getTag(R.id.PMFRAGMENT);
        Listener listener = (Listener) view.getTag(R.id.LISTENER);
        String buyerId = (String) view.getTag(R.id.BUYER_ID);
        String feedPin = (String)view.getTag(R.id.LOCATION);
        PoshBundleDataContainer bundle = (PoshBundleDataContainer) view.getTag(R.id.BUNDLE);
        // A listing already in the bundle skips both tracking and the API and goes straight to
        // listener.success.
        if(summary.isInBundle() == true) {
            listener.success(summary, buyerId);
        } else {
            EventProperties listProps = new EventProperties<>();
            //{ "listing_id": "string",  "buyer_id": "string",  "lister_id": "string" }
            listProps.put("listing_id", summary.getIdAsString());
            listProps.put("buyer_id", buyerId);
            listProps.put("lister_id", summary.getUserId());
            // Every setAddToBundleButton overload stores this tag. The value -1 means there is no
            // list position, so unit_position is left out of the event.
            int position = (int) view.getTag(R.id.ITEM_POSITION);
            if(position != -1){
                listProps.put("unit_position", position);
            }
            if(summary.hasPromotionId()) {
                listProps.put("promoted_listing_tracking_info", summary.getPromotionId());
            }
            if(feedPin != null){
                listProps.put("location", feedPin);
            }

            // The click is tracked before the add request is sent, so it is recorded whether or
            // not the add succeeds.
            EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button", "add_to_bundle"),
                            fragment.getEventScreenInfo(),
                            Event.merge(listProps, fragment.getEventScreenProperties()));
            addToBundle(fragment, bundle, buyerId, summary, listener);
        }
    };

    /**
     * Variant for callers without a list position; it passes -1, so no unit_position is tracked.
     */
    public static void setAddToBundleButton(ImageView button, PMFragment fragment, ListingSummary summary, String buyerId,
											Listener listener, String location){
        setAddToBundleButton(button, fragment, -1, summary, buyerId, listener, location);
    }

    /**
     * Variant without a location; the location tag is stored as null and left out of tracking.
     */
    public static void setAddToBundleButton(ImageView button, PMFragment fragment,
                                            int position,
                                            ListingSummary summary, String buyerId,
                                            Listener listener){
        setAddToBundleButton(button, fragment, position, summary, buyerId, listener, null);
    }

    public static void setAddToBundleButton(ImageView button, PMFragment fragment,
                                            int position,
                                            ListingSummary summary, String buyerId,
                                            Listener listener,String location){
        boolean isAdded = summary.isInBundle();
        // The button shows the added drawable when the listing is already in the bundle.
        button.setImageResource(isAdded ? R.drawable.posh_bundle_add_button_added : R.drawable.posh_bundle_add_button);
        button.setTag(R.id.DATA, summary);
        button.setTag(R.id.PMFRAGMENT, fragment);
        button.setTag(R.id.LISTENER, listener);
        button.setTag(R.id.BUYER_ID, buyerId);
        button.setTag(R.id.ITEM_POSITION, position);
        button.setTag(R.id.LOCATION, location);
        // An added listing stays clickable only when the buyer is the session user; for any other
        // buyer the click listener is cleared and the button does nothing. buyerId must be
        // non-null whenever the listing is already added.
        if (isAdded && ! buyerId.equals(PMApplicationSession.GetPMSession().getUserId())) {
            button.setOnClickListener(null);
        } else {
            button.setOnClickListener(clickListener);
        }
    }

    /**
     * Adds to the buyer's box with no existing bundle given.
     */
    public static void addToBundle(PMFragment fragment, String buyerId, ListingSummary summary, Listener listener){
        addToBundle(fragment, null, buyerId, summary, listener);
    }

    public static void addToBundle(final PMFragment fragment, PoshBundleDataContainer existingBundle,
                                   final String buyerId, final ListingSummary summary, final Listener listener) {
        // When the listing's owner is the buyer and the fragment is not a UserListV2Fragment,
        // SelectRecentUserDialogFragment opens as an action sheet with the listing, and no add
        // request is made.
        if (!(fragment instanceof UserListV2Fragment) && summary.getUserId().equals(buyerId)) {
            Bundle bundle = new Bundle();
            fragment.getParentActivity().launchAsDialog(bundle, SelectRecentUserDialogFragment.class, summary, fragment, 0, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
        } else {
            PoshbundleActionsHelper helper = new PoshbundleActionsHelper(fragment, new PoshbundleActionsHelper.Listener() {
                @Override
                public void onActionComplete(int actionId) {
                    if(fragment.isFragmentVisible()) {
                        // Only action id 1 produces a result. It shows an auto-hiding
                        // updated-offer message, then calls success after the dialog dismisses,
                        // but only if the fragment is still visible at that point. Other ids do
                        // nothing.
                        switch (actionId) {
                            case 1 :
                                fragment.showAutoHideProgressDialogWithMessage(fragment.getString(R.string.updated_offer),
                                        new PMProgressDialog.ProgressDialogAutoDismissListener() {
                                            @Override
                                            public void dialogDismissed() {
                                                if(listener != null) {
                                                    if(fragment.isFragmentVisible()) {
                                                        listener.success(summary, buyerId);
                                                    }
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                }

                @Override
                public void onActionFailed() {
                    if(listener != null) {
                        listener.onFailureConfirmation();
                    }
                }

                @Override
                public void onFailure() {
                    if(listener != null) {
                        listener.onFailure();
                    }
                }
            });

			// A bundle with a non-empty id receives the listing directly; otherwise the box is
			// addressed by buyer id.
			if (existingBundle != null && !TextUtils.isEmpty(existingBundle.getId())) {
				helper.addListingToBox(existingBundle, summary);
			} else {
				helper.addListingToBox(buyerId, summary);
			}
        }
    }

    /**
     * Opens the bundle screen for the buyer and seller pair, passed as the BUYER_ID and SELLER_ID
     * arguments.
     */
    public static void launchBundlePage(PMActivity activity, String buyerId, String sellerId){
        Bundle args = new Bundle();
        args.putString("BUYER_ID", buyerId);
        args.putString("SELLER_ID", sellerId);
        activity.launchFragment(args, PoshBundleFragment.class, null);
    }

    public static void removeItemFromBox(final PMFragment fragment,
                                  final String buyerId,
                                  final String sellerId,
                                  final String boxId,
                                  final ListingSummary summary,
                                  final Listener listener){
        fragment.showLoadingSpinner();
        // With a null boxId no request is sent, and the spinner is hidden again.
        if(boxId != null) {
            PMApiV2.removeItemFromBox(buyerId,
                    sellerId,
                    boxId,
                    summary.getIdAsString(),
                    new PMApiResponseHandler<Void>() {
                        @Override
                        public void handleResponse(PMApiResponse<Void> response) {
                            // The spinner is hidden first, before either outcome is handled.
                            fragment.hideLoadingSpinner();
                            if (!response.hasError()) {
                                if(listener != null) {
                                    // The listener is told first, then BOX_UPDATE is broadcast
                                    // with the seller and listing ids.
                                    listener.success(summary, buyerId);
                                }
                                notifyBoxChange(summary);
                            } else {
                                // Errors are shown only while the fragment is visible and are
                                // otherwise dropped.
                                if(fragment.isFragmentVisible()) {
                                    //handle bundle v3 offer exists error (if condition) and add a default handling for other errors (else block).
                                    if (response.apiError.pmErrorType.equals(PMErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR)) {
                                        PMError pmError = response.apiError.pmError;
                                        Map<String, Object> params = null;
                                        if (pmError != null && pmError.error != null) {
                                            params = response.apiError.pmError.error.params;
                                        }
                                        if (params != null) {
                                        String viewOfferUrl = (String) params.get("view_offer_url");
                                        String offerId = (String) params.get("offer_id");
                                        String message = response.apiError.pmError.error.user_message;

                                        OfferHelper.showBundleExistsOfferError(message,
                                                offerId,
                                                viewOfferUrl,
                                                fragment);

                                        }

                                    } else {

                                        // Any other error is shown as a high-severity box error
                                        // with the remove-from-bundle message.
                                        ActionErrorContext context = new ActionErrorContext(
                                               response.apiError, ActionErrorContext.ActionContext.BOX_ERROR,
                                               null, ActionErrorContext.Severity.HIGH, null,
                                               fragment.getString(R.string.error_remove_listing_from_bundle));
                                        fragment.showError(context);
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
     * Broadcasts BOX_UPDATE with the listing's owner as SELLER_ID and the listing's id as
     * LISTING_ID.
     */
    public static void notifyBoxChange(ListingSummary summary){
        Bundle args = new Bundle();
        args.putString("SELLER_ID", summary.getUserId());
        args.putString("LISTING_ID", summary.getIdAsString());
        PMNotificationManager.fireNotification("BOX_UPDATE", args);
    }
}
