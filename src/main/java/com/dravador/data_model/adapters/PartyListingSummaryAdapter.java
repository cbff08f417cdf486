/*
 * Extends ListingSummaryAdapter with one extra row type, the party_header layout, which is built
 * as a PartyListingItemViewHolder and bound with three click listeners held here; every other view
 * type is passed to the parent class. Listeners are stored by plain setters and copied into the
 * holder on each bind, so a listener set later reaches only rows bound after that. The
 * showEmptyView flag is only stored and returned here for callers to read.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.view_holders.ListingItemViewHolder;
import com.dravador.utils.view_holders.PartyListingItemViewHolder;

public class PartyListingSummaryAdapter extends ListingSummaryAdapter {
    private View.OnClickListener showroomLabelClickListener;
    private View.OnClickListener viewDetailsClickListener;
    private View.OnClickListener marketHamburgerClickListener;
    private boolean showEmptyView = false;
    protected PMFragment ownerFragment;
    /**
     * Fetched once from the fragment's component in the constructor, so that component must be
     * available when the adapter is built.
     */
    private final TimeFormatter timeFormatter;
    private final Domain domain;

    public PartyListingSummaryAdapter(PMFragment ownerFrag, PMRecyclerAdapter.PMRecyclerAdapterHelper helper, Domain domain, Domain viewingDomain) {
        super(ownerFrag, helper, domain, viewingDomain);
        this.ownerFragment = ownerFrag;
        this.domain = domain;
        this.timeFormatter = ownerFrag.getFragmentComponent().getTimeFormatter();
    }

    @Override
    public ListingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType ==  R.layout.party_header) {
            // The view type doubles as the layout resource id passed to the inherited inflater.
            View view = inflater.inflate(viewType,parent,false);
            ListingItemViewHolder vh = new PartyListingItemViewHolder(
                    view,
                    viewType,
                    ownerFragment,
                    this,
                    timeFormatter,
                    domain
            );
            return vh;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ListingItemViewHolder holder, int position) {

        // The cast below relies on onCreateViewHolder having built a PartyListingItemViewHolder
        // for every party_header view type.
        int viewType = getItemViewType(position);

        if (viewType == R.layout.party_header) {
            PartyListingItemViewHolder pHolder = (PartyListingItemViewHolder) holder;
            // Listeners are set again on every bind because holders are recycled; a null field
            // clears the listener on the holder.
            pHolder.setShowroomLabelClickListener(showroomLabelClickListener);
            pHolder.setViewDetailsClickListener(viewDetailsClickListener);
            pHolder.setMarketHamburgerClickListener(marketHamburgerClickListener);
            pHolder.update(getItem(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void setShowroomLabelClickListener(View.OnClickListener showroomLabelClickListener) {
        this.showroomLabelClickListener = showroomLabelClickListener;
    }

    public void setViewDetailsClickListener(View.OnClickListener viewDetailsClickListener) {
        this.viewDetailsClickListener = viewDetailsClickListener;
    }

    public void setupDrawerButton(View.OnClickListener marketHamburgerClickListener){
        // Only stores the listener; party header rows receive it as their market hamburger click
        // listener at their next bind.
        this.marketHamburgerClickListener = marketHamburgerClickListener;
    }

    public void setShowEmptyView(boolean isShowEmptyView) {
        showEmptyView = isShowEmptyView;
    }

    public boolean isShowEmptyView(){
        //we use this flag to show/hide the empty view
        return this.showEmptyView;
    }
}
