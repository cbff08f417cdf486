/*
 * Performs like, unlike and share actions on a listing. The single-argument like and unlike set
 * the local status at once, send the request with no response handler and announce the change
 * straight away. The overloads that take a fragment show a progress dialog, wait for the response
 * and only then flip the status, refresh the adapter row and send the notifications. shareListing
 * clears external cache files and opens the share flow when the fragment is visible.
 */
package com.dravador.utils;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dravador.data_model.models.ListingSummary;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment;
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode;

public class SocialActionsHelper {

    /**
     * The status is set before the request returns, and the liked message goes out whether or not
     * the server call succeeds, since no handler is given.
     */
    public static void likeListing(final ListingSummary listingSummary) {
        listingSummary.setListingLikeStatus(true);
        PMApiV2.like(listingSummary.getIdAsString(),null);
        ListingNotificationManager.getListingNotificationManager().fireListingLikedMessage(listingSummary.getIdAsString(), listingSummary.getUserId(), true);
    }

    public static void likeListing(final ListingSummary listingSummary, final PMFragment presentingFragment,
                                   final RecyclerView.Adapter adapter, final int position) {
        presentingFragment.showProgressDialogWithMessage("");
        PMApiV2.like(listingSummary.getIdAsString(), new PMApiResponseHandler<Void>() {
            @Override
            public void handleResponse(PMApiResponse pmApiResponse) {
                // A response that arrives after the fragment is detached or hidden is ignored
                // entirely, so neither the status nor the adapter changes in that case.
                if (presentingFragment.isAdded() && presentingFragment.isVisible()) {
                    presentingFragment.hideProgressDialog();
                    if (!pmApiResponse.hasError()) {
                        presentingFragment.showAutoHideProgressDialogWithMessage(presentingFragment.getString(2131887719));
                        // The current status is flipped rather than set, turning false into true
                        // for this like.
                        listingSummary.setListingLikeStatus(!listingSummary.getListingLikeStatus());

                        if (adapter != null) {
                            // Position -1 refreshes the whole list; any other position is
                            // refreshed only if it lies inside the adapter, so with 5 items
                            // position 4 updates and position 5 is skipped.
                            if (position == -1) {
                                adapter.notifyDataSetChanged();
                            } else if (adapter.getItemCount() > position) {
                                adapter.notifyItemChanged(position);
                            }
                        }

                        // The unlike path fires this same LISTING_LIKED broadcast; only the
                        // boolean in the listing message tells the two apart.
                        PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED");
                        ListingNotificationManager.getListingNotificationManager().fireListingLikedMessage(listingSummary.getIdAsString(), listingSummary.getUserId(), true);
                    }
                }
            }
        });
    }

    /**
     * Mirrors the quick like: the status becomes false at once, no response handler is given, and
     * the message is sent with false.
     */
    public static void unlikeListing(final ListingSummary listingSummary) {
        listingSummary.setListingLikeStatus(false);
        PMApiV2.unLike(listingSummary.getIdAsString(),null);
        ListingNotificationManager.getListingNotificationManager().fireListingLikedMessage(listingSummary.getIdAsString(), listingSummary.getUserId(), false);
    }

    public static void unlikeListing(final ListingSummary listingSummary, final PMFragment presentingFragment,
                                     final RecyclerView.Adapter adapter, final int position) {
        presentingFragment.showProgressDialogWithMessage("");
        PMApiV2.unLike(listingSummary.getIdAsString(), new PMApiResponseHandler<Void>() {
            @Override
            public void handleResponse(PMApiResponse pmApiResponse) {
                if (presentingFragment.isAdded() && presentingFragment.isVisible()) {
                    presentingFragment.hideProgressDialog();
                    if (!pmApiResponse.hasError()) {
                        presentingFragment.showAutoHideProgressDialogWithMessage(presentingFragment.getString(2131889444));
                        // Flips the status, here turning true into false.
                        listingSummary.setListingLikeStatus(!listingSummary.getListingLikeStatus());

                        if (adapter != null) {
                            if (position == -1) {
                                adapter.notifyDataSetChanged();
                            } else if (adapter.getItemCount() > position) {
                                adapter.notifyItemChanged(position);
                            }
                        }

                        PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED");
                        ListingNotificationManager.getListingNotificationManager().fireListingLikedMessage(listingSummary.getIdAsString(), listingSummary.getUserId(), false);
                    }
                }
            }
        });
    }

    public static void shareListing(final ListingSummary listingSummary, final PMFragment presentingFragment){
        // Cached external files are deleted before the visibility check, so they are cleared even
        // when the share flow does not open.
        ImageUtils.deleteExternalCacheFiles();
        Bundle data = new Bundle();
        data.putParcelable("MODE", new ShareFlowMode.ListingMode(listingSummary.getIdAsString(), listingSummary.getLargeCovershot()));
        PMActivity activity = presentingFragment.getParentActivity();
        // Launches only when the fragment is visible; otherwise the call ends without showing
        // anything.
        if(presentingFragment.isFragmentVisible())
            activity.launchFragment(data, ShareFlowFragment.class, listingSummary);
    }

}
