/*
 * The "more" menu of the listing details screen. On the user's own listing it offers delete (after
 * a confirmation), list similar and, once the listing is sold, relist; on someone else's listing it
 * offers add to bundle while the listing can be bought and is not in the bundle yet, and report
 * (after the user picks a reason, which travels as REPORT_REASON). Each choice hides the popup and
 * hands the listener a Bundle whose ACTION names it.
 */
package com.dravador.ui.customviews;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ReportUserDialog;

public class ListingDetailsMenuPopup extends PMPopupWindow {

    public ListingDetailsMenuPopup(PMFragment fragment, ListingDetails listing, PMPopupWindow.Listener listener) {
        super(fragment, R.layout.listing_details_menu_popup, listener);
        if (popupView == null) {
            return;
        }
        String sessionUserId = PMApplicationSession.GetPMSession().getUserId();
        boolean isMyListing = sessionUserId != null && sessionUserId.equals(listing.getUserId());
        boolean isSold = listing.getListingStatus() == Inventory.ListingStatus.SOLD
                || listing.getListingStatus() == Inventory.ListingStatus.SOLD_OUT;

        View addToBundle = popupView.findViewById(R.id.addToBundleButton);
        View delete = popupView.findViewById(R.id.deleteListingButton);
        View listSimilar = popupView.findViewById(R.id.listSimilarButton);
        View relist = popupView.findViewById(R.id.relistButton);
        View report = popupView.findViewById(R.id.reportListingButton);

        addToBundle.setVisibility(!isMyListing && listing.isAvailableForPurchase() && !listing.isInBundle() ? View.VISIBLE : View.GONE);
        delete.setVisibility(isMyListing ? View.VISIBLE : View.GONE);
        listSimilar.setVisibility(isMyListing ? View.VISIBLE : View.GONE);
        relist.setVisibility(isMyListing && isSold ? View.VISIBLE : View.GONE);
        report.setVisibility(isMyListing ? View.GONE : View.VISIBLE);

        addToBundle.setOnClickListener(v -> select("com.dravador.intents.ADD_TO_BUNDLE_ACTION"));
        listSimilar.setOnClickListener(v -> select("com.dravador.intents.LIST_SIMILAR_LISTING_ACTION"));
        relist.setOnClickListener(v -> select("com.dravador.intents.RELIST_LISTING_ACTION"));
        delete.setOnClickListener(v -> {
            hidePopup();
            parentFragment.showConfirmationMessage(context.getString(R.string.delete_listing),
                    context.getString(R.string.delete_listing_confirmation),
                    (dialog, whichButton) -> {
                        // Only the positive button deletes; any other button just closes.
                        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                            send("com.dravador.intents.DELETE_LISTING_ACTION", null);
                        }
                    });
        });
        report.setOnClickListener(v -> {
            hidePopup();
            ReportUserDialog dialog = new ReportUserDialog((PMContainerActivity) context,
                    reason -> send("com.dravador.intents.REPORT_LISTING_ACTION", reason));
            // The sheet is shown only while the fragment still has a FragmentManager.
            if (parentFragment.getFragmentManager() != null) {
                dialog.show(parentFragment.getFragmentManager(), dialog.getTag());
            }
        });
    }

    private void select(String action) {
        hidePopup();
        send(action, null);
    }

    private void send(String action, String reportReason) {
        Bundle data = new Bundle();
        data.putString("ACTION", action);
        if (reportReason != null) {
            data.putString("REPORT_REASON", reportReason);
        }
        listener.onOptionSelected(data);
    }
}
