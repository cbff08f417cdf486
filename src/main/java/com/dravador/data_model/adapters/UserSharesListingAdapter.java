/*
 * Gives rows whose view type is the closet_no_shares layout their own view holder. That holder is
 * built from the owner fragment, this adapter, the content count and the domain, and its row is
 * bound with a closet click listener. Every other view type falls through to the parent adapter's
 * creation and binding. The listener sits in a field and is applied again on each bind. It is null
 * until setClosetOnClickListener runs, so rows bound before that call get a null listener.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.view_holders.ListingItemViewHolder;
import com.dravador.utils.view_holders.UserSharesItemViewHolder;

public class UserSharesListingAdapter extends ListingSummaryAdapter {

    private View.OnClickListener closetOnClickListener;
    protected PMFragment ownerFragment;
    private  final Domain domain;


    public UserSharesListingAdapter(PMFragment ownerFrag, PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper, Domain domain, Domain viewingDomain) {
        super(ownerFrag, adapterHelper, domain, viewingDomain);
        this.ownerFragment = ownerFrag;
        this.domain = domain;
    }


    @Override
    public ListingItemViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        // The view type is itself a layout resource id, so it goes straight to the inflater.
        if (layout == R.layout.closet_no_shares) {
            final View v = inflater.inflate(layout, parent, false);
            // contentCount() is read once, when the holder is created; this adapter does not pass
            // it again on later binds.
            return new UserSharesItemViewHolder(v, layout, this.ownerFragment, this, contentCount(), domain);
        }
        else {
            return super.onCreateViewHolder(parent, layout);
        }
    }

    public void onBindViewHolder(ListingItemViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.closet_no_shares) {
            UserSharesItemViewHolder h = (UserSharesItemViewHolder)holder;
            h.setClosetOnClickListener(closetOnClickListener);
            h.update(getItem(position), position);
        }
        else {
            super.onBindViewHolder(holder, position);
        }
    }



    public void setClosetOnClickListener(View.OnClickListener listener) {
        this.closetOnClickListener = listener;
    }
}
