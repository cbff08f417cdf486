/*
 * Shows the long-press action popup for one listing and carries out the action the user picks from
 * it. launchListingPopup stores the listing in ObjectPickupDropOff and opens
 * ListingLongPressActionPopup as a full-screen dialog with actionPopupListener. That listener's
 * callbacks then run likes, shares, comments and bundle changes against the owning fragment.
 * Adding to a bundle goes through a new PoshbundleActionsHelper, whose result comes back to
 * poshboxActionsListener. Callers set the adapter, position, buyer, seller and like listener
 * before launching, because the callbacks read those fields when they fire.
 */
package com.dravador.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dravador.application.PMApplicationSession;
import com.dravador.comment.CommentFragment;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.resources.R;
import com.dravador.ui.customviews.ListingLongPressActionPopupListener;
import com.dravador.ui.fragments.ListingLongPressActionPopup;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.ui.fragments.bundle.PoshBundleLikesFragment;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;

import java.util.Objects;
import java.util.UUID;

public class ListingLongPressActionPopupHelper {
    final PMFragment fragment;
    final ListingSummary listingSummary;
    private RecyclerView.Adapter adapter;
    /**
     * When false, a successful add to bundle still tracks the cart event but stays on the current
     * screen instead of opening PoshBundleFragment.
     */
    private boolean moveForward = true;
    /**
     * Stays -1, with a null adapter, until setAdapterAndPosition is called; both are passed on to
     * SocialActionsHelper on like and unlike.
     */
    private int position = -1;

    String boxId;
    public String buyerId;
    public String sellerId;

    private boolean forceRunLikeClickListener = false;

    private final ListingLongPressActionPopupListener actionPopupListener = new ListingLongPressActionPopupListener() {
        @Override
        public void likeListing(final ListingSummary listing) {
            // There are three modes. With forceRunLikeClickListener set, the listener must be
            // non-null (requireNonNull throws otherwise), and the like is also sent. With only a
            // listener, the listener alone runs and this helper sends no like. With neither, the
            // like goes straight to SocialActionsHelper.
            if (forceRunLikeClickListener) {
                Objects.requireNonNull(likeClickListener).onLikeClicked();
                SocialActionsHelper.likeListing(listing, fragment, adapter, position);
            } else if (likeClickListener != null) {
                likeClickListener.onLikeClicked();
            } else {
                SocialActionsHelper.likeListing(listing, fragment, adapter, position);
            }
        }

        @Override
        public void unlikeListing(final ListingSummary listing) {
            // Same three modes as likeListing, applied to unlike.
            if (forceRunLikeClickListener) {
                Objects.requireNonNull(likeClickListener).onLikeClicked();
                SocialActionsHelper.unlikeListing(listing, fragment, adapter, position);
            } else if (likeClickListener != null) {
                likeClickListener.onLikeClicked();
            } else {
                SocialActionsHelper.unlikeListing(listing, fragment, adapter, position);
            }
        }

        @Override
        public void shareListing(final ListingSummary listing) {
            SocialActionsHelper.shareListing(listing, fragment);
        }

        @Override
        public void addToBundleListing(ListingSummary listing) {
            String userId = PMApplicationSession.GetPMSession().getUserId();
            // Only listings owned by someone other than the signed-in user can be added; for the
            // user's own listing the tap does nothing.
            if (!listing.getUserId().equals(userId)) {
                getBoxHelper().addListingToBox(userId, listingSummary);
            }
        }

        @Override
        public void removeFromBundleListing(ListingSummary listing) {
            // buyerId and sellerId are null unless their setters ran, and boxId is null when a
            // constructor without it was used.
            BundleActionHelper.removeItemFromBox(fragment, buyerId, sellerId, boxId, listing, null);
        }

        @Override
        public void commentListing(final ListingSummary listing) {
            Bundle bundle = new Bundle();
            // The comment screen receives the listing id under the ID key.
            bundle.putString("ID", listing.getIdAsString());
            fragment.getParentActivity().launchFragment(
                    bundle, CommentFragment.class, listing);
        }
    };

