/*
 * Adapter for the listings of a bundle, where each view type is a layout id inflated into a
 * PoshbundleListingItemViewHolder. On each bind the holder receives the adapter's mode, poshbox
 * mode and listeners before update is called with the item. Like clicks are routed through
 * localLikesListener, which forwards to the caller's listener, then adjusts the listing's like
 * count in place and rebinds that row.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.utils.view_holders.PoshbundleListingItemViewHolder;

public class PoshbundleListingItemAdapter extends PMRecyclerAdapter<PoshbundleListingItemViewHolder> {
    private PMFragment containerFragment;
    private final Domain homeDomain;
    private final Domain viewingDomain;
    private View.OnClickListener addItemListener;
    private View.OnClickListener likesListener;
    private View.OnLongClickListener listingLongPressListener;
    private Mode currentMode;
    /**
     * Stays null until setPoshboxMode is called, and holders receive null until then.
     */
    private PoshBundleFragment.Mode poshboxMode;

    /**
     * Expects the clicked view to carry ITEM_POSITION and DATA tags with the row position and its
     * ListingSummary.
     */
    private View.OnClickListener localLikesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.ITEM_POSITION);
            ListingSummary summary = (ListingSummary) v.getTag(R.id.DATA);
            // The parent need not respond to this.  It should just invalidate the View.
            v.setTag(R.id.IGNORE_PARENT_UPDATE, true);
            // setLikesListener must be called before any like click, since a null listener throws
            // here.
            likesListener.onClick(v);
            // The count follows the like status as read after the caller's listener has run; e.g.
            // a listing not marked liked with 10 likes goes to 11.
            if (!summary.getListingLikeStatus()) {
                summary.incrementLikes();
            } else {
                summary.decrementLikes();
            }
            // Rebinds just this row so the adjusted count is drawn.
            notifyItemChanged(position);
        }
    };

    /**
     * Passed unchanged to every holder on bind; the adapter itself never branches on it.
     */
    public enum Mode {
        REMOVED,
        PURCHASED
    }

    public PoshbundleListingItemAdapter(
            PMFragment fragment,
            PMRecyclerAdapterHelper helper,
            Mode mode,
            Domain homeDomain,
            Domain viewingDomain) {
        super(fragment.getContext(), helper);
        this.containerFragment = fragment;
        this.currentMode = mode;
        this.homeDomain = homeDomain;
        this.viewingDomain = viewingDomain;
    }

    @Override
    public PoshbundleListingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        PoshbundleListingItemViewHolder vh = new PoshbundleListingItemViewHolder(
                containerFragment, view, viewType, homeDomain, viewingDomain);
        return vh;
    }

    @Override
    public void onBindViewHolder(PoshbundleListingItemViewHolder holder, int position) {
        Object item = getItem(position);
        holder.setCurrentMode(this.currentMode);
        holder.setPoshboxMode(this.poshboxMode);
        holder.setAddItemListener(addItemListener);
        holder.setListingLongPressListener(listingLongPressListener);
        // Holders get the local wrapper rather than the caller's listener, so every like click
        // also updates the count and refreshes the row.
        holder.setLikesListener(localLikesListener);
        holder.update(item, position);
    }

    public void setAddItemListener(View.OnClickListener addItemListener) {
        this.addItemListener = addItemListener;
    }

    public void setLikesListener(View.OnClickListener likesListener) {
        this.likesListener = likesListener;
    }

    public void setPoshboxMode(PoshBundleFragment.Mode mode) {
        this.poshboxMode = mode;
    }

    public void setListingLongPressListener(View.OnLongClickListener listingLongPressListener) {
        this.listingLongPressListener = listingLongPressListener;
    }
}
