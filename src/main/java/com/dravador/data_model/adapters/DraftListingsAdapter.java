/*
 * Builds the rows of a draft-listings list. onCreateViewHolder inflates either the empty-state
 * layout or the summary-item layout, and hands each holder the fragment and both domains.
 * onBindViewHolder first gives the holder the current click listener and then updates it with the
 * item at that position. So a listener passed to setDraftClickListener reaches only the rows bound
 * after that call.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.view_holders.DraftListingsViewHolder;

public class DraftListingsAdapter extends PMRecyclerAdapter<DraftListingsViewHolder> {

    private PMFragment fragment;
    private final Domain homeDomain;
    private final Domain viewingDomain;
    private PMGlideImageViewOnClickListener draftClickListener;

    public DraftListingsAdapter(PMFragment fragment, PMRecyclerAdapterHelper helper, Domain homeDomain, Domain viewingDomain) {
        super(fragment.getContext(), helper);
        this.fragment = fragment;
        this.homeDomain = homeDomain;
        this.viewingDomain = viewingDomain;
    }

    @NonNull
    @Override
    public DraftListingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // The view type is read as a layout resource id, and it must be one of these two layouts.
        // Any other value throws IllegalArgumentException.
        if (viewType == R.layout._draft_listings_empty) {
            v = inflater.inflate(viewType, parent, false);
        } else if (viewType == R.layout.draft_listing_summary_item) {
            v = inflater.inflate(R.layout.draft_listing_summary_item, parent, false);
        } else {
            throw new IllegalArgumentException("Please send proper view type");
        }

        return new DraftListingsViewHolder(v, viewType, fragment, homeDomain, viewingDomain);
    }

    @Override
    public void onBindViewHolder(@NonNull DraftListingsViewHolder draftListingsViewHolder, int i) {
        // Holders are recycled, so the listener is set again on every bind. A null listener is
        // passed on to the holder unchanged.
        draftListingsViewHolder.setDraftClickListener(draftClickListener);
        draftListingsViewHolder.update(getItem(i), i);
    }

    public void setDraftClickListener(PMGlideImageViewOnClickListener listener) {
        this.draftClickListener = listener;
    }
}