    private LikeClickListener likeClickListener;
    private PoshbundleActionsHelper.Listener poshboxActionsListener = new PoshbundleActionsHelper.Listener() {
        @Override
        public void onActionComplete(int actionType) {
            // Action type 1 is handled as an add to bundle and 2 as a removal; any other type does
            // nothing, as does onActionFailed.
            switch (actionType) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("SELLER_ID", listingSummary.getUserId());
                    // Falls back to the signed-in user as buyer when no buyerId was set.
                    if (!TextUtils.isEmpty(buyerId))
                        bundle.putString("BUYER_ID", buyerId);
                    else
                        bundle.putString("BUYER_ID", PMApplicationSession.GetPMSession().getUserId());

                    fragment.getFragmentComponent().getExternalAnalyticsHelper().track(new ExternalTrackingData.CartData(listingSummary, "bundle", false));
                    if (moveForward)
                        fragment.getParentActivity().launchFragment(bundle, PoshBundleFragment.class, null);
                    break;
                case 2:
                    // On the bundle likes screen a removal closes that screen; elsewhere only a
                    // short self-hiding message is shown.
                    if (fragment instanceof PoshBundleLikesFragment) {
                        fragment.getParentActivity().finishFragment(fragment);
                    } else {
                        fragment.showAutoHideProgressDialogWithMessage(fragment.getString(R.string.removed_from_bundle));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onActionFailed() {

        }
    };

    @Deprecated
    public interface LikeClickListener {
        void onLikeClicked();
    }

    public ListingLongPressActionPopupHelper(PMFragment fragment, ListingSummary listingSummary, String boxId) {
        // Defaults moveForward to true, so an add to bundle opens the bundle screen.
        this(fragment, listingSummary,boxId, true);
    }

    public ListingLongPressActionPopupHelper(PMFragment fragment,
                                             ListingSummary listingSummary,
                                             String boxId,
                                             boolean moveForward) {
        this.fragment = fragment;
        this.listingSummary = listingSummary;
        this.boxId = boxId;
        this.moveForward = moveForward;
    }

    public ListingLongPressActionPopupHelper(PMFragment fragment, ListingSummary summary) {
       // Leaves boxId null, and removeFromBundleListing passes it on as is.
       this(fragment,summary, null);
    }

    public void setAdapterAndPosition(RecyclerView.Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void setLikeClickListener(LikeClickListener listener) {
        // Non-forced, so a set listener replaces the helper's own like and unlike calls.
        setLikeClickListener(false,listener);
    }

    public void setLikeClickListener(boolean forceRunLikeClickListener, LikeClickListener listener) {
        this.forceRunLikeClickListener = forceRunLikeClickListener;
        this.likeClickListener = listener;
    }

    private PoshbundleActionsHelper getBoxHelper() {
        // A new helper is made on each call, but all of them share poshboxActionsListener, so
        // results come back to this instance.
        return new PoshbundleActionsHelper(fragment, poshboxActionsListener);
    }

    public void launchListingPopup() {
        // The random key pairs the listing stored in ObjectPickupDropOff with the
        // OBJECT_PICKUP_KEY the popup receives, so the popup can look up the same object.
        UUID pickupID = UUID.randomUUID();
        // With no listing, nothing is stored and no popup opens.
        if(listingSummary != null) {
            Bundle b = new Bundle();
            b.putBoolean("IS_LISTING_LIKED_BY_USER", listingSummary.getListingLikeStatus());
            b.putString("ID", listingSummary.getIdAsString());
            b.putString("COVERSHOT_URL", listingSummary.getRegularCovershot());
            b.putString("TITLE", listingSummary.getTitle());
            b.putString("OBJECT_PICKUP_KEY", pickupID.toString());
            ObjectPickupDropOff.dropOffDataObject(pickupID, listingSummary);
            fragment.getParentActivity().launchAsDialog(
                    b,
                    ListingLongPressActionPopup.class,
                    actionPopupListener,
                    fragment,
                    127,
                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN);
        }
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
