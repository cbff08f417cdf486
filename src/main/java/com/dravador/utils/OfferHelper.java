/*
 * Offer messages the bundle helpers share: the error a bundle action meets when the buyer already
 * has an offer on the bundle, with a way to that offer.
 */
package com.dravador.utils;

import androidx.appcompat.app.AlertDialog;

import com.dravador.app.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMFragment;

public class OfferHelper {

    /**
     * Shows the server's message. Where the error names the existing offer's page (viewOfferUrl,
     * an app link), a View offer button opens it; offerId is that offer's id.
     */
    public static void showBundleExistsOfferError(String message, String offerId, String viewOfferUrl, PMFragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setCancelable(true);
        if (viewOfferUrl != null && !viewOfferUrl.isEmpty()) {
            builder.setPositiveButton(R.string.view_offer, (dialog, which) -> {
                PMActivity activity = fragment.getParentActivity();
                if (activity != null) {
                    activity.launchDeeplink(viewOfferUrl, false);
                }
            });
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }
}
