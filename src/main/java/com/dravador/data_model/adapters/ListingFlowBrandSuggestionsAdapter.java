/*
 * Feeds brand suggestions for the listing flow into a RecyclerView through PMRecyclerAdapter. It
 * uses viewType as the layout to inflate and lets each holder's update draw its item and position.
 * Only the fragment's context is kept; the fragment itself is not stored.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.view_holders.ListingFlowBrandSuggestionViewHolder;

public class ListingFlowBrandSuggestionsAdapter extends PMRecyclerAdapter<ListingFlowBrandSuggestionViewHolder> {

    View.OnClickListener itemClickListener;

    public ListingFlowBrandSuggestionsAdapter(PMFragment context, PMRecyclerAdapterHelper helper) {
        super(context.getContext(), helper);
    }

    @Override
    public ListingFlowBrandSuggestionViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        ListingFlowBrandSuggestionViewHolder holder = new ListingFlowBrandSuggestionViewHolder(view, viewType);
        // The listener is copied into a holder only at creation, so setItemClickListener must be
        // called before the first rows are built.
        holder.setItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListingFlowBrandSuggestionViewHolder holder,
                                 int position) {
        Object item = getItem(position);
        holder.update(item, position);
    }

    public void setItemClickListener(View.OnClickListener listener){
        itemClickListener = listener;
    }
}
